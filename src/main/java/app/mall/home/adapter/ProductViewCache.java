/*
 * Creates and binds a holder for every product in a list in advance, then serves their item views
 * to RecyclerView by adapter position. prefetch clears earlier holders and builds each new one
 * through the adapter. It links each holder to its layout params, binds the item, flags it and
 * stores it under a position key, then gives the list to the adapter. getViewForPositionAndType
 * returns the stored view for a position, or null so that RecyclerView creates one itself.
 */
package app.mall.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.network.entities.ProductEntity;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProductViewCache extends RecyclerView.ViewCacheExtension {
    public final Map<String, RecyclerView.ViewHolder> holders = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public void prefetch(RecyclerView recyclerView, PrefetchRecyclerAdapter adapter, List<ProductEntity> list) {
        // Earlier holders are dropped first, so only views from the latest list are served; list
        // must not be null.
        holders.clear();
        for (int i = 0; i < list.size(); i++) {
            int viewType = adapter.getItemViewType(i);
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, viewType);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            try {
                Field field = RecyclerView.LayoutParams.class.getDeclaredField("mViewHolder");
                field.setAccessible(true);
                field.set(lp, holder);
                holder.itemView.setLayoutParams(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter.convert((BaseViewHolder2) holder, list.get(i));

            try {
                Class<?>[] paramTypes = new Class<?>[]{Integer.TYPE};
                Method method = RecyclerView.ViewHolder.class.getDeclaredMethod("addFlags", paramTypes);
                method.setAccessible(true);
                method.invoke(holder, 4);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Keyed by index i rather than by view type, so the first product is stored under
            // "0-".
            holders.put(keyFor(list.get(i), i), holder);
        }
        adapter.setNewData(list);
    }

    @Override
    public View getViewForPositionAndType(RecyclerView.Recycler recycler, int position, int type) {
        // Looks up the same key prefetch stored, for example "2-".
        RecyclerView.ViewHolder holder = holders.get(keyFor(null, position));
        // The type argument only feeds the log; a position past the prefetched list finds no key
        // and returns null.
        if (holder != null && holder.itemView != null) {
            LogUtils.a("android-" + type, new Object[]{position + " ----  " + type + " ---- getViewForPositionAndType"});
            return holder.itemView;
        }
        return null;
    }

    public String keyFor(ProductEntity value, int position) {
        return position + "-";
    }
}
