/*
 * DialogFragment base that applies the MyDialog style in onCreate and starts activities,
 * optionally passing a bundle. Toast, navigation, login, error and fast-click checks go to
 * ViewDelegate, with this fragment passed in as the view.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.StyleRes;
import app.base.BaseActivity;
import app.base.BaseView;
import app.base.ViewDelegate;

public class BaseFragment extends DialogFragment implements BaseView {

    public void launchActivity(Class<?> activityClass) {
        launchActivityWithBundle(activityClass, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL. setStyle has to run before the dialog is
        // created, which onCreate guarantees.
        setStyle(0, StyleRes.MyDialog);
    }

    public void launchActivityWithBundle(Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent(getContext(), activityClass);
        if (bundle != null) {
            // The bundle is stored whole under the "bundle" extra, not merged, so the started
            // activity reads it with getBundleExtra("bundle").
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showToast(String message) {
        ViewDelegate.showToast(this, message);
    }

    @Override
    public void navigate(String routerPath) {
        ViewDelegate.navigate(this, routerPath);
    }

    @Override
    public boolean isLogin() {
        return ViewDelegate.isLogin(this);
    }

    @Override
    public void showError(String error) {
        ViewDelegate.showError(this, error);
    }

    @Override
    public boolean isFastClick() {
        return ViewDelegate.isFastClick(this);
    }
}
