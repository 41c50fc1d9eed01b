/*
 * Activity base that sets its content view from a data-binding layout chosen by getLayoutId and
 * keeps the binding in a public field.
 */
package app.base2;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.BaseActivity;

/**
 *
 * 基于DataBinding的Activity基类
 *
 */
public abstract class DataBindingActivity<DB extends ViewDataBinding> extends BaseActivity {

    public DB binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is null until this onCreate returns, so subclasses must call super before using
        // it.
        binding= DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
    }

    public abstract int getLayoutId();

    @Override
    public boolean isImmersive() {
        return true;
    }
}
