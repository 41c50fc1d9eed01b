/*
 * Walks the group-chat flow through ARouter and ImService. The friend list opened for creating a
 * group refuses to confirm without a group name, then makes group T3001 with the checked friend.
 * The test opens the group's chat and info, adds a friend through a second friend list, and
 * dissolves the group as its owner. checkAndConfirm serves both friend lists and waits for their
 * rows before ticking boxes.
 */
package com.belrivel.member.chat.ui.friendlist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.chat.ChatTestSupport;
import com.belrivel.member.chat.ui.groupchat.GroupChatActivity;
import com.belrivel.member.chat.ui.groupinfo.GroupInfoActivity;
import com.belrivel.member.mall.MallTestSupport;
import com.tencent.imsdk.service.ImService;
import com.tencent.qcloud.uikit.business.chat.group.view.GroupChatPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class FriendListActivityTest {

    /** Checks the friends at the positions and taps the title's confirm. */
    private static void checkAndConfirm(FriendListActivity page, int... positions) {
        RecyclerView rows = page.findViewById(app.R.id.recycler_view);
        // The rows fill only as the main looper runs, so each poll advances it 50 ms and stops
        // once both friends are listed.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return rows.getChildCount() == 2;
        });
        // Positions are adapter indexes, and their holders exist because both rows are laid out by
        // now.
        for (int position : positions) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(app.R.id.check_box).performClick();
        CustomTitle title = page.findViewById(app.R.id.title);
        // Called with no positions, this only taps confirm, keeping whatever boxes were checked
        // before.
        ChatTestSupport.tap(title, "确定");
    }

    /** A named group of two friends is made, one more joins it, and its owner dissolves it. */
    @Test
    public void aGroupIsMadeJoinedAndDissolved() {
        ChatTestSupport.signIn();
        // As the conversations' menu opens it.
        ARouter.getInstance().build("/chat/friends").withBoolean("isCreateGroup", true).navigation(RuntimeEnvironment.getApplication());
        FriendListActivity create = MallTestSupport.next();
        // A friend is checked but the name is empty, so the page shows the name toast and starts
        // no activity.
        checkAndConfirm(create, 0);
        assertEquals("请输入群聊名称", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(create).getNextStartedActivity());

        ((EditText) create.findViewById(app.R.id.group_name_et)).setText("周末爬山");
        // The box checked in the first call is still checked, so this confirm makes the group with
        // that friend and the typed name.
        checkAndConfirm(create);
        GroupChatActivity chat = MallTestSupport.next();
        assertEquals("T3001", chat.getIntent().getStringExtra("groupChatId"));
        // ImService now holds a group under the same id the chat was opened with.
        assertEquals("[周末爬山, Public, M0001, M0001, M0002]", ImService.group("T3001").toString());

        ((GroupChatPanel) chat.findViewById(app.R.id.chat_panel)).mTitleBar.getRightIcon().performClick();
        GroupInfoActivity info = MallTestSupport.next();
        info.findViewById(app.R.id.tv_add).performClick();
        FriendListActivity add = MallTestSupport.next();
        // In the add-member list the second row is checked; the group is expected to grow from
        // five entries to six, with M0003 last.
        checkAndConfirm(add, 1);
        assertEquals("T3001", AppTestRunner.nextStartedActivity().getStringExtra("groupChatId"));
        // Adding completes asynchronously, hence the wait before reading the last entry.
        await(() -> ImService.group("T3001").size() == 6);
        assertEquals("M0003", ImService.group("T3001").get(5));

        // The owner dissolves it.
        info.findViewById(app.R.id.exit_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认解散该群?", shadowOf(dialog).getTitle().toString());
        // After confirming and idling the looper, ImService no longer knows the group id.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ImService.group("T3001"));
    }
}
