/*
 * Hosts the phone change form and passes itself and its view model to the data binding, so the
 * layout can call onSendCodeClicked and read the view model's fields. It closes with RESULT_OK
 * once the view model reports a successful change.
 */
package com.belrivel.member.user.ui.changePhone;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.base2.ViewModelActivity;
import com.belrivel.member.user.R;
import app.databinding4.AbstractChangePhoneBinding;

@Route(path = "/user/mobile")
public class ChangePhoneActivity extends ViewModelActivity<ChangePhoneViewModel, AbstractChangePhoneBinding> {
  @Override public int getLayoutId() {
    return R.layout.activity_change_phone;
  }

  /**
   * Focus moves from the number field to the code field whatever resendCode returns, including
   * when no code was sent.
   */
  @SuppressWarnings("unused") public void onSendCodeClicked() {
    viewModel.resendCode();
    binding.phoneEdit.clearFocus();
    binding.smsEdit.setFocusable(true);
    binding.smsEdit.requestFocus();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding.setActivity(this);
    binding.setViewModel(viewModel);
    // Finishes only on true, so the initial false value is ignored; the caller then reloads the
    // profile.
    viewModel.changeSuccess.observe(this, success -> {
      if (success) {
        setResult(RESULT_OK);
        finish();
      }
    });
  }
}
