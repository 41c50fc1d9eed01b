/*
 * Declares the message-detail view as a plain Widget with no operations of its own.
 */
package com.belrivel.member.ui.messagedetail;

import com.belrivel.common.core.Widget;

public interface MessageDetailWidget extends Widget {
}
