/*
 * Adapter for MultiItemEntity rows that registers no layout of its own, so every item type must be
 * added with addItemType before rows are created. Each row takes its type from its entity, 66666
 * for a missing entity, and binds the entity to BindingVariables.item.
 */
package app.ui.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.databinding.BindingVariables;

import java.util.List;

public class MultiItemBindingAdapter extends BaseDataAdapter<MultiItemEntity, ViewDataBinding> {

    public MultiItemBindingAdapter() {
        super(0, null, null);
    }

    public MultiItemBindingAdapter(LiveData<List<MultiItemEntity>> liveData, LifecycleOwner owner) {
        super(0, liveData, owner);
    }

    @Override
    public void bindItem(ViewDataBinding holder, MultiItemEntity entity) {
        holder.setVariable(BindingVariables.item, entity);
    }

    @Override
    public int getDefItemViewType(int position) {
        MultiItemEntity item = getItem(position);
        return item != null ? item.getItemType() : 66666;
    }
}
