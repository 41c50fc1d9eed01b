/*
 * Drives the user tab's views: initView binds the layout's controls and click handlers,
 * showUserInfo and showUpdate fill them from server data, and setMessageCount shows or hides the
 * unread dot. Photo changes are chained by request code: the icon dialog calls onTakePhoto or
 * onPickPhoto, permission results start the camera (1) or the picker (2), both results go on to
 * cropping (3), and the cropped path is pushed into imagePathSubject. Confirming logout pushes a
 * value into refreshSubject. The dealer QR code is built by loadQrCode with memberImg's bitmap as
 * its icon, and toggleQrCode expands or collapses the header that shows it.
 */
package com.belrivel.member.user.ui.userfragment;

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

import com.blankj.utilcode.util.g;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.MainModule;
import com.belrivel.common.callback.SimpleCallback;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.UpdateAppResult;
import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.common.pickphoto.CropImageActivity;
import com.belrivel.common.pickphoto.PhotoPicker;
import com.belrivel.common.utils.ImageLoader2;
import com.belrivel.common.utils.PermissionUtil;
import com.belrivel.common.utils.QrCodeUtil;
import com.belrivel.common.utils.UserHelper;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.user.R;
import com.belrivel.member.user.dialog.IconDialog;
import com.belrivel.member.user.dialog.LogoutDialog;

import io.a.j;
import io.a.m;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * 用户界面View实现
 */

