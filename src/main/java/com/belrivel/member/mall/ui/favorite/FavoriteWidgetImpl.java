/*
 * Sets up the favorites screen from the activity_favorite layout. initView finds the recyclerView,
 * gives it a vertical LinearLayoutManager and a fixed size, then attaches a FavoriteAdapter with
 * an item click handler.
 */
package com.belrivel.member.mall.ui.favorite;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.member.mall.R;

/**
 * 我的收藏
 */
public class FavoriteWidgetImpl extends SimpleWidget implements FavoriteWidget {
    private FavoriteAdapter adapter;

    @Override
    public void initView(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // A fixed size lets the list skip re-measuring itself when the adapter contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FavoriteAdapter(0, null);

        adapter.setOnItemClickListener(FavoriteWidgetImpl::onItemClick);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorite;
    }

    private static void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
