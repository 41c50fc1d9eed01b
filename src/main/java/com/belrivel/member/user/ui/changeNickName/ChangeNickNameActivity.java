/*
 * Lets the user edit their nickname: the screen opens with an optional prefilled name and the
 * keyboard shown, validates the trimmed text when Complete is tapped, and sends it to the user
 * API. On success the name is written into the stored user record, the server message is toasted,
 * and the name is returned to the caller as a result extra before the screen finishes. Invalid
 * input shows an error on the field and sends nothing.
 */
package com.belrivel.member.user.ui.changeNickName;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.base.BaseActivity;
import app.network.ApiManager;
import app.network.ApiResponse;
import com.belrivel.common.network.ResponseHandler;
import app.network.TagTransformer;
import app.network.api.UserApi;
import com.belrivel.common.network.entities.UserInfoResult;
import app.util.ToastUtils;
import app.util.UserStore;
import com.belrivel.member.user.R;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.BarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route(path = "/user/nickname")
public class ChangeNickNameActivity extends BaseActivity {

  public EditText nicknameEdit;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_nick_name);
    BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
    BarUtils.setStatusBarLightMode(this, true);
    nicknameEdit = findViewById(R.id.nickname_et);
    // The "prefill" extra, when present, seeds the field and puts the cursor at its end.
    String editStr = getIntent().getStringExtra("prefill");
    if (!TextUtils.isEmpty(editStr)) {
      nicknameEdit.setText(editStr);
      nicknameEdit.setSelection(editStr.length());
    }
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    // The keyboard is requested only when the input service exists; focus is taken first so the
    // soft input targets this field.
    if (imm != null) {
      nicknameEdit.requestFocus();
      imm.showSoftInput(nicknameEdit, 5);
    }
    // Cancel only clears the field; it does not close the screen.
    findViewById(R.id.cancel_button).setOnClickListener(v -> nicknameEdit.setText(""));
    findViewById(R.id.complete_button).setOnClickListener(v -> {
      // Because of the trim, a name made only of spaces counts as empty.
      String nickname = nicknameEdit.getText().toString().trim();
      if (!isValidNickname(nickname)) {
        return;
      }
      ApiManager api = ApiManager.getInstance(this);
      UserApi userApi = api.getRetrofitService(UserApi.class);
      ArrayMap<String, Object> params = new ArrayMap<>();
      params.put("memberName", nickname);

      // The request runs on the io scheduler and its callbacks on the main thread, so the store
      // update, toast and finish in onSuccess happen there.
      userApi.updateUserInfo(params)
          .map(new TagTransformer(nickname))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ResponseHandler<ApiResponse>() {
            @Override public void onSuccess(ApiResponse response) {
              // Updating UserStore lets other screens that read it see the new name; the caller
              // also receives it in the "nickname" extra.
              UserInfoResult.Data user = UserStore.getUserInfo();
              user.memberName = nickname;
              UserStore.setUserInfo(user);
              ToastUtils.showShortToast(response.msg);
              setResult(Activity.RESULT_OK, new Intent().putExtra("nickname", nickname));
              finish();
            }

            // Failures are left to the base handler, and the screen stays open for another try.
            @Override public void onFailure(int code, String msg) {
              super.onFailure(code, msg);
            }
          });
    });
  }

  /**
   * Returns false and sets an error message on the field for empty or disallowed text, and true
   * otherwise.
   */
  public final boolean isValidNickname(String nickname) {
    if (TextUtils.isEmpty(nickname)) {
      nicknameEdit.setError("昵称不能为空");
      return false;
    }
    // Only Chinese characters, latin letters and underscores are allowed
    Pattern pattern = Pattern.compile("^[\u4E00-\u9FA5_a-zA-Z]+$");
    Matcher matcher = pattern.matcher(nickname);
    // matches() tests the whole string, so a single digit anywhere, as in "ab1", fails, while
    // "ab_" passes.
    if (!matcher.matches()) {
      nicknameEdit.setError("请勿输入数字和特殊符号");
      return false;
    }
    return true;
  }
}
