/*
 * Downloads one URL to a file path on the IntentService worker thread and reports through a
 * ResultReceiver. Code 0 carries an int "progress", code 1 carries "filePath" on success, and code
 * 2 carries "msg" and "canRetry" on failure. start packs the URL, path and receiver into the
 * intent; onHandleIntent unpacks them and calls downloadFile. The body is streamed through a
 * counting source into a ".tmp" file beside the target, which is renamed onto the target only
 * after the whole body has been written. getMessage reads the "msg" text back out of a result
 * bundle.
 */
package com.belrivel.common.network;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;

import app.network.ApiManager;
import app.util.CrashReporter;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 在后台线程中下载文件的 {@link IntentService},通过 ResultReceiver 回调进度和结果.
 */
public class DownloadIntentService extends IntentService {
    /**
     * PARAM1 carries the URL, PARAM2 the target path and PARAM3 the ResultReceiver, matching both
     * start and onHandleIntent.
     */
    public static final String EXTRA_PARAM1 = "com.belrivel.member.components.extra.PARAM1";
    public static final String EXTRA_PARAM2 = "com.belrivel.member.components.extra.PARAM2";
    public static final String EXTRA_PARAM3 = "com.belrivel.member.components.extra.PARAM3";

    public DownloadIntentService() {
        super("DownloadIntentService");
    }

    public static void start(Context context, String downloadUrl, String downloadPath, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.putExtra(EXTRA_PARAM1, downloadUrl);
        intent.putExtra(EXTRA_PARAM2, downloadPath);
        intent.putExtra(EXTRA_PARAM3, resultReceiver);
        // Requests run one after another on the IntentService's single worker thread, so a second
        // start waits until the first download finishes.
        context.startService(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getStringExtra(EXTRA_PARAM1);
            final String param1 = intent.getStringExtra(EXTRA_PARAM2);
            final ResultReceiver param2 = intent.getParcelableExtra(EXTRA_PARAM3);
            // A missing URL or path drops the request without sending any result; a null receiver
            // still lets the download run.
            if (action != null && param1 != null) {
                downloadFile(action, param1, param2);
            }
        }
    }