@SuppressWarnings("SameParameterValue")
public class UserWidgetImpl extends SimpleWidget implements LogoutDialog.Listener,
        IconDialog.Listener, UserWidget {

    /**
     * 最新版本的标志
     */
    private View newVersionMarker;
    /**
     * 消息小红点
     */
    private View messageRedDot;
    /**
     * 字符串发射器
     */
    private io.a.i.a_2<String> stringSubject = io.a.i.a_2.k();
    /**
     * 图片路径发射器
     */
    private io.a.i.a_2<String> imagePathSubject = io.a.i.a_2.k();
    /**
     * 刷新信号发射器
     */
    private io.a.i.a_2<Object> refreshSubject = io.a.i.a_2.k();

    // 以下是控件
    /**
     * 二维码背景
     */
    private ImageView qrCodeBg;
    /**
     * 头像小二维码
     */
    private ImageView iconQrIv;
    /**
     * 地址文本
     */
    private TextView addressTv;
    /**
     * 展开下拉
     */
    private ImageView pullDownIv;
    /**
     * 图标
     */
    private SimpleDraweeView iconSdv;
    /**
     * 电话
     */
    private TextView phoneNumberTv;
    /**
     * 用户名
     */
    private TextView nickNameTv;
    /**
     * 积分
     */
    private TextView integralTv;
    /**
     * 拍照文件
     */
    private File cameraFile;
    /**
     * 专营商url
     */
    private String dealerUrl;
    /**
     * 二维码中间的图标
     */
    private String memberImg;
    /**
     * 设置电话的行
     */
    private RelativeLayout phoneNumberRl;
    /**
     * 设置专营商的行
     */
    private RelativeLayout serviceProviderRl;
    /**
     * 关于行
     */
    private RelativeLayout aboutRl;

    /**
     * 二维码是否展开
     */
    private boolean expanded = false;

    /**
     * 绘制二维码
     * @param url URL
     * @param icon 图标
     * @return 二维码
     */
    private static Bitmap drawQrCode(String url, Bitmap icon) {
        // The colour rgb(179, 54, 54) is fixed here, so every QR code on this screen uses it; 263
        // goes through the same utility call that setHeaderHeight uses for its heights.
        return QrCodeUtil.createQrCode(url,
                com.blankj.utilcode.util.a_2.a(263),
                "2",
                Color.rgb(0xb3, 0x36, 0x36),
                0,
                icon);
    }

    /**
     * 加载图标
     * @param url 图标路径
     * @return 图标
     */
    private m<Bitmap> loadIcon(String url) {
        // 加载图标
        if (TextUtils.isEmpty(url)) {
            // With no icon URL the bundled logo_qrcode drawable is used, so a member without an
            // avatar still gets an icon in the code.
            return ImageLoader2.loadBitmap(activity, ImageLoader2.getResourceUri(R.drawable.logo_qrcode));
        }
        return ImageLoader2.loadBitmap(activity, Uri.parse(url));
    }

    /**
     * 设置头部的高度
     * @param height 高度
     */
    private void setHeaderHeight(int height) {
        // Callers pass 330 to expand and 40 to collapse, and the utility call converts that before
        // it becomes the layout height; setting the LayoutParams again makes the view lay itself
        // out at the new size.
        ViewGroup.LayoutParams params = qrCodeBg.getLayoutParams();
        params.height = com.blankj.utilcode.util.a_2.a(height);
        qrCodeBg.setLayoutParams(params);
    }

    /**
     * 跳转到订单界面
     * @param view 点击的控件
     */
    private void openOrders(View view) {
        com.alibaba.android.arouter.d.a_2.a().a("/mall/order/list").navigation(activity);
    }

    /**
     * 跳转到消息界面
     * @param view 点击的控件
     */
    private void openMessages(View view) {
        com.alibaba.android.arouter.d.a_2.a().a("/main/message").navigation(activity);
    }

    /**
     * 展开或收起二维码
     * @param view 点击的控件
     */
    private void toggleQrCode(View view) {
        // expanded is the only record of the header state, and each branch flips it so the next
        // click takes the other branch. Expanding shows the image at full alpha and disables the
        // phone, dealer and about rows; collapsing undoes each of these settings.
        if (!expanded) {
            // 展开
            setHeaderHeight(330);
            pullDownIv.setImageResource(R.drawable.icon_white_up);
            iconQrIv.setVisibility(View.INVISIBLE);
            addressTv.setVisibility(View.VISIBLE);
            qrCodeBg.setImageAlpha(255);
            qrCodeBg.setBackgroundResource(R.drawable.qr_code_bg);
            // 禁止点击
            phoneNumberRl.setEnabled(false);
            serviceProviderRl.setEnabled(false);
            aboutRl.setEnabled(false);
            // 修改标志
            expanded = true;
        } else {
            // 收起
            setHeaderHeight(40);
            // 可以点击
            phoneNumberRl.setEnabled(true);
            serviceProviderRl.setEnabled(true);
            aboutRl.setEnabled(true);
            pullDownIv.setImageResource(R.drawable.icon_white_down);
            iconQrIv.setVisibility(View.VISIBLE);
            addressTv.setVisibility(View.INVISIBLE);
            // Alpha 0 hides the bitmap without clearing it, so expanding again shows the last
            // loaded QR code with no reload.
            qrCodeBg.setImageAlpha(0);
            qrCodeBg.setBackgroundResource(R.drawable.qr_code_bg_clip);
            // 修改标志
            expanded = false;
        }
    }

    /**
     * 显示退出登录对话框
     * @param view 点击的控件
     */
    private void showLogoutDialog(View view) {
        new LogoutDialog().setListener(this).show(activity.getSupportFragmentManager(), "logout");
    }

    /**
     * 跳转到关于界面
     * @param view 点击的控件
     */
    private void openAbout(View view) {
        com.alibaba.android.arouter.d.a_2.a().a("/user/about").navigation(activity);
    }

    /**
     * 显示二维码
     */
    private void showQrCode() {
        // The bitmap arrives through the a_ callback and is cast before display. The Throwable
        // callback is empty, so a failed load leaves the current image unchanged.
        loadQrCode(dealerUrl, memberImg).b(new SimpleCallback() {
            public void showBitmap(Bitmap bitmap) {
                qrCodeBg.setImageBitmap(bitmap);
            }

            @Override
            public void a(Throwable throwable) {
            }

            @Override
            public void a_(Object o) {
                showBitmap((Bitmap) o);
            }
        });

    }

    /**
     * 显示专营商界面
     * @param view 点击的控件
     */
    private void openDealer(View view) {
        com.alibaba.android.arouter.d.a_2.a().a("/user/dealer").navigation(activity);
    }

    /**
     * 开启相机
     */
    private void openCamera() {
        // Without mounted external storage the method returns quietly and no camera is started.
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        // 请求拍照
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Only when some app can handle the capture intent is cameraFile created in the external
        // cache dir, named by the current time in milliseconds plus .jpg, and passed as
        // EXTRA_OUTPUT.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            cameraFile = new File(activity.getExternalCacheDir(),
                    System.currentTimeMillis() + ".jpg");
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    g.a(cameraFile));

            // Read and write grants let the camera app write the photo through that URI.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // 1：拍照
            activity.startActivityForResult(takePictureIntent, 1);
        }

    }

    /**
     * 跳转到电话修改界面
     * @param view 点击的控件
     */
    private void openPhoneUpdate(View view) {
        // Phone number and token come from UserHelper at click time, not from the displayed text.
        UserHelper userHelper = new UserHelper(activity);
        String phoneNumber = userHelper.getUserInfo().memberPhone;
        String token = userHelper.getToken();
        com.alibaba.android.arouter.d.a_2.a()
                .a("/user/mobile/update")
                .withString("token", token)
                .withString("phoneNumber", phoneNumber)
                .navigation(activity);
    }

    /**
     * 跳转到昵称更新界面
     * @param view 点击的控件
     */
    private void openNickname(View view) {
        // Prefills with the displayed nickname, which may be the default name string. Request code
        // 5 brings the result back to onActivityResult, which writes it into nickNameTv.
        com.alibaba.android.arouter.d.a_2.a()
                .a("/user/nickname")
                .withString("prefill", nickNameTv.getText().toString())
                .navigation(activity, 5);
    }

    /**
     * 显示头像对话框
     * @param view 点击的控件
     */
    private void showIconDialog(View view) {
        new IconDialog().setListener(this).show(activity.getSupportFragmentManager(), "icon");
    }

    /**
     * 显示积分界面
     * @param view 点击的控件
     */
    private void openIntegral(View view) {
        com.alibaba.android.arouter.d.a_2.a().a("/user/integral").navigation(activity);
    }

    /**
     * loadIcon runs inside the Callable, and its bitmap goes to drawQrCode together with url.
     */
    public j<Bitmap> loadQrCode(String url, String iconUrl) {
        return j.a((Callable<m<Bitmap>>) () -> loadIcon(iconUrl))
                // 把图标画进去
                .c(bitmap -> drawQrCode(url, bitmap))
                .b(io.a.h.a_2.b())
                .a(io.a.a.b.a_2.a());
    }

    @Override
    public void setMessageCount(int messageCount) {
        // Any count above zero shows the dot; zero or a negative count hides it but keeps its
        // space, because INVISIBLE is used rather than GONE.
        messageRedDot.setVisibility(messageCount > 0 ?
                View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            // 1：拍照，2：相册，3：裁剪，5：昵称
            switch (requestCode) {
                // The camera result is read from cameraFile rather than from data, so openCamera
                // must have set it first. It is cleared once the crop screen is started.
                case 1:
                    Intent intent = new Intent(activity, CropImageActivity.class);
                    intent.putExtra(
                            "uri",
                            Uri.fromFile(cameraFile));
                    activity.startActivityForResult(intent, 3);
                    cameraFile = null;
                    break;
                case 2:
                    // Only the first path is cropped, which matches the photo count of 1 set when
                    // the picker is started.
                    ArrayList<String> paths = data.getStringArrayListExtra(
                            "SELECTED_PHOTOS");
                    Intent intent1 = new Intent(activity, CropImageActivity.class);
                    intent1.putExtra(
                            "uri",
                            Uri.fromFile(
                                    new File(paths.get(0))));
                    activity.startActivityForResult(intent1, 3);
                    break;
                case 3:
                    // The crop screen returns its output under uri. Its path is emitted to
                    // observeImagePath subscribers, which is how a new avatar leaves this class.
                    Uri uri = data.getParcelableExtra("uri");
                    String imagePath = uri.getPath();
                    imagePathSubject.a_(imagePath);
                    break;
                case 5:
                    String nickname = data.getStringExtra("nickname");
                    nickNameTv.setText(nickname);
                    break;
                default:
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        // Any denied permission ends the method at once, and an empty result array does nothing.
        if (grantResults.length != 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] !=
                        PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // Code 101 comes from onTakePhoto. Any other code, including 100 from onPickPhoto,
            // opens the single-photo picker with request code 2.
            if (requestCode == 101) {
                // 权限被授予，开启相机
                openCamera();
            } else {
                // 权限被授予，开启相册
                PhotoPicker.builder()
                        .setShowCamera(false)
                        .setPhotoCount(1)
                        .start(activity, 2);
            }
        }
    }

    /**
     * 初始化控件
     * @param v 隶属View
     */
    @Override
    public void initView(View v) {
        // 标题栏
        CustomTitle title = v.findViewById(R.id.title);
        // The title is made transparent with white middle text and both side items hidden.
        title.setBackgroundColor(Color.TRANSPARENT);
        title.hideLeft();
        title.setMiddleColor(Color.WHITE);
        title.hideRight();

        // The marker keeps its layout visibility until showUpdate finds a newer version.
        newVersionMarker = v.findViewById(R.id.new_version_marker);

        // 头像
        iconSdv = v.findViewById(R.id.icon_sdv);

        // 用户名
        nickNameTv = v.findViewById(R.id.nick_name_tv);

        // 电话
        phoneNumberTv = v.findViewById(R.id.phone_number_tv);

        // 二维码
        qrCodeBg = v.findViewById(R.id.qr_code_bg);
        // 隐藏二维码
        qrCodeBg.setImageAlpha(0);

        // 积分
        integralTv = v.findViewById(R.id.integral_tv);
        integralTv.setOnClickListener(this::openIntegral);

        // 点击头像修改头像
        iconSdv.setOnClickListener(this::showIconDialog);

        // 点击昵称修改昵称
        nickNameTv.setOnClickListener(this::openNickname);

        // 打开电话修改界面
        phoneNumberRl = v.findViewById(R.id.phone_number_rl);
        phoneNumberRl.setOnClickListener(this::openPhoneUpdate);

        // 专营商
        serviceProviderRl = v.findViewById(R.id.service_provider_rl);
        serviceProviderRl.setOnClickListener(this::openDealer);

        // 关于
        aboutRl = v.findViewById(R.id.about_rl);
        aboutRl.setOnClickListener(this::openAbout);

        // 点击退出，然后显示对话框
        v.findViewById(R.id.logout_button)
                .setOnClickListener(this::showLogoutDialog);

        // These three views change only in toggleQrCode, together with qrCodeBg and the three
        // rows.
        pullDownIv = v.findViewById(R.id.pull_down_iv);
        iconQrIv = v.findViewById(R.id.icon_qr_iv);
        addressTv = v.findViewById(R.id.address_tv);

        // 点击下拉，然后显示二维码
        v.findViewById(R.id.pull_down_rl)
                .setOnClickListener(this::toggleQrCode);

        // 点击通知图标，然后显示消息列表
        v.findViewById(R.id.notice_iv)
                .setOnClickListener(this::openMessages);
        messageRedDot = v.findViewById(R.id.message_red_dot);

        // 查看订单的界面跳转
        v.findViewById(R.id.sdv_order).setOnClickListener(this::openOrders);
    }

    @Override
    public void showUpdate(UpdateAppResult info) {
        MainModule mainModule = com.alibaba.android.arouter.d.a_2.a()
                .a(MainModule.class);
        // The installed version code from MainModule is compared with the server's. The marker is
        // only ever made visible, never hidden on a later call.
        if (mainModule.getVersionCode() < info.datas.versionCode) {
            newVersionMarker.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUserInfo(UserInfoResult.Data info) {
        // An empty or null memberImg falls back to the bundled default icon.
        iconSdv.setImageURI(TextUtils.isEmpty(info.memberImg) ?
                ImageLoader2.getResourceUri(R.drawable.default_user_icon) :
                Uri.parse(info.memberImg));
        if (TextUtils.isEmpty(info.memberName)) {
            nickNameTv.setText(R.string.default_user_name);
        } else {
            nickNameTv.setText(info.memberName);
        }
        String phone = info.memberPhone;
        // 电话格式 000 0000 0000
        if (phone != null && phone.length() >= 11) {
            // Spaces go after the 3rd and 7th digits, so 12345678901 becomes 123 4567 8901. The
            // second insert uses index 8 because the first space has already shifted the text. A
            // null number or one under 11 characters leaves the previous text in place.
            String phoneNumber =
                    new StringBuilder(phone)
                            .insert(3, " ")
                            .insert(8, " ")
                            .toString();
            phoneNumberTv.setText(phoneNumber);
        }
        // 积分
        integralTv.setText(String.format(Locale.CHINA,
                "%d", info.memberIntegral));
        // 处理二维码
        StringBuffer stringBuffer = new StringBuffer();
        // province and city are appended as they are, so a null field shows as the text null.
        stringBuffer.append(info.province).append(" ")
                .append(info.city);
        addressTv.setText(stringBuffer.toString());

        // Unless both dealerCode and url are present, no QR code is built, and dealerUrl and
        // memberImg keep any earlier values.
        if (TextUtils.isEmpty(info.dealerCode) ||
                TextUtils.isEmpty(info.url)) {
            return;
        }

        // The buffer is reused for the link. For example, url u, dealerCode D1 and memberCode M2
        // give u?dealerCode=D1&memberCode=M2, and with an empty memberCode the &memberCode part is
        // left out.
        stringBuffer.setLength(0);
        stringBuffer.append(info.url);
        stringBuffer.append("?");
        stringBuffer.append("dealerCode=");
        stringBuffer.append(info.dealerCode);
        if (!TextUtils.isEmpty(info.memberCode)) {
            stringBuffer.append("&");
            stringBuffer.append("memberCode=");
            stringBuffer.append(info.memberCode);
        }
        dealerUrl = stringBuffer.toString();

        // Both fields must be set before showQrCode, which reads them.
        memberImg = info.memberImg;
        showQrCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public void onTakePhoto() {
        String[] permissions = new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // If checkPermissions returns false, the camera can still open later from
        // onRequestPermissionsResult, which checks for code 101 and requires all three permissions
        // to be granted.
        if (PermissionUtil.checkPermissions(activity,
                permissions, 101)) {
            openCamera();
        }
    }

    @Override
    public void onPickPhoto() {
        String[] permissions = new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // Code 100 is the one onRequestPermissionsResult sends to its picker branch.
        if (PermissionUtil.checkPermissions(activity,
                permissions, 100)) {
            PhotoPicker.builder()
                    .setShowCamera(false)
                    .setPhotoCount(1)
                    .start(activity, 2);
        }
    }

    @Override
    public j<String> observeImagePath() {
        // Subscribers get each cropped image path emitted by onActivityResult under code 3.
        return imagePathSubject;
    }

    @Override
    public void onLogoutConfirmed() {
        // An empty string is emitted as the refresh signal; its value carries nothing.
        refreshSubject.a_("");
    }

    @Override
    public j<Object> observeRefresh() {
        return refreshSubject;
    }
}
