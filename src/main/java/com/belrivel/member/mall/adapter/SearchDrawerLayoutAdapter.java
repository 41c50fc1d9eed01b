/*
 * List adapter whose convert casts each item to DrawerFilterItem and passes it to bindDrawerItem,
 * which is empty here, so rows get no data unless bindDrawerItem is overridden.
 */
package com.belrivel.member.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.member.mall.ui.search.DrawerFilterItem;

import java.util.List;

public class SearchDrawerLayoutAdapter extends BaseQuickAdapter {

	public SearchDrawerLayoutAdapter(int layoutResId, List data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		// Any item that is not a DrawerFilterItem makes this cast throw.
		bindDrawerItem(helper, (DrawerFilterItem) item);
	}

	protected void bindDrawerItem(BaseViewHolder helper, DrawerFilterItem item) {
	}
}
