/*
 * Shows products in a two-column grid where each item spans either the full width or half of it,
 * chosen by the item type the adapter reports. The constructor builds the GridLayoutManager, a
 * span lookup that defers to resolveSpanSize, the LikeProductAdapter and a spacing decoration.
 * Callers then only feed data through setContentData, the empty-view setters or the observer from
 * getDataConsumer.
 */
package com.belrivel.member.mall.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belrivel.common.network.entities.ProductEntity;

import com.blankj.utilcode.util.AdaptScreenUtils;

import app.mall.widget.LikeProductAdapter;

import java.util.List;

public class LikeRecycleView extends RecyclerView {

    public LikeProductAdapter adapter;
    public GridLayoutManager gridLayoutManager;

    public LikeRecycleView(Context context) {
        this(context, null);
    }

    public LikeRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRecycler();
    }

    public final void initRecycler() {
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Despite its name, itemCount here is the grid's span count, 2 unless setSpanSize
                // changes it.
                int itemCount = LikeRecycleView.this.gridLayoutManager.getSpanCount();
                return resolveSpanSize(position, itemCount);
            }
        });

        adapter = new LikeProductAdapter();
        setAdapter(adapter);
        setLayoutManager(gridLayoutManager);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                int postion = parent.getChildLayoutPosition(view);
                // Half-width items get spacing only on their inner side: position 2 gets right
                // spacing and position 3 left spacing, leaving a gap of twice itemSpacing between
                // them and none at the outer edges.
                if (adapter.getItemViewType(postion) == 5) {
                    outRect.left = itemSpacing;
                    outRect.right = itemSpacing;

                    if (postion % 2 == 0)   //偶数index
                        outRect.left = 0;
                    else
                    outRect.right = 0;      //奇数
                } else {        //其他类型，左右无间距
                    // Full-width and other items get no horizontal offset at all.
                    outRect.left = 0;
                    outRect.right = 0;
                }
            }
        });
    }

    /**
     * Field initialisers run before the constructor body, so this is set before initRecycler
     * installs the decoration that reads it.
     */
    public int itemSpacing = AdaptScreenUtils.pt2Px(2.0F);

    /**
     * add item type, types 3-5 are not accepted
     */
    public void addItemType(int itemType, int layout) {
        // Rejects the range 3 to 5, which holds the types 4 and 5 that resolveSpanSize and the
        // spacing decoration treat specially.
        if (itemType >= 3
                &&
                itemType <= 5)
            throw new IllegalArgumentException("type value not in 3-5");

        adapter.addItemType(itemType, layout);
    }

    public LikeProductAdapter getLikAcapter() {
        return adapter;
    }

    /**
     * Observer that hands each emitted product list straight to the adapter.
     */
    public Observer<List<ProductEntity>> getDataConsumer() {
        return list -> {
            adapter.setProducts(list);
        };
    }

    public void setContentData(List<MultiItemEntity> list) {
        adapter.setNewData(list);
    }

    public void setEmptyView(String text) {
        adapter.setEmptyText(text);
    }

    public void setEmptyViewAt(String text, int pos) {
        adapter.setEmptyMessage(text, pos);
    }

    /**
     * 是否占整行，占多少列
     * type 4 占整行，type 5 占半行
     */
    public int resolveSpanSize(int position, int itemCount) {
        // With 2 spans, type 4 takes 2 columns, type 5 takes 1, and any other type falls through
        // to defaultSpanSize.
        int type = adapter.getItem(position).getItemType();
        if (4 == type)
            return itemCount;
        if (5 == type)
            return itemCount / 2;
        return defaultSpanSize(position, itemCount);
    }

    /**
     * Overridable default for the other types; it returns the full span count, so each such item
     * takes a whole row.
     */
    public int defaultSpanSize(int position, int itemCount) {
        return itemCount;
    }

    public void setSpanSize(int spanSize) {
        gridLayoutManager.setSpanCount(spanSize);
    }
}
