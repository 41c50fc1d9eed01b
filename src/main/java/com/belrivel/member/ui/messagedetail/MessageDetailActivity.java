/*
 * Shows one message passed in the launching intent as a parcelable under "message", filling its
 * type name, content and a shortened date into the layout. The status bar is set transparent and
 * light before the base creates the screen. The model and widget classes in this package supply
 * the presenter and the layout.
 */
package com.belrivel.member.ui.messagedetail;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.network.entities.GetMessagesResult;
import com.belrivel.member.R;

import app.base.BaseMvvmActivity;
import app.network.api2.ApiDefinition;
import app.network.api2.MessageApiDefinition;

import com.blankj.utilcode.util.BarUtils;

@Route(path = "/main/message/detail")
public class MessageDetailActivity
        extends BaseMvvmActivity<ApiDefinition, MessageApiDefinition> {
    public GetMessagesResult.MessageBean message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar style is set before super.onCreate.
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        super.onCreate(savedInstanceState);
        // The caller must put a message parcelable under "message"; without it message is null and
        // the next line throws.
        message = getIntent().getParcelableExtra("message");
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(message.typeName);
        TextView contentTv = findViewById(R.id.content_tv);
        contentTv.setText(message.content);
        String date = message.lastModifiedDate;
        // Keeps only the first 16 characters, so a 19-character timestamp loses its last 3; a null
        // or shorter value leaves date_tv as laid out.
        if (date != null && date.length() >= 16) {
            ((TextView) findViewById(R.id.date_tv)).setText(date.substring(0, 16));
        }
    }

    @Override
    public ApiDefinition createPresenter() {
        return new MessageDetailModelImpl();
    }

    @Override
    public MessageApiDefinition createBinder() {
        return new MessageDetailWidgetImpl();
    }
}
