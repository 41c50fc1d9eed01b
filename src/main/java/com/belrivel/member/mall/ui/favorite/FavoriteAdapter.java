/*
 * Lists items of any type through BaseQuickAdapter; the constructor hands the row layout id and
 * starting list straight to the base class.
 */
package com.belrivel.member.mall.ui.favorite;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FavoriteAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public FavoriteAdapter(int layoutResId, List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
    }
}
