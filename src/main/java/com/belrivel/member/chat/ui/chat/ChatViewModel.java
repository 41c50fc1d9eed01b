/*
 * Backs the chat screen. It publishes a top inset for layout and a list of topics loaded from the
 * network. loadTopics registers its request with the base model through addDisposable. A success
 * feeds the response's datas into topics via addAllSafe, while a failure posts null through
 * setValueInternal so observers can react to the empty result.
 */
package com.belrivel.member.chat.ui.chat;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.TopicListResult;

import app.base2.DisposableViewModel;
import app.forum.like.ChatRequests;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;

public class ChatViewModel extends DisposableViewModel {
    public MutableLiveData<Integer> topInset = new MutableLiveData<>();

    public ListLiveData<TopicListResult.TopicBean> topics = new ListLiveData<>();

    public ChatViewModel(Application application) {
        super(application);
        // The top inset is the status bar height plus 8 pt, set once when the model is created.
        topInset.setValue(BarUtils.getStatusBarHeight() + AdaptScreenUtils.pt2Px(8.0F));
    }

    public void loadTopics() {
        addDisposable(ChatRequests.getTopicList()
                .subscribe(new ResponseHandler<TopicListResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Posting null rather than leaving the old value lets observers see that
                        // the load ended without data.
                        topics.setValueInternal(null);
                    }

                    @Override
                    public void onSuccess(TopicListResult result) {
                        topics.addAllSafe(result.datas);
                    }
                }));
    }
}
