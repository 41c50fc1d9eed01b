/*
 * Base AndroidViewModel that adds itself to FragmentRegistry when built and removes itself in
 * onCleared, so the registry holds it for its whole lifetime. It also offers toast and login-state
 * helpers.
 */
package app.base2;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.blankj.utilcode.util.ToastUtils;

import app.util.FragmentRegistry;
import app.util.UserStore;

/**
 *
 * 基类
 *
 * 封装一些常用的方法，便于调用
 */
public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(@NonNull Application application) {
        super(application);
        FragmentRegistry.addFragment(this);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Removal must pair with the add in the constructor, or the registry keeps a cleared
        // ViewModel.
        FragmentRegistry.removeFragment(this);
    }

    public void showToast(String msg){
        // Null or empty messages are dropped without showing a toast.
        if (TextUtils.isEmpty(msg))return;
        ToastUtils.showShort(msg);
    }

    /**
     * 判断是否已登录
     */
    public boolean hasNetwork(){
        return UserStore.isLogin();
    }

}
