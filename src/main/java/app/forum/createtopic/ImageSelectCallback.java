/*
 * Takes the picture selector's result intent and hands each chosen image's compressed path to the
 * create-topic widget, numbering each one by incrementing the widget's image count.
 */
package app.forum.createtopic;

import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.belrivel.member.chat.ui.createtopic.CreateTopicWidgetImpl;

import e.j.a.e_2;

import java.util.Collections;
import java.util.List;

public class ImageSelectCallback implements e_2 {
    public final CreateTopicWidgetImpl mWidget;
    public ImageSelectCallback(final CreateTopicWidgetImpl widget) {
        mWidget = widget;
    }

    @Override
    public void a(Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (null == selectList || selectList.isEmpty()) {
            return;
        }

        // Reversed before numbering, so a pick of A then B with a count of 2 gives B position 3
        // and A position 4.
        Collections.reverse(selectList);

        for (LocalMedia item : selectList) {
            String path = item.getCompressPath();

            mWidget.imageCount++;
            int position = mWidget.imageCount;

            mWidget.addImage(path, position);
        }
    }

    @Override
    public void onCancel() {

    }
}
