/*
 * Describes a page presenter. Both MVVM bases attach it and call initPresenter, then call bindView
 * after the binder has its root view.
 */
package app.base;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.LifecycleObserver;

public interface PagePresenter extends LifecycleObserver {

    void attachFragmentManager(androidx.fragment.app.FragmentActivity fragmentManager);

    void attachFragment(Fragment fragment);

    void initPresenter();

    /**
     * 用于绑定View，在布局创建完成后调用
     */
    void bindView();


}
