/*
 * Widget for the message detail screen whose only work is to name the layout,
 * activity_message_detail, that the activity's views are looked up in.
 */
package com.belrivel.member.ui.messagedetail;

import com.belrivel.common.core.SimpleWidget;
import com.belrivel.member.R;

import app.network.api2.MessageApiDefinition;

public class MessageDetailWidgetImpl
        extends SimpleWidget implements MessageApiDefinition {
    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }
}
