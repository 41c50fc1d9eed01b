/*
 * Screen for editing the current user's profile, opened by the "/user/info" route. The binding
 * receives both the view model and this activity, and the activity's public methods hand work on.
 * A picked avatar's compressed path goes to the view model, nickname and mobile edits open other
 * routes and reload the profile when they return OK, and sex toggling calls the view model
 * directly. The loading indicator is dismissed each time the view model posts an action event.
 */
package com.belrivel.member.user.ui.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.base2.ViewModelActivity;
import app.util.ImageUtils;

import app.databinding3.LayoutIds;
import app.databinding4.UserInfoBindingBase;
import app.user.fragment.DealerFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

@Route(path = "/user/info")
public class UserInfoActivity extends ViewModelActivity<UserInfoViewModel, UserInfoBindingBase> {
    @Override
    public int getLayoutId() {
        return LayoutIds.activity_user_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setViewModel(viewModel);
        binding.setActivity(this);
        viewModel.actionEvent.observe(this, event -> {
            dismissLoading();
            if (!event.flagged) {
                event.value.intValue();
            }
        });
    }

    public void openImagePicker() {
        ImageUtils.openAvatarPicker(new e.j.a.e_2() {
            @Override
            public void a(Intent data) {
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used, and it is passed as its compressed path
                // rather than the original.
                viewModel.updateAvatar(medias.get(0).getCompressPath());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void showActionDialog() {
        DealerFragment.showDealer(getSupportFragmentManager());
    }

    public void editNickname() {
        // Repeated taps within the fast-click window are ignored.
        if (isFastClick()) {
            return;
        }

        // This reads the held profile, so the view model's userInfo must be non-null. Request code
        // 888 is shared with editMobile, so a RESULT_OK from either screen reaches the same
        // refresh.
        ARouter.getInstance().build("/user/nickname")
                .withString("prefill", viewModel.userInfo.getValue().memberName)
                .navigation(getSelf(), 888);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 888) {
            // This refresh rereads UserStore and makes no network call, so it shows whatever the
            // edit screen saved there.
            viewModel.refreshUserInfo();
        }
    }

    public void editMobile() {
        ARouter.getInstance().build("/user/mobile").navigation(getSelf(), 888);
    }

    public void toggleSex(){
        if(isFastClick()){
            return;
        }
        viewModel.toggleSex();
    }
}
