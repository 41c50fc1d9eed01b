/*
 * Fragment base that resolves its ViewModel class from the generic VM argument in onCreate and
 * takes the instance from the host activity's store. It shares that instance with the activity and
 * with sibling fragments. The ViewModel therefore already exists when onCreateView inflates the
 * binding.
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
 * 带有ViewModel的Fragment基类
 *
 */
public abstract class ViewModelFragment<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BindingSimpleFragment<DB> {

    public VM viewModel;

    public void initViewModel() {
        Class<VM> cls = GenericTypeUtils.getGenericClass(this);
        if (cls != null) {
            // getActivity() is non-null here because onCreate runs after the fragment is attached.
            viewModel = ViewModelProviders.of(getActivity()).get(cls);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
