/*
 * Stand-in for vlayout's DelegateAdapter: joins the section adapters into one list. With
 * consistent item types, a view type is created by the adapter that reports it, so sections of
 * one type share holders.
 */
package com.alibaba.android.vlayout;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the section adapters end to end: a position is matched to a section by subtracting each
 * earlier section's count, so with sections of 3 and 5 items, position 4 is item 1 of the second.
 * Each view type is created by the first section that reported it, and its attach and detach
 * events go to that section; an item spans 60 divided by its section's column count.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private final List<Adapter> adapters = new ArrayList<>();
    private final SparseArray<Adapter> typeOwners = new SparseArray<>();
    private RecyclerView recyclerView;

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return VirtualLayoutManager.SPANS / adapterAt(position).onCreateLayoutHelper().getSpanCount();
            }
        });
    }

    public void setAdapters(List<Adapter> list) {
        adapters.clear();
        adapters.addAll(list);
        for (Adapter adapter : list) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }
        notifyDataSetChanged();
    }

    private Adapter adapterAt(int position) {
        for (Adapter adapter : adapters) {
            if (position < adapter.getItemCount()) return adapter;
            position -= adapter.getItemCount();
        }
        throw new IndexOutOfBoundsException();
    }

    private int localPosition(int position) {
        for (Adapter adapter : adapters) {
            if (position < adapter.getItemCount()) return position;
            position -= adapter.getItemCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) count += adapter.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Adapter adapter = adapterAt(position);
        int type = adapter.getItemViewType(localPosition(position));
        if (typeOwners.get(type) == null) typeOwners.put(type, adapter);
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return typeOwners.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Adapter adapter = adapterAt(position);
        adapter.onBindViewHolder(holder, localPosition(position));
        adapter.onCreateLayoutHelper().applyTo(holder.itemView, recyclerView == null ? 0 : recyclerView.getWidth());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        Adapter owner = typeOwners.get(holder.getItemViewType());
        if (owner != null) owner.onViewAttachedToWindow(holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        Adapter owner = typeOwners.get(holder.getItemViewType());
        if (owner != null) owner.onViewDetachedFromWindow(holder);
    }
}
