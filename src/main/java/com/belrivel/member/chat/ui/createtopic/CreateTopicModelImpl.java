/*
 * Network side of topic creation. createTopic packs the location codes, text, plate id and image
 * path arrays into one parameter map for ForumApi.createTopic. uploadFiles turns each local image
 * into a byte array through compressImage, collects all of them, and posts them as a single
 * multipart request. Both calls do their work on the io scheduler and deliver results on the
 * Android main thread. compressImage sends files under 100 KB as their raw bytes and re-encodes
 * larger ones as JPEG at falling quality.
 */
package com.belrivel.member.chat.ui.createtopic;

import android.graphics.Bitmap;

import app.network.ApiManager;
import app.network.api.ForumApi;
import app.util.ImageUtils;
import app.forum.createtopic.CreateTopicApi;
import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.entities.CreateTopicBean;
import com.belrivel.common.network.entities.FileUploadResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;

import okio.BufferedSource;
import okio.Okio;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreateTopicModelImpl extends SimpleModel implements CreateTopicApi {

    @Override
    public Observable<Result<CreateTopicBean>> createTopic(String cityCode,  String content,
                                                           String countyCode,  String[] images,  String[] thumb,
                                                           String circlePlateId,  String provinceCode) {
        ForumApi forumService = ApiManager.getInstance(context).getRetrofitService(ForumApi.class);
        // The keys are the field names the server call receives; imgList and thumbImgList hold
        // String arrays, or null for a text-only topic.
        Map<String, Object> params = new HashMap<>();
        params.put("city", cityCode);
        params.put("content", content);
        params.put("county", countyCode);
        params.put("imgList", images);
        params.put("thumbImgList", thumb);
        params.put("plateId", circlePlateId);
        params.put("province", provinceCode);
        // The request runs on an io thread and its Result is delivered on the main thread, where
        // the activity's handler updates views.
        return forumService.createTopic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Result<FileUploadResult>> uploadFiles(List<File> files) {
        return Observable.fromIterable(files)
                .flatMap(new Function<File, Observable<byte[]>>() {
                    @Override
                    public Observable<byte[]> apply(File file) {
                        // A failed read or decode becomes an empty array instead of an error, so
                        // one bad image does not cancel the others; for example, three files with
                        // the second unreadable give [bytes, empty, bytes].
                        return compressImage(file)
                                .onErrorReturnItem(new byte[0]);
                    }
                })
                .toList()
                .toObservable()
                .flatMap(new Function<List<byte[]>, ObservableSource<Result<FileUploadResult>>>() {
                    // This runs once, after toList has gathered every compressed array, so all
                    // images go into a single upload request.
                    @Override
                    public ObservableSource<Result<FileUploadResult>> apply(List<byte[]> bytesList) {
                        List<MultipartBody.Part> parts = new ArrayList<>();
                        // Every part is labeled image/jpeg, including small files that
                        // compressImage passes through unconverted.
                        String contentType = "image/jpeg";
                        MediaType mediaType = MediaType.parse(contentType);
                        for (int i = 0; i < bytesList.size(); i++) {
                            byte[] bytes = bytesList.get(i);
                            // empty arrays carry no image and are not uploaded
                            if (bytes.length == 0)
                                continue;

                            RequestBody body = RequestBody.create(mediaType, bytes);
                            // Each part uses the form field "file" and a file name taken from the
                            // current time in milliseconds, so parts built within the same
                            // millisecond share a name.
                            MultipartBody.Part part =
                                    MultipartBody.Part.createFormData("file", System.currentTimeMillis() + ".jpg", body);
                            parts.add(part);
                        }

                        // If every image failed, parts is empty and the upload is still sent, with
                        // no file parts.
                        ForumApi forumService = ApiManager.getInstance(context).getRetrofitService(ForumApi.class);
                        return forumService.uploadFiles(parts);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits one byte array and then completes unless the subscriber has disposed. An exception
     * thrown inside subscribe reaches the subscriber as an error, which uploadFiles turns into an
     * empty array.
     */
    public final Observable<byte[]> compressImage(final File file) {
        return Observable.create(new ObservableOnSubscribe<byte[]>() {
            @Override
            public void subscribe(ObservableEmitter<byte[]> e) throws IOException {
                // The threshold is 102400 bytes: a file of exactly that size is re-encoded, while
                // one byte smaller is sent as is.
                if (file.length() >= 1024 * 100) {
                    Bitmap bitmap = ImageUtils.decodeSampledBitmap(file.getPath(), 1920);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // Qualities are tried in order and the first result that fits is kept. For
                    // example, a photo giving 150 KB at 75 and 90 KB at 50 stops at 50 after two
                    // passes. If even quality 25 is over the limit, the quality-25 bytes are still
                    // emitted.
                    int[] qualities = new int[]{75, 50, 25};
                    boolean compressed;
                    int qualityIdx = 0;
                    do {
                        // Clears the previous attempt so that size() measures only this pass.
                        bytes.reset();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, qualities[qualityIdx], bytes);
                        compressed = bytes.size() <= 1024 * 100;    // 文件大小要小于100k
                        qualityIdx++;
                    } while (!compressed && qualityIdx < qualities.length);
                    // Once the bytes are in the stream the bitmap is no longer needed, so its
                    // pixel memory is released before emitting.
                    bitmap.recycle();
                    if (!e.isDisposed()) {
                        e.onNext(bytes.toByteArray());
                        e.onComplete();
                    }
                } else {
                    if (!e.isDisposed()) {
                        // Small files are read whole with Okio and sent without decoding or
                        // re-encoding.
                        BufferedSource source = Okio.buffer(Okio.source(file));
                        byte[] bytes = source.readByteArray();
                        source.close();
                        e.onNext(bytes);
                        e.onComplete();
                    }
                }
            }
        });
    }
}
