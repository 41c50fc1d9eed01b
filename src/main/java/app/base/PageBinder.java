/*
 * Describes a page binder. Both MVVM bases call attachFragmentManager, attachFragment for
 * fragments, initBinder and getLayoutId in that order, and call attachRootView once the layout
 * exists.
 */
package app.base;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.LifecycleObserver;

/**
 * 提供页面布局并接收根View
 */
public interface PageBinder extends LifecycleObserver {

    void attachFragmentManager(androidx.fragment.app.FragmentActivity fragmentManager);

    void attachFragment(Fragment fragment);

    int getLayoutId();

    void initBinder();

    /**
     * 布局创建完成后传入根View
     */
    void attachRootView(View rootView);


}
