/*
 * Widget contract for one-to-one chat that also accepts the chat id to open.
 */
package com.belrivel.member.chat.ui.c2cchat;

import com.belrivel.common.core.Widget;

public interface C2CChatWidget extends Widget {
    void setChatId(String id);
}
