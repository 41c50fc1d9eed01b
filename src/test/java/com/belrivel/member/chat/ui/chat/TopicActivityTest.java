/*
 * Checks that TopicActivity finishes at once when started without a plateId extra. With a plateId,
 * its first fragment, a TopicFragment, loads only that plate's topics from StubBackend.
 */
package com.belrivel.member.chat.ui.chat;

import android.content.Intent;

import com.belrivel.member.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.forum.like.TopicFragment;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class TopicActivityTest {

    @Test
    public void listsOnePlatesTopicsAndClosesWithoutAPlate() {
        StubBackend.shared().reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class);
        // With no plateId extra, the activity is already finishing right after setup.
        assertTrue(Robolectric.buildActivity(TopicActivity.class, intent).setup().get().isFinishing());

        TopicActivity page = Robolectric.buildActivity(TopicActivity.class,
                new Intent(intent).putExtra("plateId", "P2").putExtra("plateName", "美食")).setup().get();
        TopicFragment topics = (TopicFragment) page.getSupportFragmentManager().getFragments().get(0);
        // The view model is created and filled asynchronously, so the wait needs both that it
        // exists and that its list is non-empty before anything is counted.
        await(() -> topics.viewModel != null && topics.viewModel.forums.size2() > 0);
        assertEquals(1, topics.viewModel.forums.size2());
        assertEquals("P2", topics.viewModel.forums.get2(0).plateId);
    }
}
