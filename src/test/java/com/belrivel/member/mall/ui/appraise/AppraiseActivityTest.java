/*
 * Walks the appraisal flow against the shared stub backend. A logged-in member opens a received
 * order's detail and taps its secondary button to reach the appraisal screen. The test then fills
 * in the first product's form. The view model's appraises list drives the recycler rows, each
 * bound to an edit form, and an item's flag turns to 1 once that product is appraised.
 */
package com.belrivel.member.mall.ui.appraise;

import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.member.mall.MallTestSupport;
import com.belrivel.member.mall.ui.orderDetail.OrderDetailActivity;
import com.belrivel.member.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.mall.databinding.AppraiseEditBindingBase;
import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AppraiseActivityTest {

    /** From a received order's detail, a product is rated, described and shown with a picture. */
    @Test
    public void aProductIsAppraisedWithAPictureAndThenShowsAsDone() throws Exception {
        StubBackend backend = StubBackend.shared();
        // The backend is shared across tests, so it is reset before login to drop state left by
        // earlier tests.
        backend.reset();
        UserStore.setToken(backend.login("13800000001"));
        ARouter.getInstance().build("/mall/order/detail").withString("orderId", "O1001").navigation(RuntimeEnvironment.getApplication());
        OrderDetailActivity detail = MallTestSupport.next();
        // The secondary button's label is set only after the order detail loads; each poll
        // advances the looper 100 ms so delayed UI posts run.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "评价晒单".equals(detail.binding.secondaryButton.getText().toString());
        });
        detail.binding.secondaryButton.performClick();
        AppraiseActivity page = MallTestSupport.next();
        await(() -> page.viewModel.appraises.size2() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rows = page.binding.recyclerView;
        // The row's item view carries a data binding, so getBinding recovers the first product's
        // form.
        AppraiseEditBindingBase form = DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(0).itemView);

        form.ratingBar.setRating(4);
        form.contentEdit.setText("好喝");
        // Content shorter than the required length is rejected with a toast, and nothing is
        // submitted.
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The utility toast shows its text in a view of its own.
        assertEquals("评价内容大于6个字", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());

        form.contentEdit.setText("清香好喝，泡了三次还有味道");
        // Tapping the first media cell starts the picture picker, and pickPicture answers it. The
        // upload is done when the backend holds exactly one file.
        form.mediaView.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestRunner.pickPicture(page);
        await(() -> backend.files.size() == 1);

        // Waits past 500 ms so this tap is not taken as a repeat of the earlier submit.
        Thread.sleep(600);
        form.submitButton.performClick();
        // After a successful submit, the first item keeps the rating of 4 and reports size() of 1
        // after one picture, while the second item stays at flag 0.
        await(() -> page.viewModel.appraises.getValue().get(0).flag == 1);
        assertEquals(4, page.viewModel.appraises.getValue().get(0).score);
        assertEquals(1, page.viewModel.appraises.getValue().get(0).size());
        assertEquals(0, page.viewModel.appraises.getValue().get(1).flag);
    }
}
