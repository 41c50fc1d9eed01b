package app.network.adapter;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Call adapter of ApiManager: every service method returns Observable&lt;Result&lt;T&gt;&gt;, which
 * RxJava2CallAdapterFactory makes.
 */
public final class RxCallAdapterFactory {
    public static CallAdapter.Factory create() {
        return RxJava2CallAdapterFactory.create();
    }
}
