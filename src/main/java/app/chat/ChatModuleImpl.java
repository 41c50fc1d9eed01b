/*
 * Chat module service registered with ARouter under "/chat/service"; it hands out a new
 * ChatFragment on each getFragment call and logs the user out of the IM SDK, logging only
 * failures.
 */
package app.chat;

import android.content.Context;

import app.base.BaseFragment;
import app.forum.like.ChatFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.ChatModule;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * 论坛实现
 *
 */
@Route(path = "/chat/service")
public class ChatModuleImpl implements ChatModule {
    @Override
    public void init(Context context) {

    }

    @Override
    public BaseFragment getFragment() {
        return ChatFragment.newInstance();
    }

    @Override
    public void logout() {
        // Logout finishes asynchronously through the callback; nothing here waits for it, and
        // success needs no action.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                android.util.Log.w("ChatModule", "IM logout failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }
}
