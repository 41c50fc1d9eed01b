/*
 * Stand-in for what the Tencent IM UI kit's chat panels share (the UI kit is not served): a title
 * bar over the conversation's messages, which the IM service stand-in keeps, and a text field
 * with a send button that sends as the user signed in on this device. Messages that others send
 * show as they arrive.
 */
package com.tencent.qcloud.uikit.business.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.service.ImService;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class BaseChatPanel extends LinearLayout {

    public EditText input;
    public Button sendButton;
    private ScrollView scroll;
    private LinearLayout messageList;
    private String conversation;
    private final Runnable refresh = () -> post(this::showMessages);

    protected BaseChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The title bar, the message list below it, and the input row at the bottom. */
    protected void addChat(PageTitleBar titleBar) {
        addView(titleBar);
        scroll = new ScrollView(getContext());
        messageList = new LinearLayout(getContext());
        messageList.setOrientation(VERTICAL);
        scroll.addView(messageList);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout row = new LinearLayout(getContext());
        input = new EditText(getContext());
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(getContext());
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> send());
        row.addView(sendButton);
        addView(row);
    }

    protected void setConversation(String conversation) {
        this.conversation = conversation;
        showMessages();
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || conversation == null) return;
        input.setText("");
        ImService.send(ImService.self(), conversation, text,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
    }

    /** Each message under its sender's nick name and time; the user's own on the right. */
    private void showMessages() {
        messageList.removeAllViews();
        List<String[]> messages = conversation == null ? Collections.emptyList() : ImService.messages(conversation);
        if (messages.isEmpty()) {
            TextView empty = new TextView(getContext());
            empty.setGravity(Gravity.CENTER);
            empty.setText("暂无消息");
            messageList.addView(empty, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        for (String[] message : messages) {
            String[] sender = ImService.user(message[0]);
            TextView view = new TextView(getContext());
            view.setText((sender == null ? message[0] : sender[0]) + "  " + message[2] + "\n" + message[1]);
            view.setGravity(message[0].equals(ImService.self()) ? Gravity.END : Gravity.START);
            messageList.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        scroll.post(() -> scroll.fullScroll(FOCUS_DOWN));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ImService.listen(refresh);
        showMessages();
    }

    @Override
    protected void onDetachedFromWindow() {
        ImService.unlisten(refresh);
        super.onDetachedFromWindow();
    }
}
