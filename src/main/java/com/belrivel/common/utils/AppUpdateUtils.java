/*
 * Checks the server for a newer app version, then downloads, verifies and installs its APK. When
 * requestUpdate finds a newer version, showUpdateDialog keeps it in pendingResult and shows a
 * confirm dialog on the top FragmentActivity, or starts at once when there is none. startUpdate
 * installs an already downloaded APK if it passes the checks. Otherwise restoreDialog shows a
 * progress dialog, and DownloadIntentService fetches the file and reports progress, failure or
 * completion back to downloadApk. A finished file is installed only if it is at least 3 MiB,
 * carries the running app's signatures and has a higher version code; otherwise it is deleted. All
 * state is static and shared: the request subscription, the dialog and the pending result.
 */
package com.belrivel.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.belrivel.common.network.DownloadIntentService;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.UpdateAppResult;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import e.j.a.e_2;
import app.dialog.ConfirmDialog;
import app.dialog.UpdateAppDialog;
import app.base.BaseApplication;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.api.AppConfigApi;
import app.util.CrashReporter;
import app.util.ResultCallbackReceiver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class AppUpdateUtils {

    /**
     * Holds the latest check's subscription, which each call replaces; both callbacks dispose it
     * once the result is handled.
     */
    public static Disposable updateSubscription;

    /**
     * The confirm or progress dialog currently on screen, or null; downloadApk sets it to null
     * after a failed or finished download.
     */
    public static UpdateAppDialog updateDialog;
    /**
     * The last offered update; restoreDialog rebuilds the dialog from it and returns early while
     * it is null.
     */
    public static UpdateAppResult pendingResult;

    /**
     * A manual check also tells the user when no newer version exists; an automatic one, from
     * checkUpdate, stays silent.
     */
    public static void requestUpdate(final boolean isManual) {
        updateSubscription = ApiManager.getService(AppConfigApi.class).getAppUpdate()
                .compose(RxSchedulers.getInstance().ioToMainTransformer())
                .subscribe(new ResponseHandler<UpdateAppResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        if (getUpdateSubscription() != null && !getUpdateSubscription().isDisposed()) {
                            getUpdateSubscription().dispose();
                        }
                    }

                    @Override
                    public void onSuccess(UpdateAppResult result) {
                        // An update is offered only when the server versionCode is strictly
                        // greater than AppUtils.getAppVersionCode(). A null datas counts as no update.
                        if (result.datas != null && AppUtils.getAppVersionCode() < result.datas.versionCode) {
                            onUpdateResult(result);
                        } else if (isManual) {
                            com.blankj.utilcode.util.ToastUtils.showShort("您已经更新到最新版本");
                        }
                        if (getUpdateSubscription() != null && !getUpdateSubscription().isDisposed()) {
                            getUpdateSubscription().dispose();
                        }
                    }
                });
    }

    public static void showUpdateDialog(UpdateAppResult result) {
        if (result == null || result.datas == null) {
            return;
        }
        pendingResult = result;

        Activity topActivity = ActivityUtils.getTopActivity();
        // With no FragmentActivity to host the dialog, the update starts without asking.
        if (topActivity == null || !(topActivity instanceof FragmentActivity)) {
            startUpdate(result.datas);
        } else {
            updateDialog = UpdateAppDialog.newInstance(result.datas);
            updateDialog.setConfirmListener(v -> {
                startUpdate(result.datas);
            });
            FragmentTransaction transaction = ((FragmentActivity) topActivity).getSupportFragmentManager().beginTransaction();
            transaction.add(updateDialog, "updateApp");
            // commitAllowingStateLoss lets the dialog be added even after the host activity has
            // saved its state, where commit would throw.
            transaction.commitAllowingStateLoss();
        }
    }

    public static void startUpdate(UpdateAppResult.Data data) {
        // The file is named after the offered version code, so versionCode 120 maps to
        // download/120.apk. A file already fetched for the same version is reused if it passes the
        // checks.
        File apkFile = getApkFile(data);
        if (isDownloadedApkValid(apkFile)) {
            installApk(apkFile);
        } else {
            isApkIntact(getDownloadDir());
            getDownloadDir();
            prepareDownload(apkFile, data.downloadUrl);
        }
    }

    public static void prepareDownload(final File apkFile, final String downloadUrl) {
        restoreDialog();//显示对话框
        //开始下载
        downloadApk(apkFile, downloadUrl);
    }

    public static void downloadApk(final File apkFile, final String downloadUrl) {
        // The receiver gets 0 with a "progress" int while downloading, 2 on failure and 1 when
        // done.
        DownloadIntentService.start(BaseApplication.getInstance(), downloadUrl, apkFile.getAbsolutePath(), new ResultCallbackReceiver((resultCode, resultData) -> {
            if (resultCode == 0) {
                if (updateDialog != null && updateDialog.isVisible()) {
                    int progress = resultData.getInt("progress", 0);
                    updateDialog.setProgress(progress);
                }
            } else if (resultCode == 2) {
                LogUtils.a(new Object[]{"下载异常了：" + resultCode});
                //遇到异常了
                if (updateDialog != null) {
                    updateDialog.dismissAllowingStateLoss();
                }
                // The failed dialog is dropped, and a confirm dialog offers a retry. The retry
                // calls prepareDownload with the same file and URL, which shows a fresh progress
                // dialog.
                updateDialog = null;
                ConfirmDialog.showFullConfirm(() -> {
                    prepareDownload(apkFile, downloadUrl);
                }, DownloadIntentService.getMessage(resultData), "重新安装", "取消安装");
            } else if (resultCode == 1) {
                //下载完成
                if (updateDialog != null && updateDialog.isVisible()) {
                    //延时600毫秒完成下载
                    updateDialog.onDownloadFinished();
                    // This fires once, 600 ms after the dialog shows completion, on the main
                    // thread; it dismisses the dialog and checks the file. Without a visible
                    // dialog, the branch below checks the file at once.
                    Observable.timer(600, TimeUnit.MILLISECONDS)
                            .compose(RxSchedulers.getInstance().ioToMainTransformer())
                            .subscribe(new Observer<Long>() {
                                public Disposable disposable;

                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposable = d;
                                }

                                @Override
                                public void onNext(Long value) {
                                    if (getUpdateDialog() != null && getUpdateDialog().isVisible()) {
                                        getUpdateDialog().dismissAllowingStateLoss();
                                    }
                                    setUpdateDialog(null);
                                    //下载完成
                                    verifyAndInstall(apkFile, downloadUrl);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    setUpdateDialog(null);
                                    if (disposable != null) {
                                        disposable.dispose();
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    setUpdateDialog(null);
                                    if (disposable != null) {
                                        disposable.dispose();
                                    }
                                }
                            });
                } else {
                    installOrDiscard(apkFile, downloadUrl);
                }
            }
        }));
    }

    public static void verifyAndInstall(File apkFile, String downloadUrl) {
        installOrDiscard(apkFile, downloadUrl);
    }

    /**
     * A file that fails the checks is deleted if it exists, so the next attempt downloads it
     * again, and the user is told the package can't be installed.
     */
    public static void installOrDiscard(File apkFile, final String downloadUrl) {
        if (isDownloadedApkValid(apkFile)) {
            installApk(apkFile);
        } else {
            if (isApkIntact(apkFile)) {
                apkFile.delete();
            }
            com.blankj.utilcode.util.ToastUtils.showShort("下载的安装异常，不能正常安装");
        }
    }


    /**
     * Shows a progress dialog for pendingResult. It does nothing when a dialog is already visible
     * or nothing is pending, and it dismisses a hidden dialog before adding a new one at progress
     * 0.
     */
    public static void restoreDialog() {
        if (updateDialog != null && updateDialog.isVisible()) {
            //更新对话框已经显示了 直接返回
            return;
        }
        if (pendingResult == null) {
            return;
        }

        if (updateDialog != null && updateDialog.isHidden()) {
            try {
                //直接取消
                updateDialog.dismissAllowingStateLoss();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null && topActivity instanceof FragmentActivity) {
            updateDialog = UpdateAppDialog.newInstance(pendingResult.datas);
            FragmentTransaction transaction = ((FragmentActivity) topActivity).getSupportFragmentManager().beginTransaction();
            transaction.add(updateDialog, "updateApp");
            transaction.commitAllowingStateLoss();
            updateDialog.setProgress(0);
        }
    }

    public static void installApk(final File file) {
        // From Android 8.0, installing needs this app's permission to install unknown apps;
        // without it, the system settings screen for that permission is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (BaseApplication.getInstance().getPackageManager().canRequestPackageInstalls()) {
                AppUtils.installApp(file);
            } else {
                // 获取未知应用安装权限
                Uri packageURI = Uri.parse("package:" + AppUtils.getAppPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                try {
                    // The callback's a(Intent) installs the file, while onCancel shows a toast and
                    // calls installDownloaded, which runs installApk again. Any throwable here
                    // goes to CrashReporter.
                    e.j.a.a_2.a(ActivityUtils.getTopActivity(), intent).a(new e_2() {
                        @Override
                        public void a(Intent data) {
                            AppUtils.installApp(file);
                        }

                        @Override
                        public void onCancel() {
                            com.blankj.utilcode.util.ToastUtils.showLong("请打开'允许安装应用'的权限");
                            installDownloaded(file);
                        }
                    });
                } catch (Throwable e) {
                    CrashReporter.reportException(e);
                }
            }
        } else {
            AppUtils.installApp(file);
        }
    }

    /**
     * A file passes only if it exists, isn't a directory, is at least 3 MiB (3,145,728 bytes), has
     * the running app's signatures and has a higher version code. A 2 MiB file fails without being
     * parsed.
     */
    public static boolean isDownloadedApkValid(File downloadedFile) {
        if (downloadedFile != null && downloadedFile.exists() && !downloadedFile.isDirectory()) {
            //文件存在
            if (downloadedFile.length() < 1024 * 1024 * 3) {
                return false;
            } else {
                //检查签名和版本号
                return isSignatureMatch(downloadedFile) && isVersionValid(downloadedFile);
            }
        }
        return false;
    }

    /**
     * Returns 0 when the archive can't be read, which isVersionValid treats as a failure.
     */
    public static int getApkVersionCode(File apkFile) {
        try {
            PackageInfo pi = BaseApplication.getInstance().getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                return pi.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Only checks that the file exists; any exception counts as false.
     */
    public static boolean isApkIntact(File apkFile) {
        try {
            return FileUtils.isFileExists(apkFile);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Compares the installed app's signature array with the archive's using Arrays.equals, so the
     * count, the order and each signature must match. An empty or differing set reports the
     * archive's package name and returns false. Any exception, such as one from an archive that
     * can't be parsed, also returns false.
     */
    public static boolean isSignatureMatch(File apkFile) {
        try {
            PackageInfo packageInfo = BaseApplication.getInstance().getPackageManager().getPackageInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] firstSignatures = packageInfo.signatures;
            Signature[] secondSignatures = BaseApplication.getInstance().getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES).signatures;
            if (firstSignatures == null || firstSignatures.length == 0 || !Arrays.equals(firstSignatures, secondSignatures)) {
                PackageInfo pi = BaseApplication.getInstance().getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                String packageName = pi.packageName;
                if (!TextUtils.isEmpty(packageName)) {
                    CrashReporter.reportException(new NullPointerException("下载签名不同的包：" + packageName));
                }
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * An unreadable archive code fails. An unreadable installed code passes, because no comparison
     * is possible. Otherwise the archive must be strictly newer: an installed 120 rejects 120 and
     * accepts 121. Each rejected or unreadable case is reported to CrashReporter.
     */
    public static boolean isVersionValid(File apkFile) {
        int apkVersionCode = getApkVersionCode(apkFile);
        int appVersionCode = AppUtils.getAppVersionCode();

        if (apkVersionCode <= 0) {
            CrashReporter.reportException(new NullPointerException("获取下载包版本号错误：" + apkVersionCode));
            return false;
        }

        if (appVersionCode <= 0) {
            CrashReporter.reportException(new NullPointerException("获取当前版本号错误：" + appVersionCode));
            return true;
        }
        if (apkVersionCode <= appVersionCode) {
            CrashReporter.reportException(new NullPointerException("下载包版本小于当前包，取消安装"));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the "download" folder under the app's external files directory, creating it when
     * missing.
     */
    public static File getDownloadDir() {
        File dir = BaseApplication.getInstance().getExternalFilesDir("download");
        dir.mkdirs();
        return dir;
    }

    public static File getApkFile(UpdateAppResult.Data data) {
        File dir = getDownloadDir();
        return new File(dir, data.versionCode + ".apk");
    }

    public static UpdateAppDialog getUpdateDialog() {
        return updateDialog;
    }

    public static UpdateAppDialog setUpdateDialog(UpdateAppDialog updateDialog) {
        AppUpdateUtils.updateDialog = updateDialog;
        return updateDialog;
    }

    public static Disposable getUpdateSubscription() {
        return updateSubscription;
    }

    public static void onUpdateResult(UpdateAppResult result) {
        showUpdateDialog(result);
    }

    /**
     * Automatic check, which shows no toast when the app is already up to date.
     */
    public static void checkUpdate() {
        requestUpdate(false);
    }

    public static void installDownloaded(File apkFile) {
        installApk(apkFile);
    }
}
