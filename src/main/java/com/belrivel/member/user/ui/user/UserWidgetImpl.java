/*
 * Drives a user profile screen: it binds views, fills them from user info, an unread count and
 * update data passed in from outside, and turns taps into router navigation or dialogs. Changing
 * the avatar is a chain of steps: a permission check, then the camera (request 1) or a
 * single-photo picker (2), then cropping (3). The cropped path goes out through onAvatarSelected,
 * and a confirmed logout goes out through onLogoutClick. Both streams are PublishSubjects, so a
 * subscriber sees only what is emitted after it subscribes. When user info has a dealer code and a
 * url, a share link is built and drawn off the main thread into a QR bitmap that a pull-down
 * toggle shows or hides. initView must run before the show methods, because they use the fields
 * that bindViews fills.
 */
package com.belrivel.member.user.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.MainModule;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.UpdateAppResult;
import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.common.pickphoto.CropImageActivity;
import com.belrivel.common.utils.PermissionUtil;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.user.R;
import com.belrivel.member.user.dialog.IconDialog;
import com.belrivel.member.user.dialog.LogoutDialog;

import app.photo.PhotoPicker;
import app.util.ImageUtils;
import app.util.QrCodeUtils;
import app.util.UserStore;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Callable;

public class UserWidgetImpl extends SimpleWidget implements LogoutDialog.OnLogoutListener, IconDialog.OnIconListener, UserWidget {
    private io.reactivex.subjects.PublishSubject<String> initSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Carries the cropped image's file path and is emitted only in the request-code-3 branch of
     * handleActivityResult.
     */
    private io.reactivex.subjects.PublishSubject<String> photoPathSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Emits an empty string on each confirmed logout, and subscribers should not read the value.
     */
    private io.reactivex.subjects.PublishSubject<Object> logoutSubject = io.reactivex.subjects.PublishSubject.create();

    private ImageView pullDownIcon;
    private ImageView qrIcon;
    private ImageView qrCodeView;
    private TextView addressView;
    private View newVersionMarker;
    private SimpleDraweeView avatarView;
    private TextView nickNameView;
    private TextView phoneNumberView;
    private TextView integralView;
    private View messageRedDot;
    /**
     * Camera output file: openCamera creates it, and the request-1 result reads it and then clears
     * it.
     */
    private File photoFile;
    /**
     * Starts false, matching the transparent QR image set in bindViews, and toggleQrCode flips it.
     */
    private boolean qrExpanded;
    /**
     * Set only in showUserInfo when dealer data is present, then read by loadQrBitmap.
     */
    private String shareUrl;
    private String avatarUrl;//二维码中间的头像
    private RelativeLayout phoneNumberLayout;
    private RelativeLayout serviceProviderLayout;
    private RelativeLayout aboutLayout;

    @Override
    public int getLayoutId() {
        // Besides returning the layout, this makes the status bar transparent with light mode off,
        // to match the white title styling in bindViews.
        BarUtils.setStatusBarColor(activity, Color.TRANSPARENT);//设置状态栏透明色
        BarUtils.setStatusBarLightMode(activity, false);
        return R.layout.activity_user_new;
    }

    @Override
    public void initView(View container) {
        bindViews(container);
    }

