/*
 * Hands a list of media URLs and an item layout to a MediaRecycleView, and does nothing when the
 * view is null.
 */
package app.forum.like;

import com.belrivel.member.chat.views.MediaRecycleView;

import java.util.List;

public class MediaViewUtils {

    public static <T> void bindImages(MediaRecycleView mediaRecycleView, List<String> mediaList, int itemLayout) {
        if (mediaRecycleView == null) {
            return;
        }
        mediaRecycleView.setMediaList(mediaList, itemLayout);
    }
}
