/*
 * Adds a ViewModel to the data-binding fragment: its class comes from the subclass's generic VM
 * argument, and the instance comes from the host activity's ViewModel store. Fragments and the
 * activity that ask for the same class therefore share one object. The lookup runs in
 * onViewCreated, so viewModel is null before then.
 */
package app.base2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

/**
 *
 * 在DataBindingFragment基础上使用ViewModel
 *
 */
public abstract class ActivityViewModelFragment<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends DataBindingFragment<DB> {

    public VM viewModel;

    public void initViewModel() {
        Class<VM> cls = GenericTypeUtils.getGenericClass(this);
        if (cls != null) {
            // 与所在Activity共享ViewModel
            viewModel = ViewModelProviders.of(getActivity()).get(cls);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the binding inflated in onCreateView already exists when viewModel
        // is assigned.
        initViewModel();
    }
}
