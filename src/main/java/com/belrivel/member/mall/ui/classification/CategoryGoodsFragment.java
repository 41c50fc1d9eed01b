/*
 * Turns a category tree into one flat grid list. setCategory stores the category in the arguments
 * and, once onCreateView has made the adapter, rebuilds the rows from it. Because the category
 * lives in the arguments, a fragment that the system recreates rebuilds the same rows.
 */
package com.belrivel.member.mall.ui.classification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.network.entities.GetClassificationResult;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Right pane of the older classification page: each child of the chosen category as a title row,
 * followed by its own children three to a row. A tap on either searches that category.
 */
public class CategoryGoodsFragment extends Fragment {

    private ClassificationExpandAdapter adapter;

    public static CategoryGoodsFragment newInstance(GetClassificationResult.Data category) {
        CategoryGoodsFragment fragment = new CategoryGoodsFragment();
        // The arguments must exist before setCategory, which writes into them; with no adapter
        // yet, it only stores the category.
        fragment.setArguments(new Bundle());
        fragment.setCategory(category);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        adapter = new ClassificationExpandAdapter(new ArrayList<>());
        GridLayoutManager layoutManager = new GridLayoutManager(inflater.getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A title row takes the whole width.
                return adapter.getItemViewType(position) == 0 ? 3 : 1;
            }
        });
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // Builds the rows from the category that was stored before the view existed.
        setCategory(getArguments().getParcelable("category"));
        return list;
    }

    public void setCategory(GetClassificationResult.Data category) {
        getArguments().putParcelable("category", category);
        if (adapter == null) {
            return;
        }
        // Two levels flatten in order: a child A with a1 and a2, then a child B with none, gives
        // A, a1, a2, B. Deeper levels are not added.
        List<MultiItemEntity> rows = new ArrayList<>();
        // A category with no children gives an empty list, which clears the grid.
        if (category.children != null) {
            for (GetClassificationResult.Data child : category.children) {
                rows.add(child);
                if (child.children != null) {
                    rows.addAll(child.children);
                }
            }
        }
        adapter.setNewData(rows);
    }
}
