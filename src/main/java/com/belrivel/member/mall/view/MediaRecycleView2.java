/*
 * Displays a grid of image paths and opens a preview of all of them when a cell is tapped.
 * setImages creates the adapter on its first call and posts each new list to it. getList turns the
 * current strings into LocalMedia entries for that preview.
 */
package com.belrivel.member.mall.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.LogUtils;

import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.GenericBindingAdapter;
import app.ui.adapter.RecyclerViewUtils;
import app.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaRecycleView2 extends RecyclerView {

    public GenericBindingAdapter<String,ViewDataBinding> adapter;
    /**
     * 6pt converted to pixels; a field initialiser, so it is ready before the constructor body
     * calls initDecoration.
     */
    public int spacing = AdaptScreenUtils.pt2Px(6.0F);

    public MediaRecycleView2(Context context) {
        this(context, null);
    }

    public MediaRecycleView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaRecycleView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDecoration();
    }

    public final void initDecoration() {
        // Called from the constructor right after the RecyclerView constructor, so it only sees a
        // layout manager declared in the XML attributes; spacing is added only when that is a
        // GridLayoutManager.
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if(layoutManager instanceof GridLayoutManager){
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            LogUtils.a(new Object[]{"spanCount:"+spanCount});
            addItemDecoration(new GridSpacingItemDecoration(spanCount,spacing,false));
        }

        RecyclerViewUtils.disableItemAnimations(this);
    }

    public void setImages(List<String> list,int layout) {
        // The layout argument takes effect only on the first call; later calls reuse the existing
        // adapter.
        if(adapter == null) {
            adapter = new GenericBindingAdapter<>(layout, null, null);
            adapter.setItemClickListener(new BaseDataAdapter.ItemClickListener() {
                @Override
                public <T> void onItemPreClick(RecyclerView.Adapter adapter, T t, int position) {
                    // The tapped position indexes the list rebuilt from the adapter's current
                    // data, so preview order matches the grid.
                    ImageUtils.previewMedia(position, getList());
                }
            });
            setAdapter(adapter);
        }

        // The data is applied in a posted task, so it reaches the adapter only after the current
        // work on the view's thread has finished.
        post(()-> {
            adapter.setNewData(list);
        });
    }

    private List<LocalMedia> getList() {
        List<LocalMedia> localMedia = new ArrayList<>();
        for (String img : adapter.getData()) {
            LocalMedia localMedia1 = new LocalMedia();
            // Each string is used as both the path and the compressed path, and every entry is
            // labelled image/jpeg whatever the file is.
            localMedia1.setPath(img);
            localMedia1.setCompressPath(img);
            localMedia1.setPictureType("image/jpeg");
            localMedia.add(localMedia1);
        }

        return localMedia;
    }


}
