/*
 * Widget type for the chat home screen; it adds no methods to Widget.
 */
package com.belrivel.member.chat.ui.main;

import com.belrivel.common.core.Widget;

public interface ChatWidget extends Widget {
}
