/*
 * Fragment base on app.dialog.BaseFragment that inflates getLayoutId through data binding, makes
 * the fragment the binding's lifecycle owner and returns the binding root as the fragment view.
 * onViewCreated only forwards to super and is the hook that subclasses extend.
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

import app.dialog.BaseFragment;

/**
 *
 * 基于DataBinding的Fragment基类
 *
 */
public abstract class DataBindingFragment<DB extends ViewDataBinding>
        extends BaseFragment {

    public DB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false since the fragment manager attaches the root to the container.
        binding= DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public abstract int getLayoutId();
}
