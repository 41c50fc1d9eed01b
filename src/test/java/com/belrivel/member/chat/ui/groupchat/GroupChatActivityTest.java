/*
 * Follows a signed-in member from the conversation list into group T2001. The chat shows its
 * history and accepts a sent message. The info screen shows the name and member grid and starts
 * the add-member list with the group's code. Because the member is not the owner, the exit button
 * leaves the group rather than dissolving it.
 */
package com.belrivel.member.chat.ui.groupchat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belrivel.member.AppTestRunner;
import com.belrivel.member.chat.ChatTestSupport;
import com.belrivel.member.chat.ui.groupinfo.GroupInfoActivity;
import com.belrivel.member.chat.ui.session.SessionActivity;
import com.belrivel.member.mall.MallTestSupport;
import com.tencent.imsdk.service.ImService;
import com.tencent.qcloud.uikit.business.chat.group.view.GroupChatPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class GroupChatActivityTest {

    /** From the conversations, a member opens a group, reads and writes in it, opens its info, sees the members, then leaves. */
    @Test
    public void aMemberSeesTheGroupAndLeavesIt() {
        ChatTestSupport.signIn();
        SessionActivity sessions = ChatTestSupport.open("mhpzpage://chat/session");
        ChatTestSupport.tap(sessions.findViewById(app.R.id.session_panel), "养生交流群");
        GroupChatActivity chat = MallTestSupport.next();
        GroupChatPanel panel = chat.findViewById(app.R.id.chat_panel);
        assertEquals("养生交流群", panel.mTitleBar.getTitle());
        // Both earlier messages from the group's history are shown as soon as the chat opens.
        assertTrue(ChatTestSupport.shows(panel, "欢迎大家入群") && ChatTestSupport.shows(panel, "早上好"));
        panel.input.setText("大家好");
        panel.sendButton.performClick();
        // Idling lets the sent message reach the list. ImService then stores it as the group's
        // third message, whose first field is the member's id M0001.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ChatTestSupport.shows(panel, "大家好"));
        assertEquals("M0001", ImService.messages("T2001").get(2)[0]);

        panel.mTitleBar.getRightIcon().performClick();
        GroupInfoActivity info = MallTestSupport.next();
        assertEquals("养生交流群", ((TextView) info.findViewById(app.R.id.tv_group_name)).getText().toString());
        // The member grid fills only after the looper runs, so it is counted after idling.
        shadowOf(Looper.getMainLooper()).idle();
        // The members, and the cell that adds one.
        assertEquals(4, ((androidx.recyclerview.widget.RecyclerView) info.findViewById(app.R.id.recyclerView)).getAdapter().getItemCount());

        info.findViewById(app.R.id.tv_add).performClick();
        Intent add = AppTestRunner.nextStartedActivity();
        // The add cell starts the friend list in add-member mode, carrying the group's code as
        // groupCode.
        assertTrue(add.getBooleanExtra("addMember", false));
        assertEquals("T2001", add.getStringExtra("groupCode"));

        // Not the owner: the member leaves.
        info.findViewById(app.R.id.exit_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A non-owner gets the leave prompt, where the owner in FriendListActivityTest gets the
        // dissolve prompt.
        assertEquals("确认退出该群?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(info.isFinishing());
        // Leaving finishes the info screen and drops M0001 from the group's record, which now
        // lists M0002 and M0003.
        assertEquals("[养生交流群, Public, M0002, M0002, M0003]", ImService.group("T2001").toString());
    }
}
