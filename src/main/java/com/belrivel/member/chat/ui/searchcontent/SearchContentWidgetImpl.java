/*
 * Search screen view. It wires the keyboard search action and the search button to one listener
 * supplied by the activity. It turns each result plate into an expandable group in
 * SearchContentAdapter, and opens a plate's topic page when its header's more icon is tapped.
 */
package com.belrivel.member.chat.ui.searchcontent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.common.network.entities.SearchContentResult;
import com.belrivel.member.chat.R;

import java.util.ArrayList;
import java.util.List;

public class SearchContentWidgetImpl extends SimpleWidget implements SearchContentWidget {
    private AppCompatEditText searchEdit;
    private RecyclerView recyclerView;
    private TextView searchView;
    private SearchContentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_content2;
    }

    @Override
    public void initView(View root) {
        searchView = root.findViewById(R.id.search_tv);
        recyclerView = root.findViewById(R.id.recyclerView);
        searchEdit = root.findViewById(R.id.search_et);
        // Created with no list; rows only appear once showResult calls setNewData.
        adapter = new SearchContentAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Child clicks come from views the adapter registered with addOnClickListener, here the
        // header's more icon.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
    }

    @Override
    public void setEditorActionListener(TextView.OnEditorActionListener listener) {
        searchEdit.setOnEditorActionListener(listener);
        // The search button calls the same listener with the edit text and the search action, so
        // both routes share one path through the activity's search.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEditorAction(searchEdit, EditorInfo.IME_ACTION_SEARCH, new KeyEvent(3, 0));
            }
        });
    }

    @Override
    public void showResult(SearchContentResult data) {
        // Changes each plate in place. The sub-items are every post except the first, which the
        // header already shows, followed by a footer. A plate with three posts gets posts 2 and 3
        // plus the footer; a plate with one post gets only the footer. forumList must be non-null.
        List<SearchContentResult.DatasBean> datas = data.datas;
        for (int i = 0; i < datas.size(); i++) {
            List<ForumInfoResult.ForumBean> forumList = datas.get(i).forumList;
            if (forumList.size() > 1) {
                List<ForumInfoResult.ForumBean> subItems = new ArrayList<>(forumList);
                subItems.remove(0);
                datas.get(i).setSubItems(subItems);
            }
            ForumInfoResult.ForumBean foot = new ForumInfoResult.ForumBean();
            // viewType 2 makes the adapter bind this bean as the footer row.
            foot.viewType = 2;
            datas.get(i).addSubItem(foot);
        }
        // The adapter receives a new list object holding the same plates.
        List<SearchContentResult.DatasBean> newData = new ArrayList(datas);
        adapter.setNewData(newData);
    }

    private void  onItemChildClick(BaseQuickAdapter adapter, View view, int position){
        Object data =  adapter.getData().get(position);
        MultiItemEntity entity = (MultiItemEntity)data;
        // Only plate headers (type 0x00) react, opening the topic page with the plate id and name.
        if (entity.getItemType() == 0x00) {
            SearchContentResult.DatasBean bean = (SearchContentResult.DatasBean)entity;
            ARouter.getInstance().build("/chat/topic").withString("plateId", bean.forumPlateId).withString("plateName",bean.forumPlateName).navigation(activity);
        }
    }
}
