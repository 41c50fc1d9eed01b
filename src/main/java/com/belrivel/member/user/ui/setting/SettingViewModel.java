/*
 * Supplies the settings screen with a version label, an update flag and the external cache size.
 * The constructor sets the update flag to false, then measures the cache and sends an update
 * check. clearCache empties the cache directory and measures it again so cacheSize follows.
 * formatSize turns a byte count into a one-decimal label.
 */
package com.belrivel.member.user.ui.setting;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.UpdateAppResult;
import com.belrivel.member.user.ui.userfragment.UserModel;

import app.base.BaseApplication;
import app.base2.DisposableViewModel;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Locale;

public class SettingViewModel extends DisposableViewModel {

    /**
     * A fixed label built from a literal, not read from the installed package.
     */
    public String versionName = "V" + "1.6.8";
    public MutableLiveData<Boolean> hasNewVersion = new MutableLiveData<>();
    public MutableLiveData<String> cacheSize = new MutableLiveData<>();

    public SettingViewModel(Application application) {
        super(application);
        hasNewVersion.setValue(false);
        loadCacheSize();
        // The update check is sent once, each time the model is created.
        checkAppUpdate();
    }

    /**
     * 检查更新
     */
    public void checkAppUpdate() {
        addDisposable(UserModel.checkUpdate().subscribe(new ResponseHandler<UpdateAppResult>() {
            @Override
            public void onFailure(int code0, String msg) {
                super.onFailure(code0, msg);
                hasNewVersion.setValue(false);
            }

            @Override
            public void onSuccess(UpdateAppResult res) {
                // A new version is flagged only when the server returns data whose versionCode is
                // greater than the installed version code; equal codes count as up to date.
                if (res.datas != null && AppUtils.getAppVersionCode() < res.datas.versionCode) {
                    hasNewVersion.setValue(true);
                } else {
                    hasNewVersion.setValue(false);
                }
            }
        }));
    }

    // 清理缓存
    public void clearCache() {
        // With no scheduler set, the deletion runs on the thread that calls clearCache.
        addDisposable(Observable.just(BaseApplication.getInstance().getExternalCacheDir())
                .map(file -> {
                    return FileUtils.deleteAllInDir(file);
                })
                .subscribe((Consumer<Boolean>) res -> {
                    // The toast is shown whatever deleteAllInDir returned, because the Boolean is
                    // not checked.
                    showToast("清除完成");
                    // The size is measured again after deletion so the screen shows the new value.
                    loadCacheSize();
                }));
    }

    public final void loadCacheSize() {
        addDisposable(Observable.just(BaseApplication.getInstance().getExternalCacheDir())
                .map(file -> {
                    // The measured length of the cache directory is formatted before being stored
                    // in cacheSize.
                    return FileUtils.getLength(file);
                })
                .subscribe((Consumer<Long>) val -> cacheSize.setValue(formatSize(val))));
    }

    public static String formatSize(long sizeBytes) {
        // Negative sizes give the fixed label "0M"; zero falls through to the byte branch as
        // "0.0B".
        if (sizeBytes < 0) {
            return "0M";
        }

        // Each branch divides by the unit below its limit, for example 1536 gives "1.5KB" and
        // 3145728 gives "3.0MB". The decimal separator follows the default locale.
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
