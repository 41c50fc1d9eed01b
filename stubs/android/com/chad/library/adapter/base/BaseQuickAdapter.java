/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, served only by JitPack): a
 * RecyclerView adapter over a data list that inflates one layout per view type, calls convert for
 * each item (a MultiTypeDelegate may choose the type) and reports item clicks; header views come before the items, a footer after them, an empty view stands in
 * for an empty list, and expandable items can be opened into their sub-items.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    protected int mLayoutResId;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private LinearLayout mHeaderLayout, mFooterLayout;
    private View mEmptyView;
    private MultiTypeDelegate<T> mMultiTypeDelegate;
    private static final int HEADER_VIEW = 0x00000111;
    private static final int EMPTY_VIEW = 0x00000555;
    private static final int FOOTER_VIEW = 0x00000333;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void addData(List<T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
    }

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mHeaderLayout.addView(header);
            notifyItemInserted(0);
        } else {
            mHeaderLayout.addView(header);
        }
        return mHeaderLayout.getChildCount() - 1;
    }

    /** The one footer view after the items, in place of any earlier one. */
    public int setFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Every view already in the footer is dropped here, so the footer always ends up holding
        // this one view; the library's setFooterView(View) replaces only the view at index 0 and
        // keeps any others added with addFooterView.
        mFooterLayout.removeAllViews();
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
        return 0;
    }

    public void removeAllFooterView() {
        if (mFooterLayout != null) {
            mFooterLayout.removeAllViews();
            mFooterLayout = null;
            notifyDataSetChanged();
        }
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null ? 0 : 1;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null ? 0 : 1;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    /** Puts every expandable item's sub-items, and theirs, right after it. */
    @SuppressWarnings("unchecked")
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            T item = mData.get(i);
            if (item instanceof com.chad.library.adapter.base.entity.AbstractExpandableItem) {
                com.chad.library.adapter.base.entity.AbstractExpandableItem<T> expandable = (com.chad.library.adapter.base.entity.AbstractExpandableItem<T>) item;
                if (!expandable.isExpanded() && expandable.getSubItems() != null) {
                    expandable.setExpanded(true);
                    mData.addAll(i + 1, expandable.getSubItems());
                    expandAll();
                    return;
                }
            }
        }
        notifyDataSetChanged();
    }

    public boolean isExpandable(T item) {
        return item instanceof com.chad.library.adapter.base.entity.AbstractExpandableItem;
    }

    /** Puts the expandable item's sub-items right after it. */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        T item = getItem(position - getHeaderLayoutCount());
        if (!isExpandable(item)) return 0;
        com.chad.library.adapter.base.entity.AbstractExpandableItem<T> expandable = (com.chad.library.adapter.base.entity.AbstractExpandableItem<T>) item;
        if (expandable.isExpanded() || expandable.getSubItems() == null) return 0;
        expandable.setExpanded(true);
        mData.addAll(position - getHeaderLayoutCount() + 1, expandable.getSubItems());
        // Here the whole list is refreshed, with no insert animation; the library notifies the
        // changed parent row and the inserted range.
        notifyDataSetChanged();
        return expandable.getSubItems().size();
    }

    /** Takes the expanded item's sub-items out again. */
    @SuppressWarnings("unchecked")
    public int collapse(int position) {
        T item = getItem(position - getHeaderLayoutCount());
        if (!isExpandable(item)) return 0;
        com.chad.library.adapter.base.entity.AbstractExpandableItem<T> expandable = (com.chad.library.adapter.base.entity.AbstractExpandableItem<T>) item;
        if (!expandable.isExpanded() || expandable.getSubItems() == null) return 0;
        expandable.setExpanded(false);
        int from = position - getHeaderLayoutCount() + 1;
        int count = expandable.getSubItems().size();
        // Only the direct sub-items are removed here: a sub-item that was itself expanded stays
        // flagged, and its own sub-items stay in the list. The library's collapse also collapses
        // such children first.
        mData.subList(from, from + count).clear();
        notifyDataSetChanged();
        return count;
    }

    private boolean showsEmptyView() {
        // In this stub a header hides the empty view, so an empty list with a header shows the
        // header and footer instead. The library shows the empty view whenever the list is empty,
        // and shows headers beside it only when its head-and-empty flag is set.
        return mEmptyView != null && mData.isEmpty() && getHeaderLayoutCount() == 0;
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : mData.size() + getHeaderLayoutCount() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        if (position >= getHeaderLayoutCount() + mData.size()) {
            return FOOTER_VIEW;
        }
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    protected int getDefItemViewType(int position) {
        return mMultiTypeDelegate == null ? 0 : mMultiTypeDelegate.getDefItemViewType(mData.get(position));
    }

    protected int getLayoutId(int viewType) {
        return mMultiTypeDelegate == null ? mLayoutResId : mMultiTypeDelegate.getLayoutId(viewType);
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        mMultiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return mMultiTypeDelegate;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == EMPTY_VIEW) {
            if (mEmptyView.getParent() != null) {
                ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            }
            return createBaseViewHolder(mEmptyView);
        }
        if (viewType == FOOTER_VIEW) {
            if (mFooterLayout.getParent() != null) {
                ((ViewGroup) mFooterLayout.getParent()).removeView(mFooterLayout);
            }
            return createBaseViewHolder(mFooterLayout);
        }
        if (viewType == HEADER_VIEW) {
            if (mHeaderLayout.getParent() != null) {
                ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            }
            return createBaseViewHolder(mHeaderLayout);
        }
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == HEADER_VIEW || holder.getItemViewType() == EMPTY_VIEW || holder.getItemViewType() == FOOTER_VIEW) {
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition() - getHeaderLayoutCount();
            if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, adapterPosition);
            }
        });
        holder.adapter = this;
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
