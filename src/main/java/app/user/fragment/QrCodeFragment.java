/*
 * Shows the member's QR code in a fixed-size dialog built from the user info in UserViewModel. The
 * window is sized in onActivityCreated. Then onViewCreated binds the view model and this fragment
 * as presenter, and runs one RxJava pipeline that turns the app icon into the logo of a QR code
 * for the user's URL. The static helpers create a new instance each time and show it under the tag
 * "qrcode".
 */
package app.user.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrivel.member.user.ui.userfragment.UserViewModel;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;

import app.base2.ActivityViewModelFragment;
import app.network.RxSchedulers;
import app.util.QrCodeUtils;
import app.databinding3.LayoutIds;
import app.databinding4.BaseUserBinding;

/**
 * 二维码
 */
public class QrCodeFragment extends ActivityViewModelFragment<UserViewModel, BaseUserBinding> {


    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_qrcode;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window =  getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The 363 by 255 pt size is converted by pt2Px, so the dialog follows the screen
        // adaptation.
        layoutParams.height = AdaptScreenUtils.pt2Px(363);
        layoutParams.width = AdaptScreenUtils.pt2Px(255);
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setViewModel(viewModel);
        binding.setPresenter(this);

        // fromCallable defers reading userInfoLive until subscription, so a null result reaches
        // the empty error consumer below instead of throwing here.
        io.reactivex.disposables.Disposable qrCode = io.reactivex.Observable.fromCallable(() -> viewModel.userInfoLive.getValue())
                .map(data -> {
                    return AppUtils.getAppIcon();
                })
                .map(drawable -> {
                    return ImageUtils.drawable2Bitmap(drawable);
                })
                .map(bitmap -> {
                    return QrCodeUtils.createQrCodeWithLogo(viewModel.userInfoLive.getValue().getQRCodeUrl(), AdaptScreenUtils.pt2Px(145), bitmap, 0.28f);
                })
                .compose(RxSchedulers.getIoToMainTransformer())
                .subscribe((io.reactivex.functions.Consumer<Bitmap>) bitmap -> binding.qrCodeImage.setImageBitmap(bitmap),
                        throwable -> { });

        viewModel.addDisposable(qrCode);
    }

    public static void showFromFragment(Fragment fragment) {
        // Uses the child FragmentManager, so the dialog belongs to the calling fragment.
        QrCodeFragment.showQrCode(fragment.getChildFragmentManager());
    }

    public static void showQrCode(FragmentManager manager) {
        new QrCodeFragment().show(manager, "qrcode");
    }
}
