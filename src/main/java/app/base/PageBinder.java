package app.base;

import android.view.View;

import androidx.fragment.app.Fragment;

import b.o.j_2;

/**
 * 提供页面布局并接收根View
 */
public interface PageBinder extends j_2 {

    /**
     * Both base classes pass in the host activity. attachFragment is called only by
     * BaseMvvmFragment.
     */
    void attachFragmentManager(b.l.a.d_2 fragmentManager);

    void attachFragment(Fragment fragment);

    int getLayoutId();

    void initBinder();

    /**
     * 布局创建完成后传入根View
     */
    void attachRootView(View rootView);


}
