/*
 * Searches members by phone on a deep-linked screen, triggered by the keyboard's search action. A
 * blank entry gets a toast, an existing friend gets the message button, and a stranger gets the
 * add button. Once the stranger is added, the same search turns the button into one that opens a
 * one-to-one chat.
 */
package com.belrivel.member.chat.ui.searchuser;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belrivel.member.AppTestRunner;
import com.belrivel.member.chat.ChatTestSupport;
import com.tencent.imsdk.service.ImService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class SearchUserActivityTest {

    /** After a friend, a member found by phone is added; found again, the button opens the chat with them. */
    @Test
    public void aMemberFoundByPhoneIsAddedAndThenMessaged() {
        ChatTestSupport.signIn();
        SearchUserActivity page = ChatTestSupport.open("mhpzpage://chat/search/user");
        EditText phone = page.findViewById(app.R.id.search_et);
        TextView button = page.findViewById(app.R.id.tv_add_friend);
        // A lone space is treated as no entry, so the search is refused with the phone-number
        // toast.
        phone.setText(" ");
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000002");
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // This member already shows the message label, the same label that later opens a chat.
        await(() -> "发消息".equals(button.getText().toString()));

        phone.setText("13800000004");
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> "赵六".equals(((TextView) page.findViewById(app.R.id.tv_nickName)).getText().toString()));
        assertEquals("加为好友", button.getText().toString());
        button.performClick();
        // The add completes asynchronously; the wait ends once M0004 is in M0001's friends.
        await(() -> ImService.friends("M0001").contains("M0004"));

        // The field still holds the same number, so this repeats the previous search.
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> "发消息".equals(button.getText().toString()));
        button.performClick();
        Intent chat = AppTestRunner.nextStartedActivity();
        assertEquals("com.belrivel.member.chat.ui.c2cchat.C2CChatActivity", chat.getComponent().getClassName());
        assertEquals("M0004", chat.getStringExtra("chatId"));
    }
}
