/*
 * Tests the conversation list opened by deep link: its sessions in order, and a one-to-one chat
 * with messages going both ways through ImService. It also covers the group conversation and the
 * title-bar menu. Menu items lead to the friend list in create-group mode, to the member search
 * and, once the camera is allowed, to the scanner. pickMenuItem opens the popup and taps its child
 * at a position, so positions 0 to 2 follow the menu's order.
 */
package com.belrivel.member.chat.ui.session;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.belrivel.member.AppTestRunner;
import com.belrivel.member.chat.ChatTestSupport;
import com.belrivel.member.chat.ui.c2cchat.C2CChatActivity;
import com.belrivel.member.mall.MallTestSupport;
import com.tencent.imsdk.service.ImService;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SessionActivityTest {

    private static void pickMenuItem(SessionActivity page, int position) {
        SessionPanel panel = page.findViewById(app.R.id.session_panel);
        panel.mTitleBar.getRightIcon().performClick();
        SessionWidgetImpl widget = (SessionWidgetImpl) page.widget;
        ((ViewGroup) widget.popupMenu.getContentView()).getChildAt(position).performClick();
    }

    /** The conversations; a friend's opens the chat titled with their name, where messages go both ways; the menu leads on. */
    @Test
    public void theConversationsOpenChatsAndTheMenuLeadsOn() {
        ChatTestSupport.signIn();
        SessionActivity page = ChatTestSupport.open("mhpzpage://chat/session");
        SessionPanel panel = page.findViewById(app.R.id.session_panel);
        // Titles come in the panel's order: the group first, then the two friends.
        assertEquals("[养生交流群, 李四, 王五]", panel.getSessions().stream().map(s -> s.getTitle()).collect(Collectors.toList()).toString());

        ChatTestSupport.tap(panel, "李四");
        C2CChatActivity chat = MallTestSupport.next();
        assertEquals("M0002", chat.getIntent().getStringExtra("chatId"));
        C2CChatPanel chatPanel = chat.findViewById(app.R.id.chat_panel);
        assertEquals("李四", chatPanel.getTitleBar().getTitle());
        // The earlier message, one sent as the member, and one that the friend sends meanwhile.
        assertTrue(ChatTestSupport.shows(chatPanel, "周末一起去爬山吗?"));
        chatPanel.input.setText("好啊");
        chatPanel.sendButton.performClick();
        // ImService.send puts a message from M0002 into their conversation while the chat is open;
        // idling then lets both new messages show.
        ImService.send("M0002", ImService.conversation("M0002", "M0001"), "九点见", "2026-12-17 10:00:00");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ChatTestSupport.shows(chatPanel, "好啊") && ChatTestSupport.shows(chatPanel, "九点见"));
        // The member's reply is the conversation's second message, after the earlier one, and
        // starts with M0001.
        assertEquals("M0001", ImService.messages("M0001|M0002").get(1)[0]);

        // The session panel is still reachable, so tapping the group starts an activity carrying
        // groupChatId T2001.
        ChatTestSupport.tap(panel, "养生交流群");
        assertEquals("T2001", AppTestRunner.nextStartedActivity().getStringExtra("groupChatId"));
        pickMenuItem(page, 0);
        Intent friends = AppTestRunner.nextStartedActivity();
        assertTrue(friends.getBooleanExtra("isCreateGroup", false));
        pickMenuItem(page, 1);
        assertEquals("com.belrivel.member.chat.ui.searchuser.SearchUserActivity", AppTestRunner.nextStartedActivity().getComponent().getClassName());
    }

    /** Scanning waits for the camera permission. */
    @Test
    public void scanningWaitsForTheCamera() {
        ChatTestSupport.signIn();
        // signIn granted the camera, so it is denied again here to make the scan item ask first.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        SessionActivity page = ChatTestSupport.open("mhpzpage://chat/session");
        pickMenuItem(page, 2);
        // Only the permission request is started; no scanner follows until a result arrives.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The grant is fed back under request code 100, after which the page starts ScanActivity
        // with type 1.
        page.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = AppTestRunner.nextStartedActivity();
        assertEquals("com.belrivel.member.ui.scan.ScanActivity", scan.getComponent().getClassName());
        assertEquals(1, scan.getIntExtra("type", -1));
    }
}
