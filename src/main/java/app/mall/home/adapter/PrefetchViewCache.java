/*
 * Builds and binds a view holder in advance for a one-item list, then hands its item view to
 * RecyclerView when a view of that type is requested. prefetch creates the holder through the
 * adapter, links it to its layout params, binds the item, flags it and stores it keyed by view
 * type. getViewForPositionAndType looks up the same key whatever the position.
 */
package app.mall.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PrefetchViewCache extends RecyclerView.ViewCacheExtension {
    public final Map<String, RecyclerView.ViewHolder> holders = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public void prefetch(RecyclerView recyclerView, BaseItemAdapter adapter, List list) {
        if(list==null||list.isEmpty()){
            return;
        }
        // Only a list of exactly one item is prefetched; a null, empty or longer list returns
        // before setNewData.
        if (list.size()!=1){
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            int viewType = adapter.getItemViewType(i);
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, viewType);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

            try {
                // RecyclerView finds a child's holder through this private layout-params field,
                // and the holder made here was never laid out by RecyclerView, so the field is
                // filled in by hand.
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
            holders.put(keyFor(list.get(i), viewType), holder);
        }
        adapter.setNewData(list);
    }

    @Override
    public View getViewForPositionAndType(RecyclerView.Recycler recycler, int position, int type) {
        RecyclerView.ViewHolder holder = holders.get("" + type);
        if (holder != null && holder.itemView != null) {
            LogUtils.a("android-" + type, new Object[]{position + " ----  " + type + " ---- getViewForPositionAndType"});
            return holder.itemView;
        }
        return null;
    }

    /**
     * The value is ignored, so the key is the type alone, such as "1000". A later prefetch of the
     * same type replaces the earlier holder.
     */
    public String keyFor(Object value, int type) {
        return "" + type;
    }
}
