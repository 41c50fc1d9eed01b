/*
 * A RecyclerView that shows a grid of image paths and opens a full preview when one is tapped. The
 * constructor styles the grid once. setMediaList() creates the adapter on its first call and posts
 * each new list to it. A tap converts the adapter's current paths into LocalMedia entries for
 * ImageUtils.previewMedia.
 */
package com.belrivel.member.chat.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import com.blankj.utilcode.util.AdaptScreenUtils;
import app.ui.adapter.RecyclerViewUtils;
import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.GenericBindingAdapter;
import app.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaRecycleView extends RecyclerView {

    /**
     * Gap between grid cells: 3 adapted pt, converted to pixels at construction.
     */
    public int spacing = AdaptScreenUtils.pt2Px(3.0F);
    public GenericBindingAdapter<String, ViewDataBinding> adapter;

    public MediaRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public MediaRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureLayout();
    }

    public final void configureLayout(){
        // Runs from the constructor, so only a layout manager declared in XML attributes exists
        // yet; a GridLayoutManager set later gets no spacing decoration.
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof GridLayoutManager){
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;

            gridLayoutManager.setInitialPrefetchItemCount(9);
            GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(gridLayoutManager.getSpanCount(), spacing, false);

            addItemDecoration(itemDecoration);
        }

        RecyclerViewUtils.disableItemAnimations(this);
        setHasFixedSize(true);
    }

    public void setMediaList(List<String> mediaList, @LayoutRes int resId) {
        // The adapter and its layout resource are fixed on the first call; later resIds are
        // ignored and only the data changes.
        if (adapter == null){

            adapter = new GenericBindingAdapter<>(resId, null, null);
            adapter.setItemClickListener(new BaseDataAdapter.ItemClickListener() {
                @Override
                public <T> void onItemPreClick(RecyclerView.Adapter adapter, T t, int position) {
                    // Rebuilds the list from the adapter's data at tap time, so the preview
                    // matches what is shown and position indexes into it.
                    ImageUtils.previewMedia(position, getList());
                }
            });

            setAdapter(adapter);
        }

        // Posted so the data is applied on a later pass of the message queue rather than during
        // the current call.
        post(() -> adapter.setNewData(mediaList));
    }

    private List<LocalMedia> getList() {
        List<LocalMedia> medias = new ArrayList<>();

        for (String s : adapter.getData()) {
            LocalMedia media = new LocalMedia();
            media.setPath(s);
            media.setCompressPath(s);
            // Each path is used as both the original and the compressed path, and is always
            // labelled image/jpeg.
            media.setPictureType("image/jpeg");
            medias.add(media);
        }
        return medias;
    }
}
