/*
 * Non-cancelable login dialog bound to a LoginViewModel, with this fragment as the layout's
 * handler. A code request moves focus to phoneEdit, and editor action 6 on phoneEdit logs in when
 * allowed. A login result stores the token, asks RefreshUserInfo to reload user data and check
 * activity, passes the result to userObserver, and closes the dialog.
 */
package app.login.page;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.belrivel.common.network.entities.UserBaseResult;
import com.belrivel.common.service.RefreshUserInfo;
import com.belrivel.member.user.ui.AgreementActivity;
import com.belrivel.member.user.ui.login.LoginViewModel;

import app.base2.ActivityViewModelFragment;
import app.databinding3.LayoutIds;
import app.databinding4.LoginBindingBase;
import app.util.UserStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AdaptScreenUtils;

public class LoginFragment extends ActivityViewModelFragment<LoginViewModel, LoginBindingBase> {


    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_login;
    }

    public void focusPasswordField() {
        // When isFastClick() reports true the tap is ignored and no code is requested.
        if (isFastClick()) {
            return;
        }
        viewModel.requestCode();
        binding.codeEdit.clearFocus();
        binding.phoneEdit.setFocusable(true);
        binding.phoneEdit.requestFocus();
    }

    public void openAgreement() {
        launchActivity(AgreementActivity.class);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is used without a check, so the fragment must be shown as a dialog; its
        // window gets a fixed 280 by 318 pt size, converted to pixels by AdaptScreenUtils.
        Window dialogWindow = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = AdaptScreenUtils.pt2Px(280f);
        params.height = AdaptScreenUtils.pt2Px(318f);
        dialogWindow.setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setViewModel(viewModel);
        binding.setHandler(this);
        viewModel.loginResult.observe(this, loginResult -> {
            // The token is stored before the refresh calls and before the observer hears of the
            // login; dismiss() comes last.
            UserStore.setToken(loginResult.token);
            ARouter.getInstance().navigation(RefreshUserInfo.class).loadUserInfo();
            ARouter.getInstance().navigation(RefreshUserInfo.class).checkUserActive();

            Observer<UserBaseResult.UserBase> observer = userObserver;
            if (observer != null) {
                observer.onChanged(loginResult);
            }
            dismiss();
        });
        binding.phoneEdit.setOnEditorActionListener((v, actionId, event) -> {
            // getValue() is unboxed, so loginEnabled must hold a value; returning true marks every
            // editor action as handled, including ones that do nothing here.
            if (actionId == 6 && viewModel.loginEnabled.getValue()) {
                viewModel.login();
            }
            return true;
        });
        binding.codeEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Actions 5 and 4 both proceed only while codeButtonEnabled is set.
            if ((actionId == 5 || actionId == 4) && viewModel.codeButtonEnabled.getValue()) {
                focusPasswordField();
            }
            return true;
        });
    }


    /**
     * Optional hook set by the host; when null, the login result only updates the token and
     * triggers the user-info refresh.
     */
    public Observer<UserBaseResult.UserBase> userObserver;
}
