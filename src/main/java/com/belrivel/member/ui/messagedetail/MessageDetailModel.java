/*
 * Declares the message-detail model as a plain Model with no operations of its own.
 */
package com.belrivel.member.ui.messagedetail;

import com.belrivel.common.core.Model;

public interface MessageDetailModel extends Model {
}