    /**
     * 下载文件,并通过 resultReceiver 回调进度和结果
     */
    public final void downloadFile(String downloadUrl, String downloadPath, ResultReceiver resultReceiver) {
        File file = null;
        try {
            // An empty URL or path fails at once with code 2 and canRetry false; these are the
            // only failures marked as not worth retrying.
            if (TextUtils.isEmpty(downloadUrl)) {
                resultReceiver.send(2, buildBundle("下载地址不能为空", false));
                return;
            }
            if (TextUtils.isEmpty(downloadPath)) {
                resultReceiver.send(2, buildBundle("下载路径不能为空", false));
                return;
            }
            // Uses the app's shared OkHttpClient from ApiManager, so that client's configuration
            // also applies to downloads.
            final OkHttpClient okHttpClient = ApiManager.getInstance(null).getOkHttpClient();
            final Request request = new Request.Builder()
                    .url(downloadUrl)
                    .build();
            Response response = okHttpClient.newCall(request).execute();
            if (!response.isSuccessful()) { //下载失败后,快速尝试再次下载
                // Up to three attempts in all: each failed response is closed, then the request is
                // retried after 200 ms and, if needed, after another 400 ms. A third failure sends
                // code 2 with canRetry true.
                response.close();
                Thread.sleep(200);
                response = okHttpClient.newCall(request).execute();

                if (!response.isSuccessful()) {
                    response.close();
                    Thread.sleep(400);
                    response = okHttpClient.newCall(request).execute();
                }

                if (!response.isSuccessful()) {
                    response.close();
                    if (resultReceiver != null)
                        resultReceiver.send(2, createMessageBundle("下载服务异常"));
                    return; // 快速失败
                }
            }
            // contentLength is -1 when the server sends no length; progress is then never sent,
            // because the send is guarded by fileCount > 0.
            final long fileCount = response.body().contentLength(); //文件大小
            final BufferedSource source = response.body().source();
            // 统计已读取的字节数,进度变化时回调
            okio.ForwardingSource progressSource = new okio.ForwardingSource(source) {
                private long allREAD = 0;
                private int lastProgress = -1;

                @Override
                public long read(Buffer sink, long byteCount) throws java.io.IOException {
                    long byteRead = super.read(sink, byteCount);
                    // At end of stream read returns -1, which must not be subtracted from the
                    // running total.
                    allREAD += byteRead == -1 ? 0 : byteRead;
                    // Rounds to the nearest percent: with fileCount 2000 and 1010 bytes read,
                    // 1010*100/2000 = 50.5, plus 0.5 gives 51.
                    int progress = (int) (allREAD * 100.0F / fileCount + 0.5F); //进度
                    // Sends only when the rounded percent changes, so a download yields at most
                    // 101 progress messages and not one per read.
                    if (fileCount > 0 && this.lastProgress != progress) {
                        //进度更新
                        if (resultReceiver != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("progress", progress);
                            resultReceiver.send(0, bundle);
                        }
                    }
                    this.lastProgress = progress;
                    return byteRead;
                }
            };

            // Writing under a .tmp name keeps a partial download from ever sitting at downloadPath
            // itself.
            file = new File(downloadPath + ".tmp"); //file 与最终文件同目录,但文件名带了一个tmp结尾标识.
            try {
                // A stale temp file from an earlier attempt is deleted; otherwise the parent
                // directories are created. Errors here are only reported, and opening the sink
                // then throws into the outer catch if the file cannot be written.
                if (file.exists()) {
                    file.delete();
                } else {
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs(); //创建 父目录
                    }
                }
                file.createNewFile();
            } catch (Exception e) {
                CrashReporter.reportException(e);
            }

            //表示下载到file
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            // The finally closes both the response body and the file sink even when copying
            // throws, so neither the connection nor the file handle stays open.
            try {
                sink.writeAll(progressSource);
            } finally {
                response.body().close();
                sink.close();
            }

            // The target is deleted before the rename, because File.renameTo is not guaranteed to
            // replace an existing file. A failed rename becomes an IOException, handled below.
            File renamingFile = new File(downloadPath); //重命名之前,先删除已存在的文件
            try {
                if (renamingFile.exists())
                    renamingFile.delete();
            } catch (Exception e) {
                CrashReporter.reportException(e);
            }
            if (!file.renameTo(renamingFile)) { //重命名文件
                throw new IOException("重命名文件失败");
            }
            if (resultReceiver != null) {
                Bundle bundle = new Bundle();
                bundle.putString("filePath", downloadPath);
                resultReceiver.send(1, bundle);
            }
        } catch (Throwable e) {
            ((LogUtils) null).a(new Object[]{"下载出错了----：" + e.getMessage()});
            // Every failure ends here, including an interrupt during the retry sleeps: the file at
            // downloadPath is removed and the receiver gets code 2 with a message chosen by
            // exception type.
            CrashReporter.reportException(e);
            // 出错时删除目标文件
            file = new File(downloadPath);
            if (file.exists()) {
                file.delete();
            }
            ((LogUtils) null).a(new Object[]{"下载出错了2----：" + e.getMessage()});
            if (resultReceiver != null) {
                ((LogUtils) null).a(new Object[]{"下载出错了3----：" + e.getMessage()});
                // If the network is not both connected and available, the message says the network
                // is unavailable. Otherwise the first matching type wins, so ConnectException is
                // tested before its supertype SocketException, and IOException comes last as the
                // common supertype.
                boolean b1 = NetworkUtils.isConnected();
                boolean b2 = NetworkUtils.isAvailable();
                ((LogUtils) null).a(new Object[]{"下载出错了4----：" + e.getMessage()});
                resultReceiver.send(2, b1 && b2 ? e instanceof ConnectException ? createMessageBundle("网络异常")
                        : e instanceof UnknownHostException ? createMessageBundle("地址解析异常")
                        : e instanceof SocketTimeoutException ? createMessageBundle("连接超时")
                        : e instanceof SocketException ? createMessageBundle("网络连接错误")
                        : e instanceof FileNotFoundException ? createMessageBundle("下载路径错误")
                        : e instanceof IOException ? b2 ? createMessageBundle("下载被中断,请重试") : createMessageBundle("网络错误")
                        : createMessageBundle("下载失败") : createMessageBundle("网络不可用,请检查网络"));
            }
        }

    }

    /**
     * 获取结果中的提示信息
     *
     * @param resultData
     */
    public static String getMessage(Bundle resultData) {
        // A null bundle yields an empty string, and so does a bundle without msg, such as a
        // progress bundle.
        if (resultData == null) {
            return "";
        }

        return resultData.getString("msg", "");
    }

    public final Bundle createMessageBundle(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        return buildBundle(msg, true);
    }

    /**
     * Builds the code 2 payload: msg is the text getMessage returns, and canRetry tells the caller
     * whether trying again can help.
     */
    public final Bundle buildBundle(String msg, boolean canRetry) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        bundle.putBoolean("canRetry", canRetry); //是否稍后可以重试
        return bundle;
    }
}
