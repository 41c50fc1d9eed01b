/*
 * Tests the message center, reached from the me tab, and the message detail page. The list test
 * pages through twelve stub messages ten at a time, reads one by tapping it and checks that the
 * read state survives a reload, then clears all messages through a confirm dialog and checks that
 * the list stays empty. The detail test builds a message by hand and checks its three text views.
 */
package com.belrivel.member.ui.messagecenter;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belrivel.common.network.entities.GetMessagesResult;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.mall.MallTestSupport;
import com.belrivel.member.ui.messagedetail.MessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.stream.Collectors;

import app.dialog.ConfirmDialog;
import app.user.fragment.UserFragmentTest;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MessageCenterActivityTest {

    /**
     * Shared backend whose request log the waits below poll.
     */
    private final StubBackend backend = StubBackend.shared();

    /**
     * Lists the ids of unread messages (contentStatus 0) in list order, printed like [N12, N11].
     */
    private static String unread(MessageCenterActivity page) {
        return page.viewModel.messages.getValue().stream().filter(m -> m.contentStatus == 0).map(m -> m.id).collect(Collectors.toList()).toString();
    }

    /** From the me tab, two pages of messages; one is read; all are cleared. */
    @Test
    public void messagesArePagedOneIsReadAndAllAreCleared() throws InterruptedException {
        ((app.databinding4.UserFragmentBindingImpl) UserFragmentTest.meTabOfMember().binding).ivMessage.performClick();
        MessageCenterActivity page = MallTestSupport.next();
        // The first page holds ten messages.
        await(() -> page.viewModel.messages.size2() == 10);

        // Loading more fetches the second page; the looper is idled inside the wait so the two
        // extra rows reach the list, making 12.
        page.binding.refreshLayout.autoLoadMore();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return page.viewModel.messages.size2() == 12;
        });

        // The third message is unread; a tap reads it, here and at the backend, and no other.
        assertEquals("[N12, N11, N10, N09, N08, N07]", unread(page));
        // Lets layout run so that position 2 has a holder to click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        page.binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The tap updates the local list at once, before the read request shows up in the
        // backend's log.
        assertEquals("[N12, N11, N09, N08, N07]", unread(page));
        await(() -> backend.requests.contains("/health-app/message/read/N10"));
        // Reloading page 1 returns the first ten messages from the backend, where N10 is now read
        // as well.
        page.viewModel.loadMessages(1);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return page.viewModel.messages.size2() == 10;
        });
        assertEquals("[N12, N11, N09, N08, N07]", unread(page));

        Thread.sleep(600);
        page.binding.titleView.rightText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once idled, the confirm dialog can be found by its tag.
        ConfirmDialog confirm = (ConfirmDialog) page.getSupportFragmentManager().findFragmentByTag("confirm-dialog");
        Thread.sleep(600);
        confirm.confirmButton.performClick();
        // Confirming empties the local list before the clear request for member M0001 appears in
        // the log.
        assertEquals(0, page.viewModel.messages.size2());
        await(() -> backend.requests.contains("/health-app/message/clear/M0001"));
        // Reloaded, the list stays empty.
        long loads = backend.requests.stream().filter("/health-app/message/getMessages"::equals).count();
        // The reload has reached the backend once the getMessages count rises above the count
        // taken before it.
        page.viewModel.loadMessages(1);
        await(() -> backend.requests.stream().filter("/health-app/message/getMessages"::equals).count() > loads);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After idling for the reply, the list is still empty.
        assertEquals(0, page.viewModel.messages.size2());
    }

    /** The detail shows the message it is given. */
    @Test
    public void theDetailShowsItsMessage() {
        GetMessagesResult.MessageBean message = new GetMessagesResult.MessageBean();
        message.typeName = "订单消息";
        message.content = "您的订单已发货";
        message.lastModifiedDate = "2026-12-16 09:30:00";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("message", message);
        // The message travels as the message extra, which the page shows on setup.
        MessageDetailActivity page = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        assertEquals("订单消息", ((TextView) page.findViewById(app.R.id.title_tv)).getText().toString());
        assertEquals("您的订单已发货", ((TextView) page.findViewById(app.R.id.content_tv)).getText().toString());
        // The stored time is shown without its seconds.
        assertEquals("2026-12-16 09:30", ((TextView) page.findViewById(app.R.id.date_tv)).getText().toString());
    }
}
