package app.base;

import androidx.fragment.app.Fragment;

import b.o.j_2;

/**
 * Page logic created by BaseMvvmActivity and BaseMvvmFragment. bindView is called after the root
 * view reaches the binder.
 */
public interface PagePresenter extends j_2 {

    void attachFragmentManager(b.l.a.d_2 fragmentManager);

    void attachFragment(Fragment fragment);

    void initPresenter();

    /**
     * 用于绑定View，在布局创建完成后调用
     */
    void bindView();


}
