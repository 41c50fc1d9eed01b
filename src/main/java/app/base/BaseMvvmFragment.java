/*
 * Joins a page binder and a page presenter to a fragment. onCreateView creates both, attaches them
 * to the host activity and to the fragment, initializes them, runs initExtras(), registers both on
 * the fragment lifecycle and inflates the binder's layout. onViewCreated then passes the root view
 * to the binder, calls the presenter's bindView() and calls initView(), in that order.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseMvvmFragment<P extends PagePresenter, B extends PageBinder> extends BaseFragment {

    public P presenter;
    public B binder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // When the view is recreated, the previous pair is removed as observers before new ones
        // replace them, so observers do not pile up.
        if (binder != null) {
            getLifecycle().removeObserver(binder);
            getLifecycle().removeObserver(presenter);
        }

        binder = createBinder();
        binder.attachFragmentManager(getActivity());
        binder.attachFragment(this);
        binder.initBinder();

        presenter = createPresenter();
        presenter.attachFragmentManager(getActivity());
        presenter.attachFragment(this);
        presenter.initPresenter();

        initExtras();

        // The pair is registered on the fragment's own lifecycle, not on the view's lifecycle.
        getLifecycle().addObserver(binder);
        getLifecycle().addObserver(presenter);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(binder.getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binder.attachRootView(view);
        presenter.bindView();
        initView();
    }

    public void initExtras() {

    }

    public abstract void initView();

    public abstract B createBinder();

    public abstract P createPresenter();

}