    @Override
    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array does nothing, so neither the camera nor the picker opens.
        if (grantResults.length == 0) {
            return;
        }
        // A single denied permission ends handling silently, with no message to the user.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Code 101 comes from requestCameraPermission, and every other code, including 100 from
        // requestStoragePermission, opens the picker.
        if (requestCode == 101) {
            openCamera();
        } else {
            activity.startActivityForResult(PhotoPicker.newBuilder().setShowCamera(false)
                    .setMaxCount(1)
                    .toIntent(activity), 2);
        }
    }

    @Override
    public Observable<String> onAvatarSelected() {
        return photoPathSubject;
    }

    @Override
    public Observable<Object> onLogoutClick() {
        return logoutSubject;
    }

    /**
     * The logout dialog's confirm button emits on the stream that onLogoutClick returns.
     */
    @Override
    public void onLogoutConfirmed() {
        logoutSubject.onNext("");
    }

    /**
     * Request codes chain here: 1 (camera) and 2 (picker) both forward the image to the crop
     * screen under 3, and only the crop result 3 emits a path to onAvatarSelected subscribers. Code 5
     * is the nickname screen opened by editNickname. Any result other than RESULT_OK is ignored.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The camera has written into photoFile, and its file Uri is handed to the
                    // crop screen under request 3.
                    Intent intent = new Intent(activity, CropImageActivity.class);
                    intent.putExtra("uri", Uri.fromFile(photoFile));
                    activity.startActivityForResult(intent, 3);
                    // Cleared after the crop screen starts, because the Uri in the intent already
                    // holds the path.
                    photoFile = null;
                    break;
                case 2:
                    // Only the first path is used, which is enough because the picker is opened
                    // with a maximum of one photo.
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    Intent cropIntent = new Intent(activity, CropImageActivity.class);
                    cropIntent.putExtra("uri", Uri.fromFile(new File(photos.get(0))));
                    activity.startActivityForResult(cropIntent, 3);
                    break;
                case 3:
                    // The crop screen returns a Uri under "uri", and its path, not the Uri itself,
                    // is sent to subscribers.
                    Uri uri = data.getParcelableExtra("uri");
                    String path = uri.getPath();
                    photoPathSubject.onNext(path);
                    break;
                case 5:
                    // The new name is shown at once, without reloading user info.
                    String nickname = data.getStringExtra("nickname");
                    nickNameView.setText(nickname);
                    break;
            }
        }
    }

    @Override
    public void showUpdateApp(UpdateAppResult result) {
        // The current version comes from the MainModule service looked up through ARouter.
        MainModule currentModule = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(MainModule.class);
        long versionCode = currentModule.getVersionCode();//当前版本号
        long lastVersionCode = result.datas.versionCode;//服务器的版本号

        // Strictly lower only: current 12 against server 13 shows the marker, but 13 against 13
        // does not. Nothing here ever hides it again.
        if (versionCode < lastVersionCode) {
            newVersionMarker.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessageCount(int count) {
        // INVISIBLE keeps the dot's space in the layout, so the icons around it don't shift.
        messageRedDot.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showUserInfo(UserInfoResult.Data data) {
        // A null or empty image falls back to the bundled default icon.
        if (TextUtils.isEmpty(data.memberImg)) {
            avatarView.setImageURI(ImageUtils.resToUri(R.drawable.default_user_icon));
        } else {
            avatarView.setImageURI(Uri.parse(data.memberImg));
        }

        if (TextUtils.isEmpty(data.memberName)) {
            nickNameView.setText(R.string.default_user_name);
        } else {
            nickNameView.setText(data.memberName);
        }

        // A null number, or one shorter than 11 characters, leaves the view unchanged. For
        // "13812345678", inserting at 3 gives "138 12345678", and inserting at 8 (counting that
        // space) gives "138 1234 5678".
        if (data.memberPhone!=null && data.memberPhone.length()>=11) {
            String phone = new StringBuilder(data.memberPhone).insert(3," ").insert(8," ").toString();
            phoneNumberView.setText(phone);
        }
        // %d formats the points as a plain integer, with the locale fixed rather than taken from
        // the device.
        integralView.setText(String.format(Locale.CHINA,"%d",data.memberIntegral));

        // Province and city are joined by one space, and a null field is appended as the text
        // null.
        StringBuffer addressBuffer = new StringBuffer();
        addressBuffer.append(data.province);
        addressBuffer.append(" ");
        addressBuffer.append(data.city);
        addressView.setText(addressBuffer.toString());

        // The same buffer is reused for the share link. With url "base", dealer "D1" and member
        // "M2" it becomes "base?dealerCode=D1&memberCode=M2", and the memberCode part is dropped
        // when that field is empty.
        if (!TextUtils.isEmpty(data.dealerCode) && !TextUtils.isEmpty(data.url)) {
            addressBuffer.setLength(0);
            addressBuffer.append(data.url);
            addressBuffer.append("?");
            addressBuffer.append("dealerCode=");
            addressBuffer.append(data.dealerCode);
            if (!TextUtils.isEmpty(data.memberCode)) {
                addressBuffer.append("&");
                addressBuffer.append("memberCode=");
                addressBuffer.append(data.memberCode);
            }

            shareUrl = addressBuffer.toString();
            // If dealer code or url is empty, this block is skipped and the QR view keeps whatever
            // bitmap it had before.
            avatarUrl = data.memberImg;
            loadQrBitmap();
        }
    }

    @Override
    public void requestCameraPermission() {
        // Taking a photo needs both storage permissions and the camera. A true return opens the
        // camera right away, and code 101 routes a later grant back to openCamera.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (PermissionUtil.checkAndRequest(activity, permissions, 101)) {
            openCamera();
        }
    }

    @Override
    public void requestStoragePermission() {
        // The picker needs read access only. Code 100 falls into the picker branch of
        // handlePermissionResult.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionUtil.checkAndRequest(activity, permissions, 100)) {
            activity.startActivityForResult(PhotoPicker.newBuilder().setShowCamera(false)
                    .setMaxCount(1)
                    .toIntent(activity), 2);
        }
    }

    public void bindViews(View container) {
        // The title is restyled white on transparent, and refresh is called after the three
        // setters.
        CustomTitle title = container.findViewById(R.id.title);
        title.setBackgroundColor(Color.TRANSPARENT);
        title.setBackIcon(R.drawable.icon_back_white);
        title.setMiddleColor(Color.WHITE);
        title.refresh();

        newVersionMarker = container.findViewById(R.id.new_version_marker);

        avatarView = container.findViewById(R.id.icon_sdv);
        nickNameView = container.findViewById(R.id.nick_name_tv);
        phoneNumberView = container.findViewById(R.id.phone_number_tv);

        qrCodeView = container.findViewById(R.id.qr_code_bg);
        // The QR image starts fully transparent, which is the collapsed state.
        qrCodeView.setImageAlpha(0);

        integralView = container.findViewById(R.id.integral_tv);
        integralView.setOnClickListener(this::openIntegral);
        avatarView.setOnClickListener(this::showIconDialog);
        nickNameView.setOnClickListener(this::editNickname);

        phoneNumberLayout = container.findViewById(R.id.phone_number_rl);
        phoneNumberLayout.setOnClickListener(this::updatePhone);

        serviceProviderLayout = container.findViewById(R.id.service_provider_rl);
        serviceProviderLayout.setOnClickListener(this::openDealer);

        aboutLayout = container.findViewById(R.id.about_rl);
        aboutLayout.setOnClickListener(this::openAbout);

        container.findViewById(R.id.logout_button).setOnClickListener(this::showLogoutDialog);


        pullDownIcon = container.findViewById(R.id.pull_down_iv);
        qrIcon = container.findViewById(R.id.icon_qr_iv);

        addressView = container.findViewById(R.id.address_tv);
        // The whole pull-down row toggles the QR panel, not just the arrow icon.
        container.findViewById(R.id.pull_down_rl).setOnClickListener(this::toggleQrCode);

        container.findViewById(R.id.notice_iv).setOnClickListener(this::openMessageCenter);

        messageRedDot = container.findViewById(R.id.message_red_dot);
    }

    private void editNickname(View view) {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/nickname");
        // The shown name is passed as a prefill, and request code 5 brings the edited name back to
        // handleActivityResult.
        postcard.withString("prefill", nickNameView.getText().toString());
        postcard.navigation(activity, 5);
    }

    private void openIntegral(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/integral").navigation(activity);
    }

    private void showIconDialog(View view) {
        IconDialog iconDialog=new IconDialog();
        iconDialog.setListener(this);
        // 显示弹窗
        iconDialog.show(activity.getSupportFragmentManager(),"icon");
    }

    private void updatePhone(View view) {
        // Phone number and token are read from UserStore at tap time, not from the last data
        // passed to showUserInfo.
        String phoneNumber = UserStore.getUserInfo().memberPhone;
        String token = UserStore.getToken();
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/mobile");
        postcard.withString("token", token);
        postcard.withString("phoneNumber", phoneNumber);
        postcard.navigation(activity);
    }

    private void openDealer(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/dealer").navigation(activity);
    }

    private void openAbout(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/about").navigation(activity);
    }

    private void showLogoutDialog(View view) {
        LogoutDialog dialog = new LogoutDialog();
        dialog.setListener(this);
        dialog.show(activity.getSupportFragmentManager(), "logout");
    }

    private void toggleQrCode(View view) {
        // Expanding sets 330 dp, makes the QR opaque with its full background and disables the
        // three rows beneath, so their taps do nothing. The else branch undoes each step and
        // returns to 40 dp.
        if (!qrExpanded) {
            setQrHeight(330);
            pullDownIcon.setImageResource(R.drawable.icon_white_up);
            qrIcon.setVisibility(View.INVISIBLE);
            addressView.setVisibility(View.VISIBLE);
            qrCodeView.setImageAlpha(255);
            qrCodeView.setBackgroundResource(R.drawable.qr_code_bg);
            phoneNumberLayout.setEnabled(false);
            serviceProviderLayout.setEnabled(false);
            aboutLayout.setEnabled(false);
            qrExpanded = true;
        } else {
            setQrHeight(40);
            phoneNumberLayout.setEnabled(true);
            serviceProviderLayout.setEnabled(true);
            aboutLayout.setEnabled(true);
            pullDownIcon.setImageResource(R.drawable.icon_white_down);
            qrIcon.setVisibility(View.VISIBLE);
            addressView.setVisibility(View.INVISIBLE);
            qrCodeView.setImageAlpha(0);
            qrCodeView.setBackgroundResource(R.drawable.qr_code_bg_clip);
            qrExpanded = false;
        }
    }

    private void openMessageCenter(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/message").navigation(activity);
    }

    /**
     * The height passes through dp2px before it is set; layout params must be set again for the
     * change to apply.
     */
    private void setQrHeight(int buttonHeight) {
        ViewGroup.LayoutParams layoutParams = qrCodeView.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(buttonHeight);
        qrCodeView.setLayoutParams(layoutParams);
    }

    private void openCamera() {
        String state = Environment.getExternalStorageState();
        // Without mounted external storage the method returns, and no camera or message appears.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A null result means no app can take a photo, and then nothing starts.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // The file name is a timestamp in the external cache directory. The grant flags let
            // the camera app write through the Uri from file2Uri.
            photoFile = new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(photoFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, 1);
        }
    }

    private void loadQrBitmap() {
        // The subscription is not stored, the bitmap is set on the main thread, and a failure is
        // only logged.
        loadQrCode(shareUrl, avatarUrl)
                .subscribe(qrCodeView::setImageBitmap, e -> {
                    android.util.Log.w("UserWidgetImpl", "QR code load failed", e);
                });
    }

    public Observable<Bitmap> loadQrCode( String shareUrl,  String avatarUrl) {
        // defer delays loadAvatar until subscribe. subscribeOn runs loading and QR drawing on the
        // io scheduler, and observeOn hands the bitmap back on the main thread.
        return Observable.defer((Callable<ObservableSource<Bitmap>>)()->loadAvatar(avatarUrl))
                .map((Bitmap bitmap)-> createQrBitmap(shareUrl, bitmap))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private ObservableSource<Bitmap> loadAvatar(String url) {
        // An empty avatar url puts the bundled logo in the centre of the QR code.
        if (TextUtils.isEmpty(url)) {
            return ImageUtils.loadBitmap(activity, ImageUtils.resToUri(R.drawable.logo_qrcode));
        } else {
            return ImageUtils.loadBitmap(activity, Uri.parse(url));
        }
    }

    /**
     * The size 263 passes through dp2px before use; the code is drawn in rgb(179, 54, 54).
     */
    private static Bitmap createQrBitmap(String urlString, Bitmap avatarBitmap) {
        return QrCodeUtils.createQrCode(urlString,
                SizeUtils.dp2px(263.0F),
                "2",
                Color.rgb(179, 54, 54),
                avatarBitmap);
    }
}
