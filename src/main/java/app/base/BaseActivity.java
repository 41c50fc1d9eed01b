/*
 * Gives every screen a shared base: it adapts resource metrics on each getResources() call, keeps
 * one lazily created loading dialog, and shares one lazily fetched InputMethodManager among the
 * keyboard helpers. onCreate reads the isFullScreen() and isImmersive() overrides after
 * super.onCreate and sets the status-bar mode from them. The BaseView methods pass this activity
 * to ViewDelegate.
 */
package app.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import app.StringRes;
import app.dialog.LoadingDialog;
import app.util.DisplayUtils;

public class BaseActivity extends androidx.appcompat.app.AppCompatActivity implements BaseView {
    /**
     * Stays true until the first onResume() runs through BaseActivity. A subclass that overrides
     * onResume must read it before calling super.onResume(), because after that call it is already
     * false.
     */
    public boolean firstResume = true;
    /**
     * Built on the first showLoading() call and then reused by every later show and dismiss.
     */
    public LoadingDialog loadingDialog;
    /**
     * Each keyboard helper fetches this from the system on first use, so any of them can be called
     * first.
     */
    public InputMethodManager inputMethodManager;


    /**
     * The extras are put under the key "bundle", so the target activity reads them back with
     * getBundleExtra("bundle"). A null bundle starts the activity with no extra.
     */
    public void navigate(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    public void setLightStatusBar(boolean darkIcons) {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, darkIcons);
    }

    public void dismissLoading() {
        // Once the activity is finishing or destroyed, the dialog's window may already be
        // detached, so dismissing it is skipped.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideKeyboard() {
        try {
            if (inputMethodManager == null) {
                inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            }
            // Uses the focused view's window token when one exists. When nothing has focus it
            // falls back to the decor view's token, so the keyboard is hidden either way. Any
            // error is only printed.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            } else {
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 让状态栏透明
     */
    public void setTransparentStatusBar() {
        // Below API 19 the window is left as it is.
        if (Build.VERSION.SDK_INT < 19) {
            ///版本兼容处理
        } else {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (Build.VERSION.SDK_INT >= 23) {
                    // The existing flags are masked so that only the light-status-bar bit
                    // survives, which keeps dark icons if they were set. The two layout flags are
                    // then added so content draws behind the bar. Any other system-UI flags set
                    // earlier are dropped.
                    window.getDecorView().setSystemUiVisibility((window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // API 19 and 20 have no setStatusBarColor, so a translucent status bar is used
                // instead.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    @Override
    public Resources getResources() {
        // Every call re-applies width adaptation to a design width of 375 and then fixes the
        // scaled density. Because of this, each resource lookup through the activity sees the
        // adapted metrics, even if something reset them in between.
        Resources result = super.getResources();
        com.blankj.utilcode.util.AdaptScreenUtils.adaptWidth(result, 375);
        DisplayUtils.fixScaledDensity(result);
        return result;
    }

    public void showLoading() {
        try {
            // The dialog is created once. It cannot be closed by touching outside it, and its
            // message comes from StringRes.loading. Any failure while showing it is printed and
            // swallowed.
            if (loadingDialog == null) {
                LoadingDialog.Builder mBuilder = new LoadingDialog.Builder(this);
                mBuilder.setCanceledOnTouchOutside2(false);
                mBuilder.setMessageRes(StringRes.loading);
                loadingDialog = mBuilder.create();
            }
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hideSoftInput(View view) {
        // A null view is a no-op.
        if (view == null) {
            return;
        }
        try {
            if (inputMethodManager == null) {
                inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showKeyboard() {
        try {
            if (inputMethodManager == null) {
                inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            }
            // getCurrentFocus() may be null here. Any resulting error is caught and printed.
            inputMethodManager.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public boolean isImmersive() {
        return false;
    }

    /**
     * Subclasses return true to hide the status bar.
     */
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fills the @Autowired fields from the route's extras before any subclass reads them.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        // The window flags are applied after super.onCreate, so a subclass that calls
        // setContentView after super.onCreate already sees them.
        if (isFullScreen()) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The bar is made transparent first, then switched to dark icons.
        if (isImmersive()) {
            setTransparentStatusBar();
            setLightStatusBar(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        }
    }

    public void showSoftInput(View view) {
        try {
            if (inputMethodManager == null) {
                inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            }
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void navigate(Class clazz) {
        navigate(clazz, null);
    }

    public BaseActivity getSelf() {
        return this;
    }

    /**
     * Each BaseView method below passes this activity to the matching ViewDelegate helper.
     */
    @Override
    public void showToast(String text) {
        ViewDelegate.showToast(this, text);
    }

    @Override
    public void navigate(String path) {
        ViewDelegate.navigate(this, path);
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
