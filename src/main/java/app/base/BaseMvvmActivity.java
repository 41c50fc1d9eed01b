/*
 * Joins a page binder and a page presenter to an activity, in a fixed order. Both are created,
 * attached to the activity and initialized. Then initExtras() runs, then super.onCreate.
 * setContentView with the binder's layout then passes the root view to the binder, calls the
 * presenter's bindView() and calls onViewBound(). Only after that are both registered as lifecycle
 * observers.
 */
package app.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class BaseMvvmActivity<P extends PagePresenter, B extends PageBinder> extends BaseActivity {

    public P presenter;

    public B binder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When onCreate runs again on an instance that already has a binder, the old pair is
        // removed as observers first, so no observer is registered twice.
        if (binder != null) {
            getLifecycle().removeObserver(binder);
            getLifecycle().removeObserver(presenter);
        }
        binder = createBinder();
        binder.attachFragmentManager(this);
        binder.initBinder();

        presenter = createPresenter();
        presenter.attachFragmentManager(this);
        presenter.initPresenter();


        // initExtras() runs before super.onCreate. Fields that BaseActivity.onCreate fills from
        // the route are therefore not yet set here.
        initExtras();

        super.onCreate(savedInstanceState);

        setContentView(binder.getLayoutId());

        getLifecycle().addObserver(binder);
        getLifecycle().addObserver(presenter);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        B binder = this.binder;
        // While binder is still null, this only sets the layout and skips the binder and presenter
        // steps.
        if (binder != null) {
            binder.attachRootView(getWindow().getDecorView());
            presenter.bindView();
            onViewBound();
        }
    }

    public void initExtras() {

    }

    public void onViewBound() {

    }

    public abstract P createPresenter();

    public abstract B createBinder();

}
