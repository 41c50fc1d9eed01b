package app.ui.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 ViewHolder，用于 Adapter 中的数据绑定操作。
 */
public class BindingViewHolder<Binding extends ViewDataBinding>
        extends RecyclerView.ViewHolder {
    
    /**
     * 使用 SparseArray 缓存子 View 响应的实例
     */
    public final SparseArray<View> viewCache = new SparseArray<>();
    public Binding binding;
    
    /**
     * 构造方法。
     *
     * @param view 当前的 view
     */
    public BindingViewHolder(View view) {
        super(view);
    }
    
    /**
     * 获取条目视图对应的 Binding，首次调用时创建。
     *
     * @return Binding
     */
    public Binding getBinding() {
        if (binding == null) {
            try {
                // If creation throws, the error is only printed. binding stays null, the caller
                // receives null, and the next call tries again.
                binding = androidx.databinding.DataBindingUtil.bind(this.itemView);
            }
            catch (Throwable throwable) {
                //防止出现 Binding 初始化失败的问题
                throwable.printStackTrace();
            }
        }
        return binding;
    }
    
    public void setBinding(Binding binding) {
        this.binding = binding;
    }
    
    /**
     * 获取 View
     *
     * @param viewId view id
     * @param <T>    View 子类
     * @return 对应 id 的 View
     */
    public <T extends View> T getView(int viewId) {
        // Lookups are cached per id for this item view. A missing id stores null, so it is
        // searched again on every call.
        View child = viewCache.get(viewId);
        if (child == null) {
            child = itemView.findViewById(viewId);
            viewCache.put(viewId, child);
        }
        // The cast is unchecked, so asking for the wrong View type fails at the caller with
        // ClassCastException.
        return (T) child;
    }
}
