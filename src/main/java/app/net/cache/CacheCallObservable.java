/*
 * Base for an Observable of Retrofit responses that can answer from a local cache; subclasses
 * supply the subscription logic. loadFromCache asks CacheManager for the request's cache size and
 * key, records both in cacheSize and key, and looks the key up decoded as type. A missing call,
 * type, request, size or key gives null.
 */
package app.net.cache;

import android.text.TextUtils;

import okhttp3.Protocol;
import okhttp3.Request;

import app.base.BaseApplication;
import app.network.ApiResponse;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import retrofit2.Response;

public abstract class CacheCallObservable<T> extends Observable<Response<T>> {
    public final retrofit2.Call<T> call;
    public final Type type;

    /**
     * Written by loadFromCache as a side effect so subclasses can read them after calling it; key
     * keeps its old value when the size check returns early.
     */
    public int cacheSize;
    public String key;

    public CacheCallObservable(retrofit2.Call<T> call, Type type) {
        this.call = call;
        this.type = type;
    }

    /**
     * 读取缓存的响应，仅在缓存结果成功时返回，否则返回null
     */
    public Response<T> loadFromCache() {
        if (this.call == null || this.type == null) {
            return null;
        }
        try {
            Request request = this.call.request();
            if (request == null) {
                return null;
            }
            cacheSize = CacheManager.getInstance().getCacheSize(request);

            // A size of zero or less means the request is not cached, so no key is computed or
            // looked up.
            if (cacheSize <= 0) {
                return null;
            }

            key = CacheManager.getInstance().getCacheKey(request);
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            Object object = CacheManager.getInstance().get(key, this.type);

            // Only an ApiResponse that reports success counts as a hit; any other stored value
            // falls through to null as though nothing were cached.
            if (object != null && object instanceof ApiResponse && ((ApiResponse) object).isSuccessful()) {
                okhttp3.Response.a_2 builder = new okhttp3.Response.a_2();
                builder.a(200);
                builder.a("OK");
                builder.a(Protocol.HTTP_1_1);
                builder.a(call.request());
                builder.a("from-cache", "cache");
                return Response.a((T) object, builder.a());
            }
        } catch (Throwable t) {
            t.printStackTrace();
            // Failures are printed and turned into a null result, except while isArouterDebug() is
            // true, when the throwable is rethrown to the caller.
            if (BaseApplication.getInstance().isArouterDebug()) {
                throw t;
            }
        }
        return null;

    }
}
