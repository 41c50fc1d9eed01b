/*
 * Downloads a URL to a file path on the IntentService worker thread and reports to an optional
 * ResultReceiver. start packs the url, path and receiver into an Intent. onHandleIntent unpacks
 * them and calls download when both strings are present. The body is streamed through a
 * progress-counting source into a ".tmp" file beside the target, and that file takes the target's
 * name only after the copy completes. IntentService handles its intents one at a time, so several
 * downloads queue rather than overlap.
 */
package com.belrivel.member.components;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class DownloadIntentService extends IntentService {
    public DownloadIntentService() {
        super("DownloadIntentService");
    }

    /**
     * resultReceiver may be null; every send in download is guarded for that.
     */
    public static void start(Context context, String url, String filePath, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.putExtra(EXTRA_PARAM1, url);
        intent.putExtra(EXTRA_PARAM2, filePath);
        intent.putExtra(EXTRA_PARAM3, resultReceiver);
        context.startService(intent);
    }

    /**
     * The keys are private, so intents built by start are the ones onHandleIntent can read.
     */
    private static final String EXTRA_PARAM1 = "com.belrivel.member.components.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.belrivel.member.components.extra.PARAM2";
    private static final String EXTRA_PARAM3 = "com.belrivel.member.components.extra.PARAM3";

    // Result codes sent to the receiver: 0 progress, 1 finished, 2 failed
    private void download(String url, String filePath, ResultReceiver resultReceiver) {
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder().url(url).build();
            // A blocking call, which works here because onHandleIntent runs on the worker thread,
            // not the main thread.
            Response response = okHttpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                if (resultReceiver != null) {
                    // The receiver gets code 2 and the body is closed; the target file is left as
                    // it was in this branch.
                    resultReceiver.send(2, null);
                }
                response.body().close();

            } else {
                // OkHttp gives -1 here when the length is unknown, and the progress check below
                // then sends nothing.
                final long contentLength = response.body().contentLength();
                final BufferedSource bufferedSource = response.body().source();
                // reports the progress in percent while the body is read
                ForwardingSource bufferedSink = new ForwardingSource(bufferedSource) {
                    long bytesRead = 0;
                    int lastProgress = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // The -1 that marks the end of the stream is not added to the count.
                        bytesRead += read == -1 ? 0 : read;
                        // Rounds to the nearest percent: with contentLength 2000 and bytesRead
                        // 1010, 100 * 1010 / 2000 = 50.5, plus 0.5 gives 51.
                        int progress = (int) (100f * bytesRead / contentLength + 0.5f);
                        // A message goes out only when the length is known and the percent differs
                        // from the previous read, so repeated values are not sent.
                        if (contentLength > 0 && lastProgress != progress) {
                            if (resultReceiver != null) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("progress", progress);
                                resultReceiver.send(0, bundle);
                            }
                        }
                        lastProgress = progress;
                        return read;
                    }
                };

                File tmpFile = new File(filePath + ".tmp");
                BufferedSink bufferedSink1 = Okio.buffer(Okio.sink(tmpFile));
                try {
                    // Pulls the whole body through the counting source into the temp file; the
                    // finally block closes both ends even when this throws, and the exception then
                    // reaches the outer catch.
                    bufferedSink1.writeAll(bufferedSink);
                } finally {
                    response.body().close();

                    bufferedSink1.close();
                }

                File defaultFile = new File(filePath);
                // The existing target is removed first so the rename can take its name.
                if (defaultFile.exists()) {
                    defaultFile.delete();
                }
                tmpFile.renameTo(defaultFile);
                if (resultReceiver != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("filePath", filePath);
                    // The finished message carries the final path under "filePath".
                    resultReceiver.send(1, bundle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one from the copy, deletes the file at the target path and
            // sends code 2.
            File defaultFile = new File(filePath);
            if (defaultFile.exists()) {
                defaultFile.delete();
            }
            if (resultReceiver != null) {
                resultReceiver.send(2, null);
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String param1 = intent.getStringExtra(EXTRA_PARAM1);
            final String param2 = intent.getStringExtra(EXTRA_PARAM2);
            final ResultReceiver param3 = intent.getParcelableExtra(EXTRA_PARAM3);
            // A missing url or path returns without any message to the receiver.
            if (param1 == null || param2 == null) return;
            download(param1, param2, param3);
        }
    }
}
