/*
 * Holds the message list and sends the network calls for the message center screen. Each request
 * is wrapped in addDisposable and answered through a ResponseHandler. Pages come back into the
 * shared messages list, and memberCode must be set by the caller before loading or clearing.
 */
package com.belrivel.member.ui.messagecenter;

import android.app.Application;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.GetMessagesResult;

import app.base2.ListViewModel;
import app.network.ApiResponse;
import app.network.message.MessageService;

public class MessageViewModel extends ListViewModel {
    /**
     * Bound list shown by the screen; page 1 results go through addAllSafe and later pages through
     * addAll2.
     */
    public ListLiveData<GetMessagesResult.MessageBean> messages = new ListLiveData<>();

    /**
     * Set by the activity before the first load; sent with page requests and with the clear-all
     * request.
     */
    public String memberCode;

    public MessageViewModel(Application application) {
        super(application);
    }

    /**
     * Fetches one page of getPageSize() messages for memberCode; the page argument both selects
     * the page and chooses how the results are merged into messages.
     */
    public void loadMessages(int page) {
        addDisposable(MessageService.getMessages(page, getPageSize(), memberCode)
                .subscribe(new ResponseHandler<GetMessagesResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Ends the refresh or load-more indicator even though no data arrived.
                        stopLoading();
                    }

                    @Override
                    public void onSuccess(GetMessagesResult data) {
                        // Passes the whole result and its list to the base view model before the
                        // list is updated.
                        onDataLoaded(data, data.datas);
                        // Pages 1 and below take the addAllSafe path; any later page, such as 3,
                        // takes addAll2.
                        if (page <= 1) {
                            messages.addAllSafe(data.datas);
                        } else {
                            messages.addAll2(data.datas);
                        }
                    }
                }));
    }

    /**
     * Sends the getMessageDetail request with memberCode; the screen has already emptied the list
     * by then.
     */
    public void clearAllMessages() {
        addDisposable(MessageService.getMessageDetail(memberCode)
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // On failure page 1 is loaded again, so the list the screen emptied is
                        // filled back from the server.
                        loadMessages(1);
                    }

                    @Override
                    public void onSuccess(ApiResponse data) {
                        super.onSuccess(data);
                    }
                }));
    }

    /**
     * Sends a read request for one message id; both outcomes are left to the base handler, and the
     * screen has already marked the item read locally.
     */
    public void readMessage(String id) {
        addDisposable(MessageService.readMessage(id)
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(ApiResponse data) {
                        super.onSuccess(data);
                    }
                }));
    }
}
