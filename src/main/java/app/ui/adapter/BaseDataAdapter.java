/*
 * Adapts a list of T to a RecyclerView through data binding, with optional single empty, header
 * and footer rows, each backed by one container view that the set methods fill. Rows run header (0
 * or 1), data, footer (0 or 1); while the empty view shows, the header and footer counts drop to 0
 * and the list has just that one row. Subclasses map a data index to a view type through
 * getDefItemViewType, and that type to a layout registered with addItemType, then fill the binding
 * in bindItem. A LiveData observer keeps data in step, and clicks carry the data index in view
 * tags back through onClick to the listeners.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belrivel.common.mvvm.ListLiveData;

import app.databinding.ViewIds;
import app.util.ClickGuard;

import common.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseDataAdapter<T, VB extends ViewDataBinding> extends RecyclerView.Adapter<app.ui.adapter.BindingViewHolder<VB>> implements View.OnClickListener {

    /**
     * Registered by the constructor for a nonzero layout; the subclasses below return the same
     * number as their single-layout type.
     */
    private static final int DEFAULT_VIEW = 66666;
    /**
     * These three types name the wrapper rows, so no registered item type may reuse them, or its
     * rows would be treated as a wrapper row.
     */
    private static final int EMPTY_VIEW = 8090;
    private static final int HEADER_VIEW = 9090;
    private static final int FOOTER_VIEW = 7080;

    public Context context;

    public LayoutInflater inflater;
    /**
     * Maps a view type to a layout id; stays null until addItemType is first called.
     */
    public SparseIntArray itemTypes;
    /**
     * May be null; getDataSize and getItem treat null as no items.
     */
    @Nullable
    public List<T> data;
    public FrameLayout emptyLayout;
    public LinearLayout headerLayout;
    public LinearLayout footerLayout;
    /**
     * When false the empty view is never counted; setData turns it back on whenever an empty
     * container exists and the new list is empty.
     */
    public boolean emptyEnabled = true;

    public ItemClickListener itemClickListener;
    public ItemChildClickListener childClickListener;
    public List<Integer> childClickIds = new ArrayList<>();


    public BaseDataAdapter(int layoutId, LiveData<List<T>> liveData, LifecycleOwner owner) {
        // The LiveData's current list is assigned as it is, so the adapter and the LiveData hold
        // the same list object.
        data = liveData != null && liveData.getValue() != null ? liveData.getValue() : new ArrayList<>();
        if (layoutId != 0)
            addItemType(DEFAULT_VIEW, layoutId);

        if (owner != null && liveData != null) {
            // The field initializer has already run at this point, so dataObserver is not null;
            // removing it first keeps it registered once for this LiveData.
            liveData.removeObserver(dataObserver);
            liveData.observe(owner, dataObserver);
        }
    }

    public ListLiveData.ListObserver<T> dataObserver = new ListLiveData.ListObserver<T>() {
        @Override
        public void onChanged(List<T> ts) {
            Logger.log(new Object[]{"onChanged:" + ts.size() + " ----- " + (data == ts)});
            setData(ts);
        }

        @Override
        public boolean areContentsEqual(List<T> old, List<T> cur) {
            // The batch in old is treated as appended at the tail of cur: with cur of 15 items,
            // old of 5 and a header, rows 11 to 15 are inserted. A null or empty batch returns
            // false and changes nothing here.
            if (old != null && !old.isEmpty()) {
                Logger.log(new Object[]{"onAdd:" + old.size() + "/" + cur.size()});
                data = cur != null ? cur : new ArrayList<>();
                notifyItemRangeInserted(data.size() - old.size() + getHeaderLayoutCount(), old.size());
                // When the batch is the whole list (cur 5, old 5), this also runs a full refresh.
                compatibilityDataSizeChanged(old.size());
                return true;
            }
            return false;
        }
    };

    /**
     * 添加不同的cell类型
     *
     * @param type    多类型区分标识符
     * @param layoutResId 布局文件id
     */
    public void addItemType(int type, @LayoutRes int layoutResId) {
        // Created lazily, so an adapter built with layout 0 has no map until a type is added.
        if (itemTypes == null) {
            itemTypes = new SparseIntArray();
        }
        itemTypes.put(type, layoutResId);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void compatibilityDataSizeChanged(int size) {
        // Triggers a full refresh only when the current data size equals the given size, and does
        // nothing otherwise.
        int dataSize = data == null ? 0 : data.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    public app.ui.adapter.BindingViewHolder<VB> createBaseViewHolder(ViewGroup parent, int layout) {
        // When createBinding returns null, the layout is inflated plainly, and the holder keeps a
        // null binding that bindRecyclerView skips.
        VB binding = createBinding(layout, parent);
        View view = binding == null ? getItemView(layout, parent) : binding.getRoot();
        app.ui.adapter.BindingViewHolder<VB> holder = new app.ui.adapter.BindingViewHolder<>(view);
        holder.setBinding(binding);
        return holder;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Returns 1 only when the empty container has a child, the empty view is enabled and there is
     * no data; this value also hides the header and footer.
     */
    public int getEmptyViewCount() {

        if (emptyLayout == null || emptyLayout.getChildCount() == 0) {
            return 0;
        }
        if (!emptyEnabled) {
            return 0;
        }
        if (getDataSize() != 0) {
            return 0;
        }
        return 1;
    }

    /**
     * if addFooterView or addHeaderView will be return 1
     * addHeaderView or addFooterView简易返回1
     */
    public int getFooterLayoutCount() {
        if (getEmptyViewCount() != 0) {
            return 0;
        }
        return (footerLayout == null || footerLayout.getChildCount() == 0) ? 0 : 1;
    }

    public final int getFooterViewPosition() {
        // Footer comes right after the data: one header and 3 items put it at 4; -1 while the
        // empty view shows.
        return getEmptyViewCount() == 1 ? -1 : getHeaderLayoutCount() + getDataSize();
    }

    public int getHeaderLayoutCount() {
        if (getEmptyViewCount() != 0) {
            return 0;
        }
        return (headerLayout == null || headerLayout.getChildCount() == 0) ? 0 : 1;
    }

    public final int getHeaderViewPosition() {
        if (getEmptyViewCount() == 1) {
            return -1;
        } else {
            return 0;
        }
    }

    @Nullable
    public T getItem(int position) {
        // A negative position passes this check and reaches data.get, so callers pass a data index
        // of 0 or more.
        if (data != null && data.size() > position) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count;
        // The header and footer counts are already 0 here, so this branch yields 1; otherwise a
        // header, 3 items and a footer give 5.
        if (1 == getEmptyViewCount()) {
            count = 1;
            if (getHeaderLayoutCount() != 0) {
                count++;
            }
            if (getFooterLayoutCount() != 0) {
                count++;
            }
        } else {
            count = getHeaderLayoutCount() + getDataSize() + getFooterLayoutCount();
        }
        return count;
    }

    public View getItemView(int layoutResId, ViewGroup parent) {
        // Uses the inflater set in onCreateViewHolder, so it works only once a holder has been
        // created.
        return inflater.inflate(layoutResId, parent, false);
    }

    /**
     * Receives a data index with the header already subtracted; the result must be a key in
     * itemTypes.
     */
    public abstract int getDefItemViewType(int position);

    @Override
    public int getItemViewType(int position) {
        // With a header and 3 items, position 0 is the header, 1 to 3 ask getDefItemViewType for
        // index 0 to 2, and 4 is the footer.
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        int headerLayoutCount = getHeaderLayoutCount();
        if (position < headerLayoutCount) {
            return HEADER_VIEW;
        } else {
            int adjPosition = position - headerLayoutCount;
            int adapterCount = getDataSize();
            if (adjPosition < adapterCount) {
                return getDefItemViewType(adjPosition);
            } else {
                return FOOTER_VIEW;
            }
        }
    }

    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only if a GridLayoutManager is set before the adapter is
        // attached.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return resolveSpanSize(position, gridManager.getSpanCount());
                }
            });
        }
    }

    public boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW;
    }

    /**
     * Empty, header and footer views take the full span count; item views take a single span.
     */
    public int resolveSpanSize(int position, int sourceSpanSize) {
        return !isFixedViewType(getItemViewType(position)) ? 1 : sourceSpanSize;
    }

    @Override
    public void onClick(View view) {
        // Both tags hold the data index set in bindRecyclerView; the item tag is checked first, so
        // a view carrying both reports an item click.
        Object itemTag = view.getTag(ViewIds.tag_click);
        Object childTag = view.getTag(ViewIds.tag_click_child);
        if (itemTag != null){
            int position = (int) itemTag;
            dispatchItemClick(this, getItem(position), position);
        }else if (childTag != null){
            int position = (int) childTag;
            dispatchChildClick(this, view, getItem(position), position);
        }
    }

    /**
     * The container is built once, sized from the empty view's own width and height when it has
     * layout params; later calls only swap its child and send no notification.
     */
    public void setEmptyView(View emptyView) {
        boolean insert = false;
        int oldItemCount = getItemCount();
        if (emptyLayout == null) {

            emptyLayout = new FrameLayout(emptyView.getContext());
            insert = true;
            ViewGroup.MarginLayoutParams mp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                mp.width = lp.width;
                mp.height = lp.height;
            }
            emptyLayout.setLayoutParams(mp);
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);

        if (insert) {
            if (getEmptyViewCount() == 1) {
                // The count grows from 0 to 1 when the list was bare, but with only a header it
                // stays at 1 (header hidden, empty shown), so a full refresh is sent instead.
                if (getItemCount() > oldItemCount) {
                    notifyItemInserted(0);
                } else {
                    notifyDataSetChanged();
                }
            }
        }
    }

    public int setFooterView(View footerView) {
        return setFooterView(footerView, LinearLayout.VERTICAL);
    }

    public void setFullSpan(RecyclerView.ViewHolder holder) {
        // Only staggered grid rows have a span flag; other layouts are left unchanged.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);
        }
    }

    public int setHeaderView(View header) {
        return setHeaderView(header, LinearLayout.VERTICAL);
    }

    public void setNewData(List<T> dataS) {
        setData(dataS);
    }

    public int getLayoutId(int viewType) {
        // SparseIntArray gives 0 for an unregistered type, and itemTypes must have been created by
        // addItemType first.
        return itemTypes.get(viewType);
    }

    @Override
    public app.ui.adapter.BindingViewHolder<VB> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for the inflation helpers, which read inflater and context later.
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        switch (viewType) {
            // The wrapper rows reuse their single container view as the holder's item view, so
            // each container backs one holder.
            case EMPTY_VIEW:
                return new app.ui.adapter.BindingViewHolder<>(emptyLayout);
            case HEADER_VIEW:
                return new app.ui.adapter.BindingViewHolder<>(headerLayout);
            case FOOTER_VIEW:
                return new app.ui.adapter.BindingViewHolder<>(footerLayout);
            default:
                app.ui.adapter.BindingViewHolder<VB> holder = createBaseViewHolder(parent, getLayoutId(viewType));
                return holder;
        }
    }

    /**
     * The orientation matters only when the container is first built; later calls keep it and just
     * replace the child. Returns -1 for a null view and 1 otherwise.
     */
    public int setFooterView(View view, int orientation) {
        if (view == null) {
            return -1;
        }
        int oldFooterCount = getFooterLayoutCount();
        if (footerLayout == null) {
            footerLayout = new LinearLayout(view.getContext());
            if (orientation == LinearLayout.VERTICAL) {
                footerLayout.setOrientation(LinearLayout.VERTICAL);
                footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                footerLayout.setOrientation(LinearLayout.HORIZONTAL);
                footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        footerLayout.removeAllViews();
        footerLayout.addView(view);
        // Skipped while the empty view shows, since the position is -1, and when a footer is
        // only replaced.
        if (oldFooterCount == 0 && getFooterViewPosition() >= 0) {
            notifyItemInserted(getFooterViewPosition());
        }
        return 1;
    }

    /**
     * Same flow as setFooterView, with the header inserted at position 0 only when none was
     * counted before and no empty view shows.
     */
    public int setHeaderView(View view, int orientation) {
        if (view == null) {
            return -1;
        }
        int oldHeaderCount = getHeaderLayoutCount();
        if (headerLayout == null) {
            headerLayout = new LinearLayout(view.getContext());
            if (orientation == LinearLayout.VERTICAL) {
                headerLayout.setOrientation(LinearLayout.VERTICAL);
                headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                headerLayout.setOrientation(LinearLayout.HORIZONTAL);
                headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            headerLayout.addView(view);
        }
        headerLayout.removeAllViews();
        headerLayout.addView(view);
        if (oldHeaderCount == 0 && getHeaderViewPosition() >= 0) {
            notifyItemInserted(getHeaderViewPosition());
        }
        return 1;
    }

    /**
     * Called only for holders that have a binding, just before pending bindings are executed.
     */
    public abstract void bindItem(VB binding, T item);

    public VB createBinding(int layout, ViewGroup parent) {
        // Needs the inflater saved in onCreateViewHolder; DataBindingUtil returns null for a
        // layout that is not a data-binding layout.
        return DataBindingUtil.inflate(inflater, layout, parent, false);
    }

    /**
     * The position here is the data index, not the adapter position; both tags store it so onClick
     * can look the item up again.
     */
    public void bindRecyclerView(app.ui.adapter.BindingViewHolder<VB> holder, T item, int position) {
        holder.itemView.setTag(ViewIds.tag_click, position);
        holder.itemView.setOnClickListener(this);

        // Child views are wired only when a child listener and at least one id are set; ids not
        // found in this row are skipped.
        if (childClickIds !=null && !childClickIds.isEmpty() && childClickListener != null){
            for (Integer id : childClickIds) {
                View view = holder.getView(id);
                if (view != null){
                    if (!view.isClickable()){
                        view.setClickable(true);
                    }
                    view.setTag(ViewIds.tag_click_child, position);
                    view.setOnClickListener(this);
                }
            }
        }
        // A row inflated without a binding has no variable to bind.
        if (holder.getBinding() != null) {
            bindItem(holder.getBinding(), item);
            holder.getBinding().executePendingBindings();
        }
    }

    @Override
    public void onBindViewHolder(app.ui.adapter.BindingViewHolder<VB> holder, int position) {
        // Wrapper rows hold fixed views and need no binding; every other type binds the item at
        // the adapter position minus the header count, so with a header position 3 binds item 2.
        switch (holder.getItemViewType()) {
            case EMPTY_VIEW:
            case HEADER_VIEW:
            case FOOTER_VIEW:
                return;
            case 0:
                bindRecyclerView(holder, getItem(position - getHeaderLayoutCount()), position - getHeaderLayoutCount());
                return;
            case DEFAULT_VIEW:
                bindRecyclerView(holder, getItem(position - getHeaderLayoutCount()), position - getHeaderLayoutCount());
                break;
            default:
                bindRecyclerView(holder, getItem(position - getHeaderLayoutCount()), position - getHeaderLayoutCount());
                return;
        }
    }

    public final int getDataSize() {
        return this.data == null ? 0 : data.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull app.ui.adapter.BindingViewHolder<VB> holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // Wrapper rows take the full width in a staggered grid, as resolveSpanSize gives them in a
        // grid.
        if (type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW) {
            setFullSpan(holder);
        }
    }


    public void setData(List<T> data) {
        // A null list becomes a new empty list, so data is never null after this call.
        this.data = data == null ? new ArrayList<>() : data;
        if (emptyLayout != null && getDataSize() == 0) {
            emptyEnabled = true;
        }
        notifyDataSetChanged();
    }

    /**
     * onItemClick runs on every click; onItemPreClick runs only when ClickGuard.isFastClick
     * returns false.
     */
    public final void dispatchItemClick(BaseDataAdapter adapter, T o, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(adapter, o, position);
            if (ClickGuard.isFastClick())return;
            itemClickListener.onItemPreClick(adapter,o,position);
        }
    }

    /**
     * Here the order is reversed from item clicks: onItemChildPreClick always runs, and
     * onItemChildClick only when ClickGuard.isFastClick returns false.
     */
    public final void dispatchChildClick(BaseDataAdapter adapter,View view, T o, int position) {
        if (childClickListener != null) {
            childClickListener.onItemChildPreClick(adapter, view, o, position);
            if (ClickGuard.isFastClick())return;
            childClickListener.onItemChildClick(adapter,view,o,position);
        }
    }

    /**
     * Returns the adapter so setters can be chained.
     */
    public BaseDataAdapter setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public BaseDataAdapter setChildClickListener(ItemChildClickListener childClickListener, Integer... childClickIds) {
        this.childClickListener = childClickListener;
        // The ids become a fixed-size list over the varargs and take effect on the next bind;
        // passing no ids turns child wiring off.
        this.childClickIds = Arrays.asList(childClickIds);
        return this;
    }

    /**
     * Both default methods hand the call to ItemClickDispatcher, so implementers override the ones
     * they need.
     */
    public interface ItemClickListener {
        default <T> void onItemClick(RecyclerView.Adapter adapter, T t, int position) {
            ItemClickDispatcher.invokeItemClick(this, adapter, t, position);
        }
        default <T> void onItemPreClick(RecyclerView.Adapter adapter, T t, int position) {
            ItemClickDispatcher.invokeItemClick(this, adapter, t, position);
        }
    }

    /**
     * Both default methods hand the call to ChildClickDispatcher; override them to react to child
     * clicks.
     */
    public interface ItemChildClickListener {
        default <T> void onItemChildClick(RecyclerView.Adapter adapter, View view, T t, int position) {
            ChildClickDispatcher.invokeChildClick(this, adapter, view, t, position);
        }
        default <T> void onItemChildPreClick(RecyclerView.Adapter adapter, View view, T t, int position) {
            ChildClickDispatcher.invokeChildClick(this, adapter, view, t, position);
        }
    }
}
