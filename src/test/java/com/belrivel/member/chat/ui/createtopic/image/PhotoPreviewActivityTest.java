/*
 * Opens the photo preview through ARouter with three paths at index 1 and deletes the shown one
 * after a confirm dialog. It then checks that back finishes the page and posts the remaining paths
 * on RxBus as one ImagePathsEvent. The subscription is made before navigating so that the event
 * posted on leaving is caught.
 */
package com.belrivel.member.chat.ui.createtopic.image;

import android.os.Looper;
import android.view.KeyEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.chat.ui.createtopic.CreateTopicWidgetImpl;
import com.belrivel.member.chat.ui.createtopic.dialog.DeleteConfirmDialog;
import com.belrivel.member.mall.MallTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.RxBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class PhotoPreviewActivityTest {

    /** The shown photo is deleted after a confirm, and leaving hands the rest to the create-topic page. */
    @Test
    public void theShownPhotoIsDeletedAndTheRestGoBack() throws InterruptedException {
        List<List<String>> posted = new ArrayList<>();
        RxBus.getInstance().toObservable(CreateTopicWidgetImpl.ImagePathsEvent.class).subscribe(e -> posted.add(e.paths));
        // currentItem is zero-based, so index 1 is the second of three, which the title shows as
        // 2/3.
        ARouter.getInstance().build("/pic/preview").withStringArrayList("paths", new ArrayList<>(Arrays.asList("/a.png", "/b.png", "/c.png")))
                .withInt("currentItem", 1).navigation(RuntimeEnvironment.getApplication());
        PhotoPreviewActivity page = MallTestSupport.next();
        CustomTitle title = page.findViewById(app.R.id.title);
        assertEquals("2/3", title.middleText.getText().toString());

        // The delete icon is the title's last view.
        title.rootLayout.getChildAt(title.rootLayout.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DeleteConfirmDialog confirm = (DeleteConfirmDialog) page.getSupportFragmentManager().findFragmentByTag("delete");
        // Waits in real time, not looper time, before tapping the dialog's confirm button.
        Thread.sleep(600);
        confirm.confirmButton.performClick();
        // After /b.png goes, two paths remain and the page stays on the second slot, now /c.png,
        // so the title reads 2/2.
        assertEquals("2/2", title.middleText.getText().toString());

        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
        // Exactly one event was posted, carrying the two kept paths in their order.
        assertEquals("[[/a.png, /c.png]]", posted.toString());
    }
}
