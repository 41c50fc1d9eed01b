/*
 * Mall tab fragment that supplies its tab label and icons and links a MallWidgetImpl view binder
 * to a MallModelImpl model.
 */
package mall.home.fragment;

import com.belrivel.member.mall.ui.main.MallModelImpl;
import com.belrivel.member.mall.ui.main.MallWidgetImpl;

import app.base.BaseFragment;
import app.base.BaseMvvmFragment;
import mall.module.AppDrawable;

public class MallFragment extends BaseMvvmFragment<MallModel,MallView> {

    public static MallFragment newInstance() {
        return new MallFragment();
    }

    /**
     * 返回tab菜单
     *
     * @return BaseFragment.TabEntity
     */
    @Override
    public com.flyco.tablayout.listener.CustomTabEntity createTabEntity() {
        BaseFragment.TabEntity tabEntity = new BaseFragment.TabEntity("铺子", AppDrawable.icon_tab_mall,
                AppDrawable.icon_tab_mall_unselected);
        return tabEntity;
    }

    @Override
    public void onPermissionResult(int requestCode, String... perms) {

    }

    @Override
    public void initView() {

    }

    @Override
    public MallModel createPresenter() {
        // The model reaches the widget only if binder already holds a MallWidgetImpl when this
        // runs, so the binder has to be created before the presenter.
        MallModelImpl model=new MallModelImpl();
        if(binder instanceof MallWidgetImpl){
            ((MallWidgetImpl) binder).setModel(model);
        }
        return model;
    }

    @Override
    public MallView createBinder() {
        return new MallWidgetImpl();
    }

}
