/*
 * Installs a GenericBindingAdapter on a RecyclerView fed by LiveData, and can turn off item
 * animations. The adapter is created only when the view has none. Its LifecycleOwner is looked up
 * in order: the view's context, then the listener, then FragmentRegistry's current activity. The
 * click listener, an extra item type 2 layout and an empty view are configured before the adapter
 * is set.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import androidx.lifecycle.LiveData;

import com.belrivel.common.view.EmptyView;

import app.util.FragmentRegistry;

import java.util.List;

public class RecyclerViewUtils {
    
    /**
     * 为RecyclerView创建并设置数据适配器。
     *
     * @param recyclerView 目标RecyclerView
     * @param state        列表的数据状态
     * @param layoutResId  列表的布局ID
     * @param listener     列表的点击监听器
     * @param hideAnim     是否隐藏动画
     * @param emptyText    空数据时显示的文本
     * @param emptyIcon    空数据时显示的图标
     * @param headerLayout 类型为2的条目布局ID，为0时不添加
     */
    public static <T> void setupList(
            RecyclerView recyclerView,
            LiveData<List<T>> state,
            int layoutResId,
            BaseDataAdapter.ItemClickListener listener,
            boolean hideAnim,
            String emptyText,
            Drawable emptyIcon,
            int headerLayout
    ) {
        if (recyclerView == null) {
            return;
        }
        
        // 隐藏动画
        if (hideAnim) {
            // This runs on every call, even when the adapter already exists and the rest is
            // skipped.
            disableItemAnimations(recyclerView);
        }
        
        // 仅在RecyclerView尚无Adapter时创建
        if ((recyclerView.getAdapter() == null || recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof GenericBindingAdapter)
                && (GenericBindingAdapter) recyclerView.getAdapter() == null) {
            // Reached only when the view has no adapter, so later calls with a different listener,
            // header or empty view change nothing. The owner can stay null if none of the lookups
            // succeed.
            androidx.lifecycle.LifecycleOwner lifecycleOwner = null;
            if (recyclerView.getContext() instanceof androidx.lifecycle.LifecycleOwner) {
                lifecycleOwner = (androidx.lifecycle.LifecycleOwner) recyclerView.getContext();
            }
            if (lifecycleOwner == null && listener != null && listener instanceof androidx.lifecycle.LifecycleOwner) {
                lifecycleOwner = (androidx.lifecycle.LifecycleOwner) listener;
            }
            if (lifecycleOwner == null && FragmentRegistry.getCurrentSupportActivity() != null) {
                lifecycleOwner = FragmentRegistry.getCurrentSupportActivity();
            }
            
            // 创建新的Adapter
            GenericBindingAdapter<T, ?> adapter = new GenericBindingAdapter<>(layoutResId, state, lifecycleOwner);
            
            // 设置点击监听器
            if (listener != null) {
                // Without a listener the adapter keeps its own default for clicks.
                adapter.setItemClickListener(listener);
            }
            
            // 添加类型为2的条目布局
            if (headerLayout != 0) {
                // A header layout of 0 means no type 2 item is registered.
                adapter.addItemType(2, headerLayout);
            }
            
            // 设置空数据视图
            if (!TextUtils.isEmpty(emptyText) || emptyIcon != null) {
                // The empty view is built when either text or icon is given; with only an icon,
                // the empty text is still passed to setEmptyText.
                EmptyView emptyView = new EmptyView(recyclerView.getContext()).setEmptyText(emptyText);
                if (emptyIcon != null) {
                    emptyView.setEmptyImage(emptyIcon);
                }
                adapter.setEmptyView(emptyView);
            }
            
            // The adapter is attached only after it is fully configured, so its first layout
            // already has the listener, header and empty view.
            recyclerView.setAdapter(adapter);
        }
    }
    
    /**
     * 禁用RecyclerView的动画
     *
     * @param recyclerView 目标RecyclerView
     */
    public static void disableItemAnimations(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // Zero durations make adds, changes, moves and removals show at once.
        recyclerView.getItemAnimator().setAddDuration(0L);
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.getItemAnimator().setMoveDuration(0L);
        recyclerView.getItemAnimator().setRemoveDuration(0L);
        // Turning off change animations stops the crossfade that a changed item otherwise runs.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }
}
