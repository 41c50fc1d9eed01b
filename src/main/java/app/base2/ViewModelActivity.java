/*
 * Activity base that creates the ViewModel, scoped to this activity, after the data-binding layout
 * is set. Its class is the subclass's generic VM argument. If that class can't be resolved,
 * viewModel stays null.
 */
package app.base2;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

/**
 *
 * 基于DataBinding和ViewModel的Activity基类
 *
 */
public abstract class ViewModelActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends DataBindingActivity<DB> {

    public VM viewModel;

    public VM getViewModel(){
        return viewModel;
    }

    public void initViewModel() {
        Class<VM> cls = GenericTypeUtils.getGenericClass(this);
        if (cls != null) viewModel = ViewModelProviders.of(this).get(cls);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }
}
