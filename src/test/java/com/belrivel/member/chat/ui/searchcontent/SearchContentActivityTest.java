/*
 * Searches posts by a word on a deep-linked screen and checks the grouped, expandable list. One
 * plate row opens into its posts plus a footer and closes again. A post opens ForumInfoActivity
 * with its bean, and the plate's more icon opens that plate's topic list.
 */
package com.belrivel.member.chat.ui.searchcontent;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.chat.ChatTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SearchContentActivityTest {

    /**
     * Scrolls to the row and runs the looper so its holder is bound, since
     * findViewHolderForAdapterPosition returns null for rows not laid out.
     */
    private static RecyclerView.ViewHolder row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rows.findViewHolderForAdapterPosition(position);
    }

    /** Posts found by a word, by plate: the plate opens into its posts, which open. */
    @Test
    public void foundPostsAreGroupedByPlateAndOpen() {
        ChatTestSupport.signIn();
        SearchContentActivity page = ChatTestSupport.open("mhpzpage://chat/search/content");
        ((EditText) page.findViewById(app.R.id.search_et)).setText("第1");
        page.findViewById(app.R.id.search_tv).performClick();
        RecyclerView rows = page.findViewById(app.R.id.recyclerView);
        // The search answers asynchronously; a single row means a single plate matched.
        await(() -> rows.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder plate = row(rows, 0);
        assertEquals("徒步", ((TextView) plate.itemView.findViewById(app.R.id.tv_title)).getText().toString());

        // The plate's first post shows in its row; the other three and a footer open under it.
        plate.itemView.findViewById(app.R.id.tv_expand).performClick();
        // 1 plate row + 3 further posts + 1 footer = 5 rows.
        assertEquals(5, rows.getAdapter().getItemCount());
        // The footer's expand control, at position 4, collapses the plate back to its single row.
        row(rows, 4).itemView.findViewById(app.R.id.tv_expand).performClick();
        assertEquals(1, rows.getAdapter().getItemCount());

        row(rows, 0).itemView.findViewById(app.R.id.cl_item).performClick();
        Intent post = AppTestRunner.nextStartedActivity();
        assertEquals("com.belrivel.member.chat.ui.foruminfo.ForumInfoActivity", post.getComponent().getClassName());
        // The post shown in the plate's row is F1, handed over as the parcelable data extra.
        assertEquals("F1", ((ForumInfoResult.ForumBean) post.getParcelableExtra("data")).forumMainPostsId);
        row(rows, 0).itemView.findViewById(app.R.id.iv_more).performClick();
        Intent topic = AppTestRunner.nextStartedActivity();
        // The plate's topic screen receives both the plate id and the plate name.
        assertEquals("P1", topic.getStringExtra("plateId"));
        assertEquals("徒步", topic.getStringExtra("plateName"));
    }
}
