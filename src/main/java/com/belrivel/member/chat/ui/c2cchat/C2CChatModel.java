/*
 * Model contract for one-to-one chat that adds nothing to the base Model.
 */
package com.belrivel.member.chat.ui.c2cchat;

import com.belrivel.common.core.Model;

public interface C2CChatModel extends Model {
}
