/*
 * Keeps a data-binding object alongside the row view of a BaseViewHolder, so an adapter creates
 * the binding once per row and reuses it on every bind.
 */
package com.belrivel.common.mvvm.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

public class HelperBindingViewHolder<Binding extends ViewDataBinding> extends BaseViewHolder {
    public Binding binding;

    public HelperBindingViewHolder(View view) {
        super(view);
    }

    public Binding getBinding() {
        return binding;
    }

    public void setBinding(Binding binding) {
        this.binding = binding;
    }
}
