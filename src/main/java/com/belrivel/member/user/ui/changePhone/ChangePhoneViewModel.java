/*
 * Holds the phone change form state as LiveData: the entered number and code, the send button
 * text, and whether sending or submitting is allowed. A valid number enables sending. A successful
 * send starts a 60 second countdown that blocks resending. A valid number plus a code longer than
 * three characters enables submit, and a successful submit updates the stored user and sets
 * changeSuccess, which the activity watches.
 */
package com.belrivel.member.user.ui.changePhone;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.base2.DisposableViewModel;
import app.network.ApiResponse;
import com.belrivel.common.network.ResponseHandler;
import app.util.UserStore;
import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.member.user.ui.userfragment.UserModel;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class ChangePhoneViewModel extends DisposableViewModel {

  /**
   * phone holds the stored number; the number being entered is phoneNumber.
   */
  public MutableLiveData<String> phone = new MutableLiveData<>();
  public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
  public MutableLiveData<Boolean> changeSuccess = new MutableLiveData<>();
  public MutableLiveData<String> verifyCode = new MutableLiveData<>();
  public MutableLiveData<Boolean> canResend = new MutableLiveData<>();
  public MediatorLiveData<Boolean> submitEnabled = new MediatorLiveData<>();
  public MutableLiveData<String> sendButtonText = new MutableLiveData<>();
  /**
   * Marked volatile because the countdown callback writes it from the interval's scheduler, while
   * the phoneNumber source reads it.
   */
  private volatile boolean countingDown;

  public ChangePhoneViewModel(Application application) {
    super(application);
    phone.setValue(UserStore.getUserInfo().memberPhone);
    phoneNumber.setValue("");
    verifyCode.setValue("");
    sendButtonText.setValue("获取验证码");
    changeSuccess.setValue(false);
    submitEnabled.setValue(false);
    canResend.setValue(false);

    // Each change of the number recomputes both flags; postValue queues the updates for the main
    // thread.
    submitEnabled.addSource(phoneNumber, phone -> {
      canResend.postValue(isPhoneValid() && !countingDown);
      submitEnabled.postValue(isCodeValid());
    });
    submitEnabled.addSource(verifyCode, s -> submitEnabled.postValue(isCodeValid()));
  }

  public final boolean isPhoneValid() {
    return phoneNumber != null
        && phoneNumber.getValue() != null
        && phoneNumber.getValue().length() == 11
        && phoneNumber.getValue().startsWith("1");
  }

  public boolean resendCode() {
    // Returns false without sending while resending is blocked; otherwise it blocks further sends
    // until the countdown ends.
    if (!canResend.getValue()) return false;
    canResend.postValue(false);
    sendVerifyCode();
    return true;
  }

  public final void sendVerifyCode() {
    // The countdown starts only after the server answers with a non-null response.
    addDisposable(UserModel.sendVerificationCode(phoneNumber.getValue(), 3).subscribe(new ResponseHandler<ApiResponse>() {
      @Override public void onSuccess(ApiResponse response) {
        super.onSuccess(response);
        if (response != null) {
          startCountdown();
        }
      }
    }));
  }

  // Counts down 60 seconds on the send button, then allows sending again
  public final void startCountdown() {
    countingDown = true;
    addDisposable(
        Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS).subscribe(aLong -> {
          String buttonText = "已发送 " + (60 - aLong) + "s";
          sendButtonText.postValue(buttonText);
          // Only the last tick, value 60, gets here; its 0s text is immediately replaced by the
          // resend text and sending is allowed again.
          if ((60 - aLong) <= 0) {
            sendButtonText.postValue("重新发送");
            countingDown = false;
            canResend.postValue(true);
          }
        })
    );
  }

  @SuppressWarnings("unused") public void submitPhoneChange() {
    // Returns at once unless submit is enabled, then disables it so repeated taps do not send
    // again while the request is pending.
    if (!submitEnabled.getValue()) return;
    submitEnabled.postValue(false);
    addDisposable(UserModel.bindPhone(phoneNumber.getValue(), verifyCode.getValue()).subscribe(new ResponseHandler<ApiResponse>() {
      @Override public void onSuccess(ApiResponse response) {
        super.onSuccess(response);
        // The stored user takes the new number, which the profile reloads from the store.
        UserInfoResult.Data user = UserStore.getUserInfo();
        user.memberPhone = phoneNumber.getValue();
        UserStore.setUserInfo(user);
        // Setting true is what makes the activity finish with RESULT_OK.
        changeSuccess.setValue(true);
      }
    }));
  }

  /**
   * Example: an 11-digit number starting with 1 plus code "1234" is valid, while code "123" is too
   * short.
   */
  public final boolean isCodeValid() {
    return isPhoneValid() && verifyCode != null && verifyCode.getValue() != null && verifyCode.getValue().length() > 3;
  }
}
