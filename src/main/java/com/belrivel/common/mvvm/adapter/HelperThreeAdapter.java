/*
 * Multi-type list adapter that maps item types 1, 2 and 3 to the three layouts given to the
 * constructor; registerItemType can add more types. Rows are inflated through data binding in
 * createBaseViewHolder. convert sets the entity as the item variable, lets bindEntity add extras,
 * then flushes the binding. setItemClickCallback forwards row clicks together with the item at the
 * clicked position.
 */
package com.belrivel.common.mvvm.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import app.databinding.BindingVariables;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.ui.adapter.BaseDataAdapter;

import java.util.ArrayList;

/**
 * 支持3布局的Item绑定
 */

public class HelperThreeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, HelperBindingViewHolder<ViewDataBinding>> {

    public HelperThreeAdapter(int oneLayoutId, int twoLayoutId, int threeLayoutId) {
        // Starts with an empty list; items are supplied later through the base adapter.
        super(new ArrayList<>());
        // An entity's item type picks its layout, so each entity must report 1, 2, 3 or a type
        // added through registerItemType.
        addItemType(1, oneLayoutId);
        addItemType(2, twoLayoutId);
        addItemType(3, threeLayoutId);
    }

    public void registerItemType(int type, int layoutResId) {
        addItemType(type, layoutResId);
    }

    @Override
    public void convert(HelperBindingViewHolder<ViewDataBinding> helper, MultiItemEntity item) {
        // Every layout gets the entity under the item variable id, as the other list adapters pass
        // it, before bindEntity runs, so subclasses only set extra fields.
        helper.getBinding().setVariable(BindingVariables.item, item);
        bindEntity(helper.getBinding(), item);
        helper.getBinding().executePendingBindings();
    }

    @Override
    public HelperBindingViewHolder<ViewDataBinding> createBaseViewHolder(ViewGroup parent, int layoutResId) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        View view;
        // A layout without a data-binding root yields a null binding, and the view is then
        // inflated through getItemView.
        if (binding == null) {
            view = getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
        }

        HelperBindingViewHolder holder = new HelperBindingViewHolder(view);
        holder.setBinding(binding);

        return holder;
    }


    public void bindEntity(ViewDataBinding binding, MultiItemEntity item) {

    }

    public void setItemClickCallback(BaseDataAdapter.ItemClickListener clickListener) {
        // The listener is checked at click time, so passing null installs a handler that ignores
        // every click.
        setOnItemClickListener((adapter, view, position) -> {
            if (clickListener != null)
                clickListener.onItemPreClick(adapter, getItem(position), position);
        });
    }

}
