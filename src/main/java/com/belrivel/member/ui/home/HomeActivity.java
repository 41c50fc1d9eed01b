/*
 * Main screen with four tabs, each a fragment from the news, chat, mall and user module services
 * found through ARouter, in that order. On creation it builds the tabs, registers push alias and
 * tags for a signed-in user, checks for updates and may show a welcome dialog. Tabs switch by
 * hiding the current fragment and showing or adding the chosen one, tracked by currentIndex. The
 * "tab" and "index" extras of the starting or a new intent pick a tab and pass the index to its
 * fragment. Back must be pressed twice within two seconds to finish, and activity results go to
 * the current tab's fragment.
 */
package com.belrivel.member.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.belrivel.common.ChatModule;
import com.belrivel.common.MallModule;
import com.belrivel.common.NewsModule;
import com.belrivel.common.UserModule;
import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.common.utils.AppUpdateUtils;
import com.belrivel.member.R;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.util.ObjectSink;
import app.util.ToastUtils;
import app.util.UserStore;
import app.welcome.dialog.WelcomeDialog;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * app 入口页
 */
@Route(path = "/main/index")
public class HomeActivity extends BaseActivity {

    public CommonTabLayout tabLayout;
    public ArrayList<BaseFragment> fragments;
    /**
     * Index into fragments of the visible tab; it starts at 0, matching the first fragment placed
     * by initTabs.
     */
    public int currentIndex;
    public io.reactivex.disposables.CompositeDisposable disposable;

    @Autowired(name = "tab")
    public int tabIndex = 0;

    @Autowired(name = "index")
    public int targetIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // 在恢复状态前先给 extras 设置类加载器
            bundle.setClassLoader(HomeActivity.class.getClassLoader());
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The "tab" extra is read again here with a default of -1, so without it selectTab does
        // nothing and the first tab stays shown.
        tabIndex = getIntent().getIntExtra("tab", -1);
        disposable = new io.reactivex.disposables.CompositeDisposable();
        initTabs();
        // Alias and tag are set only when a token is stored, and each only when its code is
        // non-empty.
        if (!TextUtils.isEmpty(UserStore.getToken())) {
            UserInfoResult.Data userInfo = UserStore.getUserInfo();
            if (!TextUtils.isEmpty(userInfo.memberCode)) {
                ObjectSink.ignore(userInfo.memberCode);
                JPushInterface.setAlias(this, 1, userInfo.memberCode);
            }
            if (!TextUtils.isEmpty(userInfo.dealerCode)) {
                HashSet<String> dealerTag = new HashSet<>();
                dealerTag.add(userInfo.dealerCode);
                ObjectSink.ignore(userInfo.dealerCode);
                JPushInterface.setTags(this, 2, dealerTag);
            }
        }

        AppUpdateUtils.checkUpdate();
        boolean show = getIntent().getBooleanExtra("showWelcomeDialog", false);
        if (show) {
            WelcomeDialog dialog = new WelcomeDialog();
            dialog.show(getSupportFragmentManager(), "welcome");
        }
    }

    public final void initTabs() {
        ChatModule imService = ARouter.getInstance().navigation(ChatModule.class);
        MallModule mallService = ARouter.getInstance().navigation(MallModule.class);
        UserModule userService = ARouter.getInstance().navigation(UserModule.class);
        NewsModule newsModule = ARouter.getInstance().navigation(NewsModule.class);
        fragments = new ArrayList<>();
        fragments.add(newsModule.getFragment());
        fragments.add(imService.getFragment());
        fragments.add(mallService.getFragment());
        fragments.add(userService.getFragment());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the first fragment is placed at start; each other one is added when it is first
        // selected in showFragment.
        transaction.replace(R.id.container, fragments.get(0));
        transaction.commit();

        tabLayout = findViewById(R.id.tabLayout);
        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> entities = new ArrayList<>();
        for (BaseFragment f : fragments) {
            entities.add(f.createTabEntity());
        }
        tabLayout.setTabData(entities);
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {

            }

            @Override
            public void onTabSelect(int position) {
                if (position == currentIndex) return;
                // Index 3 is the user tab and needs a login: the tab bar is set back to the
                // current tab and the login route opens instead.
                if (position == 3 && !isLogin()) {
                    tabLayout.setCurrentTab(currentIndex);
                    ARouter.getInstance().build("/user/loginregister").navigation(HomeActivity.this);
                    return;
                }
                showFragment(position);
            }
        });

        // Runs with delay true, so the switch happens 280 ms later on the decor view.
        selectTab(tabIndex, targetIndex, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first back press, or one more than 2000 ms after the last, shows a hint and
            // records the time; e.g. presses at 0 ms and 1500 ms finish, while presses at 0 ms and
            // 2500 ms only show the hint again.
            final long TIME_INTERVAL = 2000;
            long now = SystemClock.elapsedRealtime();
            if (now - lastBackPressTime > TIME_INTERVAL) {
                ToastUtils.showShortToastRes(R.string.press_to_exit);
                lastBackPressTime = now;
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Missing extras become -1, so a new intent without "tab" selects nothing.
        tabIndex = intent.getIntExtra("tab", -1);
        targetIndex = intent.getIntExtra("index", -1);
        selectTab(tabIndex, targetIndex, false);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    public final void selectTab(int tab, int target, boolean delay) {
        // Out-of-range tabs, including -1, are ignored, and the fragment gets the target index
        // even when its tab is already showing.
        if (tab >= 0 && tab < fragments.size()) {
            BaseFragment target_ = fragments.get(tab);
            if (delay) {
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // currentIndex is checked when the runnable runs, not when it was posted.
                        if (tab != currentIndex) {
                            tabLayout.setCurrentTab(tab);
                            showFragment(tab);
                        }
                        target_.onPermissionResult(target);
                    }
                }, 280);
            } else {
                if (tab != currentIndex) {
                    tabLayout.setCurrentTab(tab);
                    showFragment(tab);
                }
                target_.onPermissionResult(target);
            }
        }
    }

    public final void showFragment(int index) {
        BaseFragment fragment = fragments.get(index);
        // Either way the current fragment is hidden in the same transaction; one already added is
        // shown, and a new one is added to the container. Callers skip the call when index equals
        // currentIndex.
        if (fragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragments.get(currentIndex));
            transaction.show(fragment);
            transaction.commit();
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragments.get(currentIndex));
            transaction.add(R.id.container, fragment);
            transaction.commit();
        }
        // currentIndex moves only after the commit, because the hide above needs the old index.
        currentIndex = index;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BaseFragment fragment;
        // Results reach only the fragment of the current tab.
        if (currentIndex >= 0 && currentIndex < fragments.size()) {
            fragment = fragments.get(currentIndex);
            fragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }
}
