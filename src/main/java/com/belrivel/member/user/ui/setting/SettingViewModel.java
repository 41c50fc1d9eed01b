package com.belrivel.member.user.ui.setting;

import android.app.Application;

import b.o.q;

import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.UpdateAppResult;
import com.belrivel.member.user.ui.userfragment.UserModel;

import app.base.BaseApplication;
import app.base2.DisposableViewModel;

import e.f.a.b.c_2;
import e.f.a.b.j_2;

import f.a.l_2;
import f.a.y.d_2;

import java.util.Locale;

public class SettingViewModel extends DisposableViewModel {

    public String versionName = "V" + "1.6.8";
    public q<Boolean> hasNewVersion = new q<>();
    public q<String> cacheSize = new q<>();

    public SettingViewModel(Application application) {
        super(application);
        hasNewVersion.b(false);
        loadCacheSize();
        checkAppUpdate();
    }

    /**
     * 检查更新
     */
    public void checkAppUpdate() {
        addDisposable(UserModel.checkUpdate().c(new ResponseHandler<UpdateAppResult>() {
            @Override
            public void onFailure(int code0, String msg) {
                super.onFailure(code0, msg);
                hasNewVersion.b(false);
            }

            @Override
            public void onSuccess(UpdateAppResult res) {
                // A new version is flagged only when the response carries data whose versionCode
                // is greater than the local value. No data or a failed request clears the flag.
                if (res.datas != null && c_2.c() < res.datas.versionCode) {
                    hasNewVersion.b(true);
                } else {
                    hasNewVersion.b(false);
                }
            }
        }));
    }

    // 清理缓存
    public void clearCache() {
        addDisposable(l_2.b(BaseApplication.getInstance().getExternalCacheDir())
                .c(file -> {
                    return j_2.b(file);
                })
                .c((d_2<Boolean>) res -> {
                    showToast("清除完成");
                    // The size is reloaded after clearing so the shown value reflects the emptied
                    // directory.
                    loadCacheSize();
                }));
    }

    public final void loadCacheSize() {
        addDisposable(l_2.b(BaseApplication.getInstance().getExternalCacheDir())
                .c(file -> {
                    return j_2.d(file);
                })
                .c((d_2<Long>) val -> cacheSize.b(formatSize(val))));
    }

    public static String formatSize(long sizeBytes) {
        // Negative sizes are shown as "0M" rather than formatted.
        if (sizeBytes < 0) {
            return "0M";
        }

        // Each unit applies below 1024 of the next one. For example, 1536 bytes gives "1.5KB", and
        // 3145728 bytes gives "3.0MB". The default locale may print a comma as the decimal
        // separator.
        if (sizeBytes < 1024) {
            return String.format(Locale.getDefault(), "%.1fB", (double) sizeBytes);
        } else if (sizeBytes < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fKB", (double) sizeBytes / 1024);
        } else if (sizeBytes < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fMB", (double) sizeBytes / (1024 * 1024));
        } else {
            return String.format(Locale.getDefault(), "%.1fGB", (double) sizeBytes / (1024 * 1024 * 1024));
        }
    }
}
