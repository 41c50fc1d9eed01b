/*
 * Drives the create-topic screen for a signed-in member. A picture path arrives over RxBus as an
 * ImagePathsEvent, and the form shows it as a tile. The tile opens a preview and asks before
 * deleting, and submitWithImages uploads the file to StubBackend and finishes with a result. The
 * backend is reset and logged in first, so the recorded requests and files start empty and the
 * calls carry a token.
 */
package com.belrivel.member.chat.ui.createtopic;

import android.content.Intent;
import android.os.Looper;

import com.belrivel.member.AppTestRunner;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.dialog.ConfirmDialog;
import app.forum.createtopic.image.ImageItemView;
import app.util.RxBus;
import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class CreateTopicActivityTest {

    /** A picked picture is previewed, kept, uploaded and posted with the text. */
    @Test
    public void aTopicWithAPictureIsUploadedThenPosted() throws Exception {
        StubBackend backend = StubBackend.shared();
        backend.reset();
        UserStore.setToken(backend.login("13800000001"));
        CreateTopicActivity page = Robolectric.buildActivity(CreateTopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateTopicActivity.class).putExtra("plateId", "P1")).setup().get();
        CreateTopicWidgetImpl form = page.binder;

        File picture = File.createTempFile("topic", ".png");
        // A few bytes beginning with the PNG signature are enough, since the test checks only that
        // one file reaches the backend.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        CreateTopicWidgetImpl.ImagePathsEvent picked = new CreateTopicWidgetImpl.ImagePathsEvent();
        picked.paths = new ArrayList<>();
        picked.paths.add(picture.getPath());
        // The form receives picked paths through RxBus, and the wait ends once it has added this
        // one path.
        RxBus.getInstance().post(picked);
        await(() -> form.selectedImages.size() == 1);

        // The picture opens its preview, and its corner button asks before deleting it.
        ImageItemView tile = (ImageItemView) form.flowLayout.getChildAt(0);
        tile.image.performClick();
        Intent preview = AppTestRunner.nextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), preview.getComponent().getClassName());
        // The preview opens at position 0, the first and only picture.
        assertEquals(0, preview.getIntExtra("preview_position", -1));
        tile.deleteButton.performClick();
        // Idling lets the confirm dialog be added before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确定要删除吗?", ((ConfirmDialog) page.getSupportFragmentManager().findFragmentByTag("confirm-dialog")).message);

        form.etContent.setText("周末一起去爬山");
        // The delete was never confirmed, so selectedImages still holds the picture. That is why
        // the post carries one upload and one stored file.
        page.submitWithImages(form.etContent.getText().toString(), form.selectedImages);
        await(page::isFinishing);
        assertEquals("success", shadowOf(page).getResultIntent().getStringExtra("topic"));
        assertTrue(backend.requests.toString().contains("upload"));
        assertEquals(1, backend.files.size());
    }
}
