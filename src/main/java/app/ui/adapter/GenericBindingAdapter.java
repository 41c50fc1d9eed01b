/*
 * Binds each element of a LiveData list to one data-binding variable, BindingVariables.item unless
 * the public field is reassigned. With at most one registered layout every row uses type 66666,
 * the type the base constructor registers for a nonzero layout; with more, elements implementing
 * MultiItemEntity supply their own type, and others fall back to 66666.
 */
package app.ui.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.LiveData;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.databinding.BindingVariables;

import java.util.List;

public class GenericBindingAdapter<T, K extends ViewDataBinding> extends BaseDataAdapter<T, K> {

    public int bindingVariable = BindingVariables.item;

    public GenericBindingAdapter(int layout, LiveData<List<T>> liveData, LifecycleOwner owner) {
        super(layout,liveData,owner);
    }

    @Override
    public void bindItem(K binding, T item) {
        binding.setVariable(bindingVariable, item);
    }

    @Override
    public int getDefItemViewType(int position) {
        if (itemTypes.size() <= 1){
            return 66666;
        }
        T o = getItem(position);
        if (o instanceof MultiItemEntity){
            return ((MultiItemEntity) o).getItemType();
        }
        return 66666;
    }
}
