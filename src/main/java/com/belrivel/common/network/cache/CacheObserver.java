/*
 * Caches successful Retrofit responses and ties the Rx subscription to an Android lifecycle.
 * onSubscribe stores the Disposable and binds to the lifecycle found through owner. onNext binds
 * again once the HTTP status and the body both report success, then passes the response to
 * cacheResponse. cacheResponse stores the body as JSON in CacheManager under a key that
 * CacheKeyUtils derives from requestToString and buildPageQuery, and keeps it for the request's
 * Cache-Control max-age. onComplete, onError and ON_DESTROY each dispose the stored subscription.
 */
package com.belrivel.common.network.cache;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.belrivel.common.core.SimpleWidget;

import app.network.ApiResponse;
import app.util.ReflectionUtils;

import ext.foundation.common.util.ArouterUtils;
import ext.foundation.common.util.CacheKeyUtils;
import ext.foundation.common.util.CacheManager;
import ext.foundation.common.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Request;

import retrofit2.Response;

import java.lang.reflect.Field;

public class CacheObserver<T extends ApiResponse> implements Observer<Response<T>> , LifecycleObserver {
    /**
     * Null until onSubscribe runs, so the dispose checks do nothing before a subscription exists.
     */
    public Disposable disposable;
    /**
     * bindToLifecycle resolves this through ReflectionUtils.getFieldValue to find the lifecycle to
     * join.
     */
    public Object    owner;

    public void cacheResponse(Response<T> response) {
        if (response == null || response.raw() == null 
                || response.raw().request() == null 
                || response.raw().request().headers() == null) {
            return;
        }
        // The lifetime comes from the request's Cache-Control, not the response's. Zero or
        // negative stores nothing, while max-age=60 passes 60 to CacheManager.
        int    maxAge = response.raw().request().cacheControl().maxAge();
        if (maxAge <= 0) return;
        String json   = JsonUtils.toJson(response.body());
        String key    = buildCacheKey(response.raw().request());
        // An empty key comes from requestToString, for example for a PUT request or for a POST
        // whose body is neither form nor JSON.
        if (TextUtils.isEmpty(key)) {
            ArouterUtils.log("key 生成异常 没有缓存请求数据");
            return;
        }
        CacheManager.getInstance().put(key, json, maxAge);
    }

    @Override
    public void onNext(Response<T> response) {
        // If any gate fails (null response, non-2xx status, null body, or a body that is not
        // successful), both binding and caching are skipped.
        if (response == null) return;
        if (!response.isSuccessful()) return;
        T data = response.body();
        if (data == null) return;
        if (!data.isSuccessful())return;
        bindToLifecycle();
        cacheResponse(response);
    }

    public final String requestToString(Request request) {
        String GET  = "GET";
        String POST = "POST";
        if (request.method().equals(GET)) return request.url().toString() + buildPageQuery(request);
        if (request.method().equals(POST)) {
            StringBuffer stringBuffer = new StringBuffer(request.url().toString()).append(buildPageQuery(request));
            // Form fields follow the page query with no separator, as encoded name=value pairs
            // joined by commas. The url plus a=1 and b=2 gives urla=1,b=2.
            if (request.body() instanceof FormBody) {
                FormBody body = ((FormBody) request.body());
                if (body != null) {
                    //拼接arg参数
                    for (int i = 0; i < body.size(); i++) {
                        stringBuffer.append(body.encodedName(i)).append("=").append(body.encodedValue(i)).append(",");
                    }
                    if (body.size() > 0) stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());// 去掉末尾的逗号
                }
                return stringBuffer.toString();
            }
            // The appended text is read by reflection from the first declared field of the body
            // whose name contains content. If no such field exists, or reflection throws, the
            // result is empty.
            if (request.body().contentType().toString().toLowerCase().contains("application/json")){
                try {
                    Field[] allFields = request.body().getClass().getDeclaredFields();
                    for (Field allField : allFields) {
                        allField.setAccessible(true);
                        if (allField.getName().contains("content"))  return stringBuffer.append(allField.get(request.body()).toString()).toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Runs on every bindToLifecycle call, from both onSubscribe and onNext. A null owner is
     * ignored.
     */
    public final void observeLifecycle(LifecycleOwner owner) {
        //bind lifecycle
        if (owner != null) {
            owner.getLifecycle().removeObserver(this);// 先移除再添加，避免重复注册
            owner.getLifecycle().addObserver(this);
        }
    }

    /**
     * A View binds only when its context is an AppCompatActivity. Any other owner, or a null one,
     * stays unbound, which leaves disposal to onComplete and onError.
     */
    public final void bindToLifecycle() {
        try {
            Object ownerObj = ReflectionUtils.getFieldValue(owner);
            if (ownerObj != null) {
                if (ownerObj instanceof LifecycleOwner) {
                    observeLifecycle((LifecycleOwner) ownerObj);
                } else if (ownerObj instanceof View) {
                    View    view    = (View) ownerObj;
                    Context context = view.getContext();
                    if (context instanceof AppCompatActivity) {//判断根视图是否支持LifecycleOwner
                        observeLifecycle((LifecycleOwner) context);
                    }
                }else if (ownerObj instanceof SimpleWidget){
                    SimpleWidget widget = (SimpleWidget) ownerObj;
                    observeLifecycle(widget);
                }
            }
        } catch (NoSuchFieldException e) {
            // A missing field is only logged, and the subscription continues without a lifecycle.
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        bindToLifecycle();
    }


    /**
     * An empty request text is returned as is instead of being passed to CacheKeyUtils.
     */
    public String buildCacheKey(Request request) {
        String s = requestToString(request);
        if (TextUtils.isEmpty(s)) return s;
        return CacheKeyUtils.toKey(s);
    }

    /**
     * Appends the pageNum and pageSize header values, each prefixed with &, so different pages of
     * one URL get distinct keys. A request with neither header gives an empty string.
     */
    public String buildPageQuery(Request request) {
        Headers      headers      = request.headers();
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(headers.get("pageNum"))) stringBuffer.append("&pageNum=").append(headers.get("pageNum"));
        if (!TextUtils.isEmpty(headers.get("pageSize"))) stringBuffer.append("&pageSize=").append(headers.get("pageSize"));
        return stringBuffer.toString();
    }
}
