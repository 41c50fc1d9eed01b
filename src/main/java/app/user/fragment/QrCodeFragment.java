package app.user.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrivel.member.user.ui.userfragment.UserViewModel;

import e.f.a.b.b_2;
import e.f.a.b.c_2;
import e.f.a.b.l_2;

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
        Window window =  getHostDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The height here is 363, not DealerFragment's 389, because this layout has no avatar.
        layoutParams.height = b_2.a(363);
        layoutParams.width = b_2.a(255);
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setViewModel(viewModel);
        binding.setPresenter(this);

        // The QR content is read from userInfoLive inside the lambda, not from the emitted item.
        f.a.w.b_2 qrCode = f.a.l_2.b(viewModel.userInfoLive.get())
                .a(RxSchedulers.getIoToMainTransformer())
                .c(data -> {
                    return c_2.a();
                })
                .c(drawable -> {
                    return l_2.a(drawable);
                })
                .c(bitmap -> {
                    // The size here is 145, larger than DealerFragment's 136. The 0.28f logo ratio
                    // is the same.
                    return QrCodeUtils.createQrCodeWithLogo(viewModel.userInfoLive.get().getQRCodeUrl(), b_2.a(145), bitmap, 0.28f);
                })
                .c((f.a.y.d_2<Bitmap>) bitmap -> binding.qrCodeImage.setImageBitmap(bitmap));

        // The subscription is registered with the view model.
        viewModel.addDisposable(qrCode);
    }

    public static void showFromFragment(Fragment fragment) {
        // The child manager ties the dialog to this fragment, not to its activity.
        QrCodeFragment.showQrCode(fragment.getChildFragmentManager());
    }

    public static void showQrCode(FragmentManager manager) {
        new QrCodeFragment().show(manager, "qrcode");
    }
}
