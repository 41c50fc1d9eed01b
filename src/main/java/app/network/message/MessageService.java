/*
 * Static wrappers over the message endpoints. Each one fetches the MessageApi service from
 * ApiManager, makes one call and applies RxSchedulers.getIoToMainTransformer. Results come wrapped
 * in Retrofit's Result, so network failures arrive as Result values rather than as stream errors.
 */
package app.network.message;

import com.belrivel.common.network.entities.GetMessagesResult;

import app.network.ApiResponse;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.api.MessageApi;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.Result;

public class MessageService {
    /**
     * page, pageSize and key go straight to MessageApi.getMessages; nothing here checks their
     * range or null.
     */
    public static Observable<Result<GetMessagesResult>> getMessages(int page, int pageSize, String key) {
        return ApiManager.getService(MessageApi.class).getMessages(page, pageSize, key)
                .compose(RxSchedulers.getIoToMainTransformer());
    }

    public static Observable<Result<ApiResponse>> readMessage(String key) {
        return ApiManager.getService(MessageApi.class).readMessage(key)
                .compose(RxSchedulers.getIoToMainTransformer());
    }

    public static Observable<Result<ApiResponse>> getMessageDetail(String key) {
        return ApiManager.getService(MessageApi.class).getMessageDetail(key)
                .compose(RxSchedulers.getIoToMainTransformer());
    }
}
