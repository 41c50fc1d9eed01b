/*
 * Static helpers that pass image data to media views and do nothing when the view is null.
 */
package app.mall.widget;

import com.belrivel.member.mall.view.MediaRecycleView;
import com.belrivel.member.mall.view.MediaRecycleView2;

import java.util.List;

public class MediaViewUtils {

    public static <T> void bindImages(MediaRecycleView2 view, List<String> data, int type) {
        if (view == null) return;
        view.setImages(data, type);
    }

    public static <T> void refreshMedia(MediaRecycleView view, int action) {
        if (view == null) return;
            view.showAddPlaceholder();
    }

}
