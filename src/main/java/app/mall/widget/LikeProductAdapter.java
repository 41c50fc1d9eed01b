/*
 * Shows caller-supplied data items, or an empty placeholder, followed by a header row and liked
 * products. setNewData and setProducts each store their own part and rebuild the whole list
 * through combineLists, so they can be called in either order. A default click handler passes
 * clicks on types below 4 to the external listener and opens the commodity detail route for type 5
 * products.
 */
package app.mall.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belrivel.common.network.entities.EmptyBean;
import com.belrivel.common.network.entities.ProductEntity;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.ItemClickDispatcher;
import app.ui.adapter.MultiItemBindingAdapter;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import mall.module.LayoutIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LikeProductAdapter extends MultiItemBindingAdapter {
    public List<MultiItemEntity> headerItems = new ArrayList<>();
    public List<MultiItemEntity> dataItems = new ArrayList<>();
    public EmptyBean emptyData = new EmptyBean();
    /**
     * External listener; setItemClickListener stores it here and leaves the constructor's default
     * handler in place.
     */
    public ItemClickListener clickListener;

    public LikeProductAdapter() {
        // Type 3 is the empty layout, 4 the header row and 5 a product card, matching the types
        // assigned in setProducts.
        addItemType(3, LayoutIds.empty_like_layout);
        addItemType(4, LayoutIds.like_header_layout);
        addItemType(5, LayoutIds.like_item_layout);

        //默认适配
        itemClickListener = new ItemClickListener() {
            @Override
            public <T> void onItemPreClick(RecyclerView.Adapter adapter, T item, int position) {
                if (item instanceof MultiItemEntity) {
                    int itemType = ((MultiItemEntity) item).getItemType();
                    // Types below 4, including the empty entry, go to the external listener if one
                    // is set; the header (4) matches no case and does nothing.
                    if (itemType < 4) {
                        if (getClickListenerOf(LikeProductAdapter.this) != null) {
                            getClickListenerOf(LikeProductAdapter.this).onItemPreClick(adapter, item, position);
                        }
                        return;
                    }
                    switch (itemType) {
                        case 5:
                            if (item instanceof ProductEntity) {
                                ARouter.getInstance().build("/mall/commodity/detail")
                                        .withString("itemId", ((ProductEntity) item).itemId)
                                        .navigation(getContextOf(LikeProductAdapter.this));
                            }
                            break;
                    }
                }
            }

            @Override
            public <T> void onItemClick(RecyclerView.Adapter adapter, T item, int position) {
                ItemClickDispatcher.invokeItemClick(this, adapter, item, position);
            }
        };
    }

    @Override
    public void setNewData(List<MultiItemEntity> newData) {
        dataItems = newData;
        if (newData == null || newData.isEmpty()) {
            // The singleton list captures the current emptyData, so setEmptyMessage or
            // setEmptyText only take effect on the next setNewData call.
            dataItems = Collections.singletonList(emptyData);
        }
        combineLists(dataItems, headerItems);
    }

    public void setProducts(List<ProductEntity> products) {
        if (products != null && !products.isEmpty()) {
            headerItems.clear();
            // Anonymous entry whose only role is to report type 4 so that it renders as the
            // header.
            headerItems.add(new ProductEntity() { //header
                @Override
                public int getItemType() {
                    return 4;
                }
            });
            // Runs synchronously on the calling thread, tagging each product as type 5 and cycling
            // through six colours, e.g. index 7 gets colors[1]; the caller's product objects are
            // changed in place.
            Observable.range(0, products.size()).subscribe((Consumer<Integer>) integer -> {
                products.get(integer).itemType = 5;
                products.get(integer).bgColor = ProductEntity.colors[integer % 6];
            }).dispose();
            headerItems.addAll(products);
        } else {
            // Without products the header is dropped too, leaving only the data items.
            headerItems.clear();
        }
        combineLists(dataItems, headerItems);

    }

    public void setEmptyMessage(String message, int icon) {
        emptyData = new EmptyBean(icon, message);
    }

    public void setEmptyText(String message) {
        emptyData = new EmptyBean(message);
    }

    public final void combineLists(List<MultiItemEntity> list1, List<MultiItemEntity> list2) {
        // Data items come first, then the header and products; e.g. 2 data items and 3 products
        // give 6 entries, always in a fresh list.
        List<MultiItemEntity> list = new ArrayList<>();
        if (list1 != null) {
            list.addAll(list1);
        }
        if (list2 != null) {
            list.addAll(list2);
        }
        super.setNewData(list);
    }

    @Override
    public BaseDataAdapter setItemClickListener(ItemClickListener itemClickListener) {
        return setClickListener(itemClickListener);
    }

    public LikeProductAdapter setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public static Context getContextOf(LikeProductAdapter adapter) {
        return adapter.context;
    }

    public static ItemClickListener getClickListenerOf(LikeProductAdapter adapter) {
        return adapter.clickListener;
    }
}
