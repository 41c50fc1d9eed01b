/*
 * Adapts one data object into a single-row vlayout section. The adapter always reports exactly one
 * item, binds it through convert and then bindData, and sends root-view clicks back to onItemClick
 * through the view tag. Subclasses override bindData to fill their own layout. They either call
 * super to keep the click wiring or skip it and handle clicks themselves.
 */
package app.mall.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.List;

/**
 * layout数据绑定基类
 */
public class BaseItemAdapter<T> extends PrefetchRecyclerAdapter<T> {

    /**
     * onCreateLayoutHelper and getHelper return this same instance.
     */
    public SingleLayoutHelper helper = new SingleLayoutHelper();

    public BaseItemAdapter(int layout) {
        this(layout, null);
    }

    public BaseItemAdapter(int layout, List<T> data) {
        super(layout, data);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    public BaseLayoutHelper getHelper() {
        return helper;
    }

    /**
     * Pre-fills the recycled view pool with one holder, which matches the single row this adapter
     * reports.
     */
    public void attachRecyclerView(RecyclerView recyclerView) {
        super.prefillRecycledPool(recyclerView, 1);
    }

    /**
     * Holds the last non-null item passed to convert.
     */
    public T item;

    @Override
    public void convert(BaseViewHolder2 holder, T item) {
        // Null items are skipped entirely, so item keeps its previous value and bindData does not
        // run.
        if (item == null) return;
        this.item = item;
        bindData(holder, item);
    }

    public void bindData(BaseViewHolder2 holder, T t) {
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(t);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            // The tag set in bindData carries the bound item, and a view without a tag is ignored.
            onItemClick(v, (T) v.getTag());
        }
    }

    public void onItemClick(View view, T item) {

    }
}
