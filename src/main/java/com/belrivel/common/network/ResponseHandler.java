/*
 * Turns a Retrofit Result into one callback. onSuccess gets a body whose responseCode is 200,
 * onFailure gets a code and message in every other case, and onPageError gets anything thrown
 * while handling, including from an overridden hook. Transport errors map to ERRORCODE_NET with a
 * message by exception type, while HTTP errors and empty bodies map to ERRORCODE_SERVER. The
 * default onFailure shows a toast unless the request was cancelled.
 */
package com.belrivel.common.network;

import android.net.ParseException;

import com.tencent.bugly.crashreport.CrashReport;

import com.google.gson.JsonParseException;

import app.databinding.EventType;
import app.network.ApiResponse;
import app.util.RxBus;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

import org.json.JSONException;

/**
 * 处理请求结果:成功时调用onSuccess,出错时调用onFailure,
 * 处理过程中的异常交给onPageError
 */
public class ResponseHandler<T extends ApiResponse> implements Consumer<Result<T>> {

    /**
     * 发生了网络异常
     */
    public static final int ERRORCODE_NET = 0;

    /**
     * 服务器发生了异常
     */
    public static final int ERRORCODE_SERVER = 500;

    /**
     * 请求被用户取消了
     */
    public static final int ERRORCODE_CANCEL = -1;

    /**
     * 所有出错均调用此方法
     */
    public void onFailure(int errorCode, String msg) {
        // Cancellation is the one failure that is not shown to the user.
        if (errorCode != ERRORCODE_CANCEL)
            ToastUtils.showShortToast(msg);
    }

    /**
     * 用于处理页面逻辑上的异常
     *
     * @param throwable
     */
    public void onPageError(Throwable throwable) {

    }

    /**
     * 子类可以实现本方法来进行操作
     *  @param value
     */
    public void onSuccess(T value) {

    }

    @Override
    public void accept(Result<T> tResponse) {
        try {
            Throwable throwable = tResponse.error();
            if (throwable != null) {
                // A NullPointerException with no response attached is treated as a cancelled
                // request and not as a network failure.
                if (throwable instanceof NullPointerException && tResponse.response() == null)
                    onFailure(ERRORCODE_CANCEL, "请求被取消了");
                else
                    onError(throwable);
                return;
            }
            Response<T> originResponse = tResponse.response();
            if (originResponse.isSuccessful()) { //网络请求成功,展示UI即可
                T response = originResponse.body();
                if (response == null) {
                    onFailure(ERRORCODE_SERVER, "服务器异常");
                    return;
                }
                // A from-cache header equal to cache marks the body, so callers can tell cached
                // data from a fresh reply.
                String from = originResponse.headers().get("from-cache");
                if ("cache".equals(from)) {
                    response.fromCache = true;
                }
                // HTTP success alone is not enough: the body's responseCode must be 200, and any
                // other code reaches onFailure with the server's msg.
                if (response.responseCode == 200) {

                    onSuccess(response);
                } else {
                    // Code 9999 also posts TOKEN_TIMEOUT on RxBus before the usual failure
                    // callback.
                    if(response.responseCode == 9999){
                        RxBus.getInstance().post(EventType.TOKEN_TIMEOUT);
                    }
                    onFailure(response.responseCode, response.msg);
                }
            } else {
                onFailure(ERRORCODE_SERVER, "服务器异常");
            }
        } catch (Throwable e) {
            // Exceptions from onSuccess or onFailure overrides land here too; they are posted to
            // Bugly and passed to onPageError, which does nothing by default.
            CrashReport.postCatchedException(e);
            onPageError(e);
        }
    }


    private void onError(Throwable throwable) {
        String errorMsg = "请求失败";
        // JSON parsing errors are checked first; an unresolved host and a timeout share one
        // message, and any other type keeps the generic request-failed text.
        if (throwable instanceof JsonParseException || throwable instanceof JSONException || throwable instanceof ParseException) {
            errorMsg = "json 解析异常";
        } else if (throwable instanceof ConnectException) {
            errorMsg = "网络错误";
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            errorMsg = "请求超时";
        }
        onFailure(ERRORCODE_NET, errorMsg);
    }

}
