package com.belrivel.common.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

/**
 * Hands the download service's results (0 progress, 1 finished, 2 failed) to the receiver on the
 * main thread.
 */
public class DownloadResultReceiver extends ResultReceiver {

    public interface Receiver {
        void onUpdateEvent(int resultCode, Bundle resultData);
    }

    private final Receiver receiver;

    public DownloadResultReceiver(Receiver receiver) {
        super(new Handler(Looper.getMainLooper()));
        this.receiver = receiver;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        receiver.onUpdateEvent(resultCode, resultData);
    }
}
