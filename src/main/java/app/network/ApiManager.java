/*
 * Builds one shared OkHttp client and one Retrofit instance, then hands out Retrofit service
 * implementations that are created once per interface and cached. The constructor fixes the setup
 * order: first the Gson instance, then the HTTP client with its interceptors, timeouts and proxy,
 * then Retrofit, which is bound to that client. Callers normally go through the static getService,
 * which reaches the singleton and the service cache.
 */
package app.network;

import android.content.Context;

import app.base.BaseApplication;
import app.network.adapter.RxCallAdapterFactory;
import app.util.UserStore;

import com.google.gson.Gson;

import com.blankj.utilcode.util.GsonUtils;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    
    /**
     * Volatile, so that the double-checked locking in getInstance never lets another thread see a
     * half-built manager.
     */
    public static volatile ApiManager instance;
    
    public static ApiManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }
    
    public Gson gson;
    
    public OkHttpClient okHttpClient;
    public Retrofit retrofit;
    /**
     * Maps each service interface to the implementation Retrofit made for it; access goes through
     * getRetrofitService, which locks on this map.
     */
    public androidx.collection.SimpleArrayMap<Class, Object> serviceCache;
    
    public ApiManager() {
        serviceCache = new androidx.collection.SimpleArrayMap<>();
        gson = GsonUtils.getGson();
        
        // 必须先初始化okHttp
        initOkHttp();
        // initRetrofit passes the okHttpClient field to the builder, so calling it first would
        // hand the builder null.
        initRetrofit();
    }
    
    public final void initOkHttp() {
        
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        
        // API interfaces mark requests that need login with the header value "token". Here that
        // placeholder is swapped for the stored user token, e.g. "Authorization:token" becomes
        // "Authorization:<current token>". When UserStore.getToken returns null, or the header
        // holds any other value, the request proceeds unchanged.
        okBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                String flag = request.header("Authorization");
                if ("token".equals(flag)) {
                    // 占位的token换成当前用户的token
                    String token = UserStore.getToken();
                    if (token != null) {
                        Request.Builder builder = request.newBuilder();
                        builder.header("Authorization", token);
                        request = builder.build();
                        
                        Response response = chain.proceed(request);
                        return response;
                    }
                }
                
                Response response = chain.proceed(request);
                return response;
            }
        });
        
        // ---- timeout ----
        okBuilder.connectTimeout(35, TimeUnit.SECONDS);
        okBuilder.writeTimeout(35, TimeUnit.SECONDS);
        okBuilder.readTimeout(35, TimeUnit.SECONDS);
        
        okBuilder.retryOnConnectionFailure(true);
        
        okHttpClient = okBuilder.build();
        // ---- end timeout ----
        
        
        if (BaseApplication.getInstance().isReleaseBuild()) {
            okBuilder.proxySelector(DefaultProxySelector.getDefault());
            okBuilder.proxy(Proxy.NO_PROXY);
        }
        
        
        
        
        // Application interceptors run in the order they were added, so this one sees the request
        // after the token substitution above.
        okBuilder.addInterceptor(new SkipAuthInterceptor(BaseApplication.getInstance()));
        okHttpClient = okBuilder.build();
    
        // Caps the dispatcher at 40 requests in flight at once; later calls wait in its queue.
        okHttpClient.dispatcher().setMaxRequests(40);
        
    }
    
    public final void initRetrofit() {
        
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The base URL comes from key() on the object that createAppComponent returns; relative
        // paths in the API interfaces resolve against it.
        retrofitBuilder.baseUrl(BaseApplication.getInstance().createAppComponent().key());
        retrofitBuilder.client(okHttpClient);
        retrofitBuilder.addCallAdapterFactory(RxCallAdapterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        
        retrofit = retrofitBuilder.build();
    }
    
    /**
     * Creates the implementation on the first request for a class and reuses it afterwards, so two
     * calls with CartApi.class return the same object. The cast holds because each entry is stored
     * under the class it was created from.
     */
    public <T> T getRetrofitService(Class<T> clazz) {
        synchronized (serviceCache) {
            Object serviceImpl = serviceCache.get(clazz);
            if (serviceImpl == null) {
                serviceImpl = retrofit.create(clazz);
                serviceCache.put(clazz, serviceImpl);
            }
            return (T) serviceImpl;
        }
    }
    
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
    
    // ---- general APIs ----
    
    public static <T> T getService(Class<T> clazz) {
        return getInstance(BaseApplication.getInstance()).getRetrofitService(clazz);
    }
}
