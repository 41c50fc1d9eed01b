/*
 * Opens a topic's detail screen with a ForumBean passed as the data extra and waits for its single
 * reply from StubBackend. It then submits a reply and checks that the list grows, the count header
 * updates and the input is cleared.
 */
package com.belrivel.member.chat.ui.foruminfo;

import android.content.Intent;

import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.member.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class ForumInfoActivityTest {

    @Test
    public void repliesLoadAndANewReplyJoinsThem() {
        StubBackend.shared().reset();
        UserStore.setToken(StubBackend.shared().login("13800000001"));
        // Only the post id and plate id are filled in on the bean handed to the screen.
        ForumInfoResult.ForumBean topic = new ForumInfoResult.ForumBean();
        topic.forumMainPostsId = "F1";
        topic.plateId = "P1";
        ForumInfoActivity info = Robolectric.buildActivity(ForumInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForumInfoActivity.class).putExtra("data", topic)).setup().get();
        ForumInfoWidgetImpl page = (ForumInfoWidgetImpl) info.binder;
        await(() -> page.replyAdapter.getData().size() == 1);
        assertEquals("风景真好", page.replyAdapter.getData().get(0).replyContent);

        page.inputEdit.setText("下次一起去");
        // submitReply reads its text from inputEdit, so the text is set first. The count header
        // then goes from one reply to two.
        page.submitReply();
        await(() -> page.replyAdapter.getData().size() == 2);
        assertEquals("全部评论（2）", page.replyCountView.getText().toString());
        assertEquals("", page.inputEdit.getText().toString());
    }
}
