/*
 * Form screen for adding or editing a delivery address. Given an addressId, it loads that address,
 * switches the title to edit mode and offers delete; without one, it starts from the view model's
 * empty address. The form binds to the view model's addressLiveData, so validateAddress reads the
 * current values from it and hands them to the view model to save. A successful save or delete,
 * reported through saveResult, returns the address as the "data" result and closes the screen.
 */
package com.belrivel.member.user.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.network.entities.UserAddress;

import app.base2.ViewModelActivity;
import app.dialog.AddressSelectDialog;
import app.dialog.ConfirmDialog;
import com.belrivel.member.user.R;
import app.databinding4.AddAddressActivityBinding;

@Route(path = "/user/addaddress")
public class AddAddressActivity extends ViewModelActivity<AddAddressViewModel, AddAddressActivityBinding> {

    /* -----------------------------------------------------------------------------------------
                                        路由参数
     ----------------------------------------------------------------------------------------- */

    @Autowired(name = "addressId")
    public String addressId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_address_add;
    }

    /* -----------------------------------------------------------------------------------------
                                        onCreate
     ----------------------------------------------------------------------------------------- */

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addressId = getIntent().getStringExtra("addressId");
        getIntent().getBooleanExtra("isSelect", false);

        binding.setActivity(this);
        binding.setViewModel(viewModel);

        // The view model needs the id before loadAddress or deleteAddress, which both use it as
        // their key.
        viewModel.addressId = addressId;
        if (!TextUtils.isEmpty(addressId)) {
            viewModel.loadAddress();
            // Delete asks for confirmation first; its outcome comes back through saveResult in the
            // same way a save does.
            binding.titleBar.setRightText("删除", view -> ConfirmDialog.showConfirm(() -> viewModel.deleteAddress(), "确定要删除吗？"));
            // 如果不传即为添加地址
            binding.titleBar.setMiddle("编辑地址");
            // Lets the root view hold focus, so no input field is focused when the screen opens.
            binding.getRoot().setFocusable(true);// 隐藏光标
            binding.getRoot().setFocusableInTouchMode(true);
        }

        // A false value, sent on any failed save or delete, keeps the screen open so the user can
        // retry.
        viewModel.saveResult.observe(this, success -> {
            if (success) {

                Intent intent = new Intent();
                intent.putExtra("data", viewModel.addressLiveData.getValue());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        });


    }


    public void submit() {
        // Quick repeated taps are ignored, so a double tap does not validate and save twice.
        if (!app.util.ClickGuard.isFastClick()) {
            validateAddress();
        }
    }

    /* -----------------------------------------------------------------------------------------
                                        Operation
     ----------------------------------------------------------------------------------------- */

    /**
     * 验证并保存地址。
     *
     * @return 错误信息，验证通过时为 null
     */
    public final String validateAddress() {
        /**
         * 对请求参数进行检查，满足以下的条件才会提交请求
         * 姓名不为空，长度小于等于10
         * 手机号以1开头，长度一共是11位
         * 已选择省份
         * 详细地址大于等于5，小于等于30
         */
        UserAddress userAddress = viewModel.addressLiveData.getValue();
        // Falls back to a fresh address object so the checks below never dereference null.
        if (userAddress == null) {
            userAddress = new UserAddress();
        }
        // Checks run in form order and stop at the first failure, which gets an inline error and
        // focus; only that message is returned.
        if (userAddress.name == null || userAddress.name.isEmpty()) {
            binding.etName.setError("请填写姓名");
            binding.etName.requestFocus();
            binding.etName.setFocusable(true);
            return "请填写姓名";
        } else if (userAddress.name.length() > 10) {
            binding.etName.setError("姓名不超过10个字");
            binding.etName.requestFocus();
            binding.etName.setFocusable(true);
            return "姓名不超过10个字";
        }
        // A valid phone has exactly 11 characters starting with 1. For example, 13800000000
        // passes, while 23800000000 or the ten-digit 1380000000 fails.
        if (userAddress.phone == null || userAddress.phone.isEmpty() ||
                userAddress.phone.length() != 11 || !userAddress.phone.startsWith("1")) {
            binding.etPhone.setError("请填写正确手机号");
            binding.etPhone.requestFocus();
            binding.etPhone.setFocusable(true);
            return "请填写正确手机号";
        }
        // The province must hold at least two non-space characters. Unlike the typed fields, this
        // failure is also reported through showError.
        if (userAddress.province == null || userAddress.province.isEmpty() || userAddress.province.length() < 2 || userAddress.province.trim().length() < 2) {
            binding.tvArea.setError("请选择省份地址");
            binding.tvArea.requestFocus();
            binding.tvArea.setFocusable(true);
            showError("请选择省份地址");
            return "请选择省份地址";
        }
        // 检查地址是否为空
        if (userAddress.details == null || userAddress.details.isEmpty()) {
            binding.etDetail.setError("请填写详情地址");
            binding.etDetail.requestFocus();
            binding.etDetail.setFocusable(true);
            return "请填写详情地址";
        }
        // The minimum is checked on trimmed text and the maximum on raw text. So "   abcd" fails
        // the 5-character minimum, and 29 characters plus two spaces fails the 30-character
        // maximum.
        if (userAddress.details.trim().length() < 5) {
            binding.etDetail.setError("详情地址不少于5个字");
            binding.etDetail.requestFocus();
            binding.etDetail.setFocusable(true);
            return "详情地址不少于5个字";
        } else if (userAddress.details.length() > 30) {
            binding.etDetail.setError("详情地址不超过30个字");
            binding.etDetail.requestFocus();
            binding.etDetail.setFocusable(true);
            return "详情地址不超过30个字";
        }

        // Reaching this point means every check passed; the save result arrives later through
        // saveResult.
        viewModel.saveAddress(userAddress);
        return null;
    }

    /**
     * 展示省份地址选择
     */
    public void showAreaPicker() {
        // The picker is seeded with the current address and returns three levels in order:
        // province, city, district.
        AddressSelectDialog.showWithAddress(addresses -> {
            binding.tvArea.setError(null);
            UserAddress userAddress = viewModel.addressLiveData.getValue();
            userAddress.province = addresses[0].value;
            userAddress.city = addresses[1].value;
            userAddress.district = addresses[2].value;
            // Setting the same object again notifies observers, so the bound area text refreshes.
            viewModel.addressLiveData.setValue(userAddress);
        }, viewModel.addressLiveData.getValue());
    }
}
