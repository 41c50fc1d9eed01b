/*
 * Stand-in for PictureSelector 2.x's picker screen (com.luck.picture.lib, served only by JitPack):
 * lists the images of the media store, lets the user tick up to maxSelectNum of them (one in single
 * mode) and returns them; with a preview list it shows those images one at a time instead.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_PREVIEW = "preview_media";
    static final String EXTRA_POSITION = "preview_position";

    private int position;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<LocalMedia> preview = (List<LocalMedia>) getIntent().getSerializableExtra(EXTRA_PREVIEW);
        if (preview != null) {
            showPreview(preview);
            return;
        }
        List<String> paths = queryImages();
        ListView list = new ListView(this);
        boolean single = PictureSelector.selectionMode == PictureConfig.SINGLE;
        list.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, paths));
        list.setOnItemClickListener((parent, view, index, id) -> {
            // An extra tick is silently undone here, where the library tells the user the limit in
            // a message.
            if (list.getCheckedItemCount() > PictureSelector.maxSelectNum) {
                list.setItemChecked(index, false);
            }
        });
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            ArrayList<LocalMedia> picked = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                if (list.isItemChecked(i)) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(paths.get(i));
                    // Here the compress path is the original file and the type is always
                    // image/jpeg; the library gives the path of a compressed copy, if one was
                    // made, and the file's real type.
                    media.setCompressPath(paths.get(i));
                    media.setPictureType("image/jpeg");
                    picked.add(media);
                }
            }
            setResult(picked.isEmpty() ? RESULT_CANCELED : RESULT_OK,
                    new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private List<String> queryImages() {
        List<String> paths = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }

    private void showPreview(List<LocalMedia> medias) {
        ImageView image = new ImageView(this);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        image.setOnClickListener(v -> {
            // A tap steps to the next image and wraps around at the end, where the library's
            // preview is swiped.
            position = (position + 1) % medias.size();
            image.setImageBitmap(BitmapFactory.decodeFile(medias.get(position).getPath()));
        });
        if (!medias.isEmpty()) {
            image.setImageBitmap(BitmapFactory.decodeFile(medias.get(Math.min(position, medias.size() - 1)).getPath()));
        }
        setContentView(image);
    }
}
