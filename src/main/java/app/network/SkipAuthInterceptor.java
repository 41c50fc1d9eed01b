package app.network;

import android.content.Context;

import app.util.UserStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SkipAuthInterceptor implements Interceptor {

    // 未登录时不发出的请求路径
    public List<String> excludedPaths;

    public SkipAuthInterceptor(Context context) {
        excludedPaths = new ArrayList<>();
        excludedPaths.add("/health-app/shoppingCart/getShoppingCartItemNumber");
        excludedPaths.add("/health-app/articleIntegral/addVideoIntegral");
        excludedPaths.add("/health-app/articleIntegral/addArticleIntegral");
        excludedPaths.add("/health-app/member/query");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        String path = request.url().encodedPath();

        // Only logged-out users calling one of the listed paths are stopped, and the path must
        // equal an entry exactly. Such calls fail with an IOException instead of being sent.
        if (!UserStore.isLogin() && excludedPaths.contains(path)) {
            // 未登录且路径在列表中时，不发出请求
            throw new IOException("Request skipped: user not logged in");
        } else {
            // 继续请求
            return chain.proceed(request);
        }
    }
}
