/*
 * Base list adapter that inflates each row through data binding and gives subclasses that row's
 * binding for every item. createBaseViewHolder inflates the layout and stores the binding in a
 * HelperBindingViewHolder. convert later passes the stored binding and the item to bindItem, then
 * flushes the changes.
 */
package com.belrivel.common.mvvm.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 基于DataBinding的Adapter,子类实现 bindItem 绑定数据
 *
 * @param <T>
 * @param <Binding>
 */
public abstract class HelperDataBindingAdapter<T, Binding extends ViewDataBinding> extends BaseQuickAdapter<T, HelperBindingViewHolder<Binding>> {

    protected HelperDataBindingAdapter() {
        // Passes layout id 0 to the base adapter; createBaseViewHolder inflates whatever
        // layoutResId it is handed.
        super(0);
    }


    @Override
    public void convert(HelperBindingViewHolder<Binding> helper, T item) {
        bindItem(helper.getBinding(), item);
        // Applies the values set in bindItem now, so the row shows them when it is drawn and not
        // one frame later.
        helper.getBinding().executePendingBindings();
    }

    @Override
    public HelperBindingViewHolder<Binding> createBaseViewHolder(ViewGroup parent, int layoutResId) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        View view;
        // DataBindingUtil.inflate returns null for a layout without a data-binding root; the view
        // then comes from getItemView and the holder keeps a null binding.
        if (binding == null) {
            view = getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
        }

        HelperBindingViewHolder holder = new HelperBindingViewHolder(view);
        holder.setBinding(binding);

        return holder;
    }

    public abstract void bindItem(final Binding binding, final T model);

}
