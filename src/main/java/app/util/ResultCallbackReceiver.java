/*
 * Passes a ResultReceiver's results to a listener held only through a WeakReference, so the
 * receiver does not keep the listener alive; once the listener is collected, results are dropped.
 */
package app.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;

public class ResultCallbackReceiver extends ResultReceiver {
    public interface ResultListener {
        void onResult(int resultCode, Bundle resultData);
    }

    public WeakReference<ResultListener> listenerRef;

    public ResultCallbackReceiver(ResultListener listener) {
        // new Handler() binds to the constructing thread's Looper, so results arrive on that
        // thread and construction needs a thread that has a Looper.
        super(new Handler());
        listenerRef = new WeakReference<ResultListener>(listener);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        ResultListener listener = listenerRef.get();
        if (listener != null) listener.onResult(resultCode, resultData);
    }
}
