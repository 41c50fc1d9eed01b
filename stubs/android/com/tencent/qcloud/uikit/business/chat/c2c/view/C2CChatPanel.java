/*
 * Stand-in for the Tencent IM UI kit's C2CChatPanel (the UI kit is not served): a title bar over
 * a one-to-one chat; the stand-in service keeps no messages, so the chat shows none.
 */
package com.tencent.qcloud.uikit.business.chat.c2c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

public class C2CChatPanel extends LinearLayout {

    private PageTitleBar titleBar;
    private String chatId;

    public C2CChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initDefault() {
        titleBar = new PageTitleBar(getContext());
        addView(titleBar);
        TextView empty = new TextView(getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无消息");
        addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public PageTitleBar getTitleBar() {
        return titleBar;
    }

    public void setBaseChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getBaseChatId() {
        return chatId;
    }
}
