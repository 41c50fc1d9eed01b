/*
 * Hosts a Flutter page and serves the native requests it sends over the com.belrivel.flutter
 * channel. onCreate splits the launching intent's extras into a route and parameters and tells
 * Flutter to navigate there. Later calls from Dart are dispatched by name to routing, toasts, user
 * storage, location and an update check. An update runs as a chain of callbacks: the dialog's
 * confirm asks for storage permission, the download reports back through onUpdateEvent, and
 * install waits a second and may detour through the unknown-sources settings screen. RxJava
 * subscriptions share one CompositeDisposable that onDestroy disposes.
 */
package com.belrivel.member.ui.flutter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import android.util.DisplayMetrics;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.databinding.EventType;
import com.belrivel.common.dialog.ProgressDialogFragment;
import app.dialog.UpdateAppDialog;
import app.network.ApiManager;
import app.network.api.AppConfigApi;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.UpdateAppResult;
import com.belrivel.common.utils.DownloadResultReceiver;
import app.util.RxBus;
import com.belrivel.common.utils.PermissionUtil;
import app.util.LocationUtils;
import app.util.ToastUtils;
import app.util.UserStore;
import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.member.R;
import com.belrivel.member.components.DownloadIntentService;

import io.flutter.app.FlutterFragmentActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class FlutterWrapperActivity extends FlutterFragmentActivity
        implements DownloadResultReceiver.Receiver {

    private static final int REQUEST_CODE_PERMISSION = 1;
    private static final String TAG_PROGRESS = "progress";
    private static final int REQUEST_CODE_PERMISSION_SCAN = 100;
    /**
     * Taken from the intent extra named route and sent to Flutter as the path. It is not repeated
     * among flutterParams.
     */
    private String route;
    /**
     * Holds the parameters of the last navigateTo call, so the scan screen can still be opened
     * with them after the camera permission prompt.
     */
    private Bundle routeParams;
    private Map<String, Object> flutterParams = new HashMap<>();
    private MethodChannel methodChannel;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Where the current download is written; installApk reads it again.
     */
    private String apkPath;
    /**
     * The update chosen in the dialog, kept across the storage permission prompt.
     */
    private UpdateAppResult.Data updateData;
    /**
     * Set by onAttachFragment when the progress dialog attaches.
     */
    private ProgressDialogFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Lay out the Flutter view against a 375-wide design, then restore the real density
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Example: a screen 1080 px wide gives a density of 2.88 while Flutter sets up, and the
        // original density returns right after.
        float origDensity = displayMetrics.density;
        displayMetrics.density = ScreenUtils.getScreenWidth() / 375.0f;
        super.onCreate(savedInstanceState);
        displayMetrics.density = origDensity;
        GeneratedPluginRegistrant.registerWith(this);

        BarUtils.setStatusBarColor(this, 0);

        Bundle arguments = getIntent().getExtras();
        // With no extras the channel is never created, so Flutter gets no navigateTo and its calls
        // go unhandled.
        if (arguments == null) {
            return;
        }
        Set<String> keys = arguments.keySet();
        for (String key : keys) {
            if ("route".equals(key)) {
                route = arguments.getString(key);
                continue;
            }
            // Every other extra goes to Flutter unchanged, whatever its type.
            Object value = arguments.get(key);
            flutterParams.put(key, value);
        }
        methodChannel = new MethodChannel(getFlutterView(), "com.belrivel.flutter");
        methodChannel.setMethodCallHandler((call, result) -> handleMethodCall(call, result));
        Map<String, Object> map = new HashMap<>();
        map.put("path", route);
        map.put("params", flutterParams);
        methodChannel.invokeMethod("navigateTo", map);
    }

    /**
     * Maps the method name to a case number, then handles that case. Unknown names keep -1, match
     * no case and are never answered.
     */
    @SuppressWarnings("unchecked")
    private void handleMethodCall(MethodCall call, MethodChannel.Result result) {
        String name = call.method;
        int showdownCode = -1;
        switch (name) {
            case "navigateTo":
                showdownCode = 0;
                break;
            case "pop":
                showdownCode = 1;
                break;
            case "getMainEntryParams":
                showdownCode = 2;
                break;
            case "toast":
                showdownCode = 3;
                break;
            case "getVersionName":
                showdownCode = 4;
                break;
            case "saveUserinfo":
                showdownCode = 5;
                break;
            case "tokenTimeout":
                showdownCode = 6;
                break;
            case "checkUpdate":
                showdownCode = 7;
                break;
            case "getLocation":
                showdownCode = 8;
                break;
        }
        switch (showdownCode) {
            case 0:
                // Flutter is answered before navigating, so it does not wait on the routing
                // outcome. Every parameter value becomes a string or null in the Bundle.
                result.success("");
                String path = (String) call.argument("path");
                Map<String, Object> params = (Map<String, Object>) call.argument("params");
                routeParams = new Bundle();
                if (params != null) {
                    Set<String> keys = params.keySet();
                    for (Object key : keys) {
                        if (key != null) {
                            Object value = params.get(key);
                            routeParams.putString(key.toString(), value == null ? null : value.toString());
                        }
                    }
                }
                // Without camera permission the scan route is not opened now.
                // onRequestPermissionsResult opens it once every permission is granted.
                if ("/main/scan".equals(path) && !PermissionUtil.checkAndRequest(this,
                        new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION_SCAN)) {
                    return;
                }
                ARouter.getInstance().build(path).with(routeParams).navigation(this);

                // replace must arrive as the string true; then this page finishes after opening
                // the target.
                if ("true".equals(call.argument("replace"))) {
                    finish();
                }
                break;
            case 1:
                result.success("");
                finish();
                break;
            case 2:
                // Gives Flutter its entry route and parameters, together with fixed API and
                // logging settings.
                Map<String, Object> init = new HashMap<>();
                init.put("path", route);
                init.put("params", flutterParams);
                init.put("base_url", "https://api.shop.example/");
                init.put("print_log", "true");
                result.success(init);
                break;
            case 3:
                String message = (String) call.argument("msg");
                result.success("");
                ToastUtils.showShortToast(message);
                break;
            case 4:
                String versionName = "Version 1.0";
                result.success(versionName);
                break;
            case 5:
                String userInfo = (String) call.argument("userinfo");
                String accountInfo = (String) call.argument("token");
                // The user info arrives as JSON and is parsed before being stored with the token.
                UserStore.setUserInfo(GsonUtils.fromJson(userInfo, UserInfoResult.Data.class));
                UserStore.setToken(accountInfo);
                result.success("");
                break;
            case 6:
                result.success("");
                // Token expiry is broadcast on the RxBus to any listener.
                RxBus.getInstance().post(EventType.TOKEN_TIMEOUT);
                break;
            case 7:
                // The reply goes out before the request and the outcome is shown natively.
                // Example: installed version code 12 and server code 13 shows the update dialog,
                // while 13 and 13 shows the no-updates toast.
                result.success("");
                disposables.add(ApiManager.getInstance(this).getRetrofitService(AppConfigApi.class).getAppUpdate()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseHandler<UpdateAppResult>() {
                            @Override
                            public void onSuccess(UpdateAppResult result) {
                                if (result.datas != null && AppUtils.getAppVersionCode() < result.datas.versionCode) {
                                    getSupportFragmentManager().beginTransaction()
                                            .add(UpdateAppDialog.newInstance(result.datas), "updateApp").commitAllowingStateLoss();
                                } else {
                                    ToastUtils.showShortToast(getString(R.string.no_updates));
                                }
                            }
                        }));
                break;
            case 8:
                // Flutter is answered here only when the location observable emits.
                disposables.add(LocationUtils.createLocationObservable(0).subscribe(option -> {
                    sendLocation(result, option);
                }));
                break;
        }
    }

    /**
     * Sends province, city and district back to Flutter as a string map.
     */
    private static void sendLocation(MethodChannel.Result result, LocationUtils.LocationInfo option) {
        HashMap<String, String> data = new HashMap<>();
        data.put("province", option.province);
        data.put("city", option.city);
        data.put("district", option.district);
        result.success(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending update, location and install-timer subscriptions.
        disposables.dispose();
    }

    /**
     * Dialogs are wired up as they attach, so a dialog the fragment manager restores is hooked up
     * too.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof UpdateAppDialog) {
            ((UpdateAppDialog) fragment).setConfirmListener(v -> onUpdate(((UpdateAppDialog) fragment).updateData));
        } else if (fragment instanceof ProgressDialogFragment) {
            progressDialog = (ProgressDialogFragment) fragment;
        }

    }

    /**
     * Event codes from the download receiver: 0 carries progress, 2 means failure and 1 means
     * completion. The dialog is only touched while visible. On completion, install follows one
     * second later whether or not the dialog is visible.
     */
    @Override
    public void onUpdateEvent(int event, Bundle bundle) {
        if (event == 0) {
            // download progress
            if (progressDialog != null && progressDialog.isVisible()) {
                int pg = bundle.getInt("progress", 0);
                progressDialog.setProgress(pg);
            }
        } else if (event == 2) {
            if (progressDialog != null && progressDialog.isVisible()) {
                progressDialog.showDownloadFailed();
            }
        } else if (event == 1) {
            // download finished: install after a short delay
            if (progressDialog != null && progressDialog.isVisible()) {
                progressDialog.showDownloadSucceed();
            }
            disposables.add(io.reactivex.Observable.timer(1000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onInstallDelayElapsed));
        }
    }

    /**
     * If permission is already held, the download starts at once; otherwise
     * onRequestPermissionsResult starts it after the grant.
     */
    public void onUpdate(UpdateAppResult.Data data) {
        updateData = data;
        if (PermissionUtil.checkAndRequest(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, REQUEST_CODE_PERMISSION)) {
            downloadApk();
        }
    }

    private void downloadApk() {
        String state = Environment.getExternalStorageState();
        // Nothing happens if external storage is not mounted.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(new ProgressDialogFragment(), TAG_PROGRESS)
                .commitAllowingStateLoss();
        // Example: version 2.1.0 downloads to 2.1.0.apk in the external cache directory.
        File downloadFile = new File(getExternalCacheDir(), updateData.version + ".apk");
        this.apkPath = downloadFile.getPath();
        DownloadIntentService.start(this, updateData.downloadUrl,
                apkPath, new DownloadResultReceiver(this));
    }

    /**
     * On API 26 and above without permission to install packages, the settings screen opens first,
     * and onActivityResult with request code 0 resumes installation.
     */
    private void onInstallDelayElapsed(Long aLong) {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }
        if (Build.VERSION.SDK_INT >= 26 && !getPackageManager().canRequestPackageInstalls()) {
            Uri packageUri = Uri.parse("package:" + getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
            startActivityForResult(intent, 0);
        } else {
            installApk();
        }

    }

    private void installApk() {
        com.blankj.utilcode.util.AppUtils.installApp(apkPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Installs only if the device is below API 26 or permission was granted on that screen.
        if (requestCode == 0 && (Build.VERSION.SDK_INT < 26 || getPackageManager().canRequestPackageInstalls())) {
            installApk();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the prompt was cancelled. Any denied permission also stops here,
        // so nothing proceeds unless all are granted.
        if (grantResults.length == 0) {
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (requestCode == REQUEST_CODE_PERMISSION) {
            downloadApk();
        } else if (requestCode == REQUEST_CODE_PERMISSION_SCAN) {
            ARouter.getInstance().build("/main/scan").with(routeParams).navigation(this);
        }
    }
}
