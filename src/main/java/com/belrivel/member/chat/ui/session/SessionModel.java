/*
 * Model contract for the session screen; it declares no methods of its own.
 */
package com.belrivel.member.chat.ui.session;

import com.belrivel.common.core.Model;

public interface SessionModel extends Model {

}
