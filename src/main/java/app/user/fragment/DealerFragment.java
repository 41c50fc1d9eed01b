/*
 * Shows the member's QR code and an avatar in a fixed-size dialog, both built from the user info
 * held in UserViewModel. Once the dialog window exists, its size is set in adapted points. Once
 * the view exists, the binding gets the view model and this fragment as callback, and two RxJava
 * pipelines each turn the app icon into a bitmap for one image view. Both subscriptions are handed
 * to the view model through addDisposable.
 */
package app.user.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.belrivel.member.user.ui.userfragment.UserViewModel;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;

import app.base2.ActivityViewModelFragment;
import app.network.RxSchedulers;
import app.util.QrCodeUtils;
import app.databinding3.LayoutIds;
import app.databinding4.UserFragmentBindingBase;

/**
 * 会员二维码
 */
public class DealerFragment extends ActivityViewModelFragment<UserViewModel, UserFragmentBindingBase> {


    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_dealer;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() only returns a dialog here because the fragment is shown through show(), as
        // showDealer does.
        Window window =  getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Both sizes go through pt2Px, so the 255 by 389 pt box scales with the screen adaptation.
        layoutParams.height = AdaptScreenUtils.pt2Px(389);
        layoutParams.width = AdaptScreenUtils.pt2Px(255);
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setViewModel(viewModel);
        binding.setCallback(this);

        // Observable.just reads userInfoLive when this line runs, not on subscription, and in
        // RxJava 2 a null value makes just throw a NullPointerException here. The emitted value is
        // ignored by the first map, which only starts the chain.
        io.reactivex.disposables.Disposable qrCode = io.reactivex.Observable.just(viewModel.userInfoLive.getValue())
                .compose(RxSchedulers.getIoToMainTransformer())
                .map(data -> {
                    return AppUtils.getAppIcon();
                })
                .map(drawable -> {
                    return ImageUtils.drawable2Bitmap(drawable);
                })
                .map(bitmap -> {
                    // The URL is read from userInfoLive again at this point and passed with a 136
                    // pt size, the icon bitmap as logo, and 0.28f.
                    return QrCodeUtils.createQrCodeWithLogo(viewModel.userInfoLive.getValue().getQRCodeUrl(), AdaptScreenUtils.pt2Px(136), bitmap, 0.28f);
                })
                .subscribe((io.reactivex.functions.Consumer<Bitmap>) bitmap -> binding.qrcodeImage.setImageBitmap(bitmap));
        // The avatar is the app icon, not a user picture: it is scaled to 80 by 80 pt and then
        // given a 4 pt white circular border.
        io.reactivex.disposables.Disposable avvatar = io.reactivex.Observable.just(viewModel.userInfoLive.getValue())
                .compose(RxSchedulers.getIoToMainTransformer())
                .map(data -> {
                    return AppUtils.getAppIcon();
                })
                .map(drawable -> {
                    return ImageUtils.drawable2Bitmap(drawable);
                })
                .map(bitmap -> {
                    return ImageUtils.scale(bitmap, AdaptScreenUtils.pt2Px(80), AdaptScreenUtils.pt2Px(80));
                })
                .map(bitmap -> {
                    return ImageUtils.addCircleBorder(bitmap, AdaptScreenUtils.pt2Px(4), Color.WHITE);
                })
                .subscribe((io.reactivex.functions.Consumer<Bitmap>) bitmap -> binding.avatarImage.setImageBitmap(bitmap));

        viewModel.addDisposable(qrCode);
        viewModel.addDisposable(avvatar);
    }

    public static void showDealer(FragmentManager manager) {
        // Each call creates a new instance, and "dealer" is the tag FragmentManager records for
        // it.
        new DealerFragment().show(manager, "dealer");
    }
}
