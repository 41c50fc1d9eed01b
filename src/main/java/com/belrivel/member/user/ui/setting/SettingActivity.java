/*
 * Settings screen that binds itself and a SettingViewModel into its layout and handles the taps.
 * Each action drops rapid repeat taps through isFastClick. Cache clearing and logout go through a
 * confirm dialog first. Clearing the cache is delegated to the view model, while logout, sharing,
 * calling and update checks run here.
 */
package com.belrivel.member.user.ui.setting;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.utils.AppUpdateUtils;

import app.databinding.EventType;
import app.base2.ViewModelActivity;
import app.dialog.ConfirmDialog;
import app.dialog.ShareDialog;
import app.util.RxBus;
import app.util.UserStore;
import app.databinding3.LayoutIds;
import app.databinding4.SettingBaseBinding;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 设置
 */
@Route(path = "/user/setting")
public class SettingActivity extends ViewModelActivity<SettingViewModel, SettingBaseBinding> {

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_setting;
    }

    /**
     * 确认是否清理缓存
     */
    public void confirmClearCache() {
        if (isFastClick()) {
            return;
        }
        // The view model's clearCache runs only when the user confirms; it also refreshes the
        // shown cache size.
        ConfirmDialog.showConfirm(() -> viewModel.clearCache(), "确定要清理缓存吗?");
    }

    /**
     * 联系我们
     */
    public void callService() {
        if (isFastClick()) {
            return;
        }
        // Shows a dial prompt titled "联系我们" for the number given here.
        ConfirmDialog.showDialPromptOnActivity("联系我们","4000000000");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        // Binding both objects lets the layout call these methods and show versionName, cacheSize
        // and hasNewVersion.
        binding.setViewModel(viewModel);
    }

    /**
     * 确认是否退出登录
     */
    public void confirmLogout() {
        if (isFastClick()) {
            return;
        }
        // Order on confirm: clear the stored session, open the main page on tab 0, broadcast
        // LOGOUT, then close this screen.
        ConfirmDialog.showConfirm(() -> {
            UserStore.logout();
            ARouter.getInstance().build("/main/index")
                    .withInt("tab", 0)
                    .navigation(getSelf());
            RxBus.getInstance().post(EventType.LOGOUT);
            finish();
        }, "确定要退出账号吗?");
    }

    public void shareApp () {
        if (isFastClick()) {
            return;
        }
        final String title = "我发现一个很好玩的App";
        final String digest = "示例商城，开启中国中老年健康产业新篇章，集合作伙伴和最终用户为一体的综合性互联网社群电商平台，将全方位的为中国中老年人健康保驾护航。";
        // The shared link is the QR code URL from the stored user info, so a user record must
        // already be stored.
        String shareUrl = UserStore.getUserInfo().getQRCodeUrl();
        // Passes the fixed title and digest, the user's link, an empty fourth argument and null.
        ShareDialog.create(title, shareUrl, digest, "", null);
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        if (isFastClick()) {
            return;
        }
        // Sends an update check with true as its argument; the result shown here does not depend
        // on hasNewVersion.
        AppUpdateUtils.requestUpdate(true);
    }
}
