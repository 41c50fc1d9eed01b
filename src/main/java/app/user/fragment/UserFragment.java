/*
 * Runs the personal center tab: it binds the UserViewModel and itself as presenter, and sends a
 * user who is not logged in to the login route. It also asks the view model to refresh the user
 * info each time the fragment resumes. Its click handlers open the order list or the QR code
 * dialog, and createTabEntity supplies the tab's label and icons.
 */
package app.user.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.member.user.ui.userfragment.UserViewModel;

import app.base2.ViewModelFragment;
import app.dialog.ConfirmDialog;
import app.base.BaseFragment;
import app.databinding3.Drawables;
import app.databinding3.LayoutIds;
import app.databinding4.UserFragmentBinding;

/**
 * 个人中心
 */
public class UserFragment extends ViewModelFragment<UserViewModel, UserFragmentBinding> {

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_user;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setPresenter(this);
        binding.setViewModel(viewModel);

        // The check runs after binding, so the view is set up even when the user is sent to log
        // in.
        if(!isLogin()){
            navigate("/user/loginregister");
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        viewModel.refreshUserInfo();
    }
    public void navigateToOrders(int tabIndex) {
        // tabIndex is passed as the "tab" extra of the order list route.
        ARouter.getInstance().build("/mall/order/list").withInt("tab", tabIndex).navigation(getContext());
    }
    public void onQrCodeClick() {
        // isFastClick drops rapid repeat taps, so the QR dialog is not opened twice.
        if (super.isFastClick()) return;
        QrCodeFragment.showFromFragment(this);
    }

    public void logout(){
        ConfirmDialog.showChargePhoneDialog();
    }

    @Override
    public com.flyco.tablayout.listener.CustomTabEntity createTabEntity() {
        return new BaseFragment.TabEntity("我的", Drawables.icon_tab_my, Drawables.icon_tab_my_unselect);
    }
}
