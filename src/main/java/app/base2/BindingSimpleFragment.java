/*
 * Fragment base on app.base.BaseFragment that inflates its layout through data binding in
 * onCreateView and exposes the binding to subclasses. The layout comes from getLayoutId, and the
 * fragment itself is the binding's lifecycle owner.
 */
package app.base2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.BaseFragment;

/**
 *
 * 简单的DataBinding的Fragment基类
 *
 */
public abstract class BindingSimpleFragment<DB extends ViewDataBinding>
        extends BaseFragment {

    public DB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding=DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    public abstract int getLayoutId();
}
