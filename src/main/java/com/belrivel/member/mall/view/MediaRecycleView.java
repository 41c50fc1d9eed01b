/*
 * Lets the user pick up to eight photos or videos in a four-column grid, uploads each one, and
 * attaches the uploaded paths to an order appraisal. mediaBeans holds the displayed items and
 * starts with a single placeholder bean; localMedia holds the picker results in the same order in
 * front of it, so one position indexes both lists. Picking adds items and calls uploadAll.
 * submitAppraise checks the text, waits through an UploadListener until allUploaded holds, and
 * then attachMedia sends the URL lists to the AppraiseViewModel.
 */
package com.belrivel.member.mall.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.FileUploadResult;
import com.belrivel.common.network.entities.MediaBean;
import com.belrivel.common.network.entities.OrderAppraiseListResult;
import com.belrivel.member.mall.ui.appraise.AppraiseActivity;
import com.belrivel.member.mall.ui.appraise.AppraiseViewModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseViewModel;
import app.base2.DisposableViewModel;
import app.base2.ViewModelActivity;
import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.GenericBindingAdapter;
import app.ui.adapter.RecyclerViewUtils;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.api.AppConfigApi;
import app.util.ImageUtils;

import mall.module.LayoutIds;
import mall.module.ViewIds;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MediaRecycleView extends RecyclerView {

    /**
     * Items shown by the adapter; the placeholder stays at the end because new picks are inserted
     * at the front.
     */
    public List<MediaBean> mediaBeans = new ArrayList<>();
    /**
     * Picker results used for preview; it has no entry for the placeholder, so index i matches
     * mediaBeans index i only for picked items.
     */
    public List<LocalMedia> localMedia = new ArrayList<>();
    public GridLayoutManager layoutManager;
    public GenericBindingAdapter adapter;

    public MediaRecycleView(Context context) {
        this(context, null);
    }

    public MediaRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
        // Runs before the adapter exists, so it only seeds the list and skips the notify call.
        showAddPlaceholder();

        layoutManager = new GridLayoutManager(getContext(), 4);
        adapter = new GenericBindingAdapter(LayoutIds.item_media_img_mall, null, null) {

            @Override
            public int getItemCount() {
                // Caps the grid at 8 cells: with 8 picked items plus the placeholder (9 beans),
                // the placeholder falls outside the count and nothing more can be added.
                if (mediaBeans.size() < 8) {
                    return mediaBeans.size();
                }
                return 8;
            }
        };
        setAdapter(adapter);
        setLayoutManager(layoutManager);
        adapter.setItemClickListener(new BaseDataAdapter.ItemClickListener() {
            @Override
            public <T> void onItemPreClick(RecyclerView.Adapter adapter, T t, int position) {
                if (t instanceof MediaBean) {
                    MediaBean data = (MediaBean) t;
                    if (data.isAdd()) {
                        // The gallery is asked for at most 8 minus the items already present, for
                        // example 5 when 3 are picked.
                        int count = countMedia();
                        ImageUtils.openGallery2(8 - count, new e.j.a.e_2() {
                            @Override
                            public void a(Intent data) {
                                List<LocalMedia> results = PictureSelector.obtainMultipleResult(data);
                                if (results == null || results.isEmpty()) return;
                                // Reversing and then inserting each result at index 0 keeps the
                                // picker order: results a, b, c become c, b, a, and inserting c,
                                // then b, then a gives a, b, c, placeholder.
                                Collections.reverse(results);
                                for (LocalMedia localMedia1 : results) {
                                    MediaBean localMediaBean = new MediaBean();
                                    localMediaBean.localPath = localMedia1.getCompressPath();
                                    localMediaBean.viewType = 1;
                                    mediaBeans.add(0, localMediaBean);
                                    localMedia.add(0, localMedia1);
                                }
                                adapter.notifyDataSetChanged();
                                // Starts uploads for the new items at once, so they may finish
                                // before submit.
                                uploadAll();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else if (data.isImg()) {
                        // position is used as an index into localMedia, which relies on the two
                        // lists staying parallel.
                        ImageUtils.previewMedia(position, localMedia);
                    } else if (data.isVideo()) {
                        ImageUtils.openVideo(data.localPath);
                    }
                }
            }
        });
        adapter.setChildClickListener(new BaseDataAdapter.ItemChildClickListener() {
            @Override
            public <T> void onItemChildClick(RecyclerView.Adapter adapter, View v, T t, int position) {
                if (t instanceof MediaBean) {
                    if (v.getId() == ViewIds.iv_del) {
                        // Removes the same index from both lists to keep them parallel.
                        mediaBeans.remove(position);
                        localMedia.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }, ViewIds.iv_del);
        adapter.setNewData(mediaBeans);

        RecyclerViewUtils.disableItemAnimations(this);
    }

    public void showAddPlaceholder() {
        if (mediaBeans == null)
            mediaBeans = new ArrayList<>();

        // Returns early when the list already holds just the placeholder, so repeated calls cause
        // no redraw.
        if (mediaBeans.size() == 1 && mediaBeans.get(0) != null && mediaBeans.get(0).viewType == -2)
            return;

        mediaBeans.clear();
        MediaBean mediaBean = new MediaBean();
        mediaBean.viewType = -2;
        mediaBean.localPath = "-----";
        mediaBeans.add(mediaBean);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts beans whose isAdd is false, which is the number of picked items.
     */
    public final int countMedia() {
        int count = 0;
        for (MediaBean mediaBean : mediaBeans) {
            if (!mediaBean.isAdd())
                count++;
        }
        return count;
    }

    public void uploadAll() {
        // fromIterable emits on the calling thread, so uploadBean has run for every bean before
        // dispose is called; each request keeps its own Disposable.
        Observable.fromIterable(mediaBeans).subscribe(this::uploadBean).dispose();
    }

    public final void uploadBean(MediaBean mediaBean) {
        if (mediaBean == null) return;
        // Skips placeholders, beans already uploading, beans that already have a url and beans
        // without a local file, so calling uploadAll again only starts missing or failed uploads.
        if (mediaBean.isAdd()) return;
        if (mediaBean.uploading.get()) return;
        if (!TextUtils.isEmpty(mediaBean.url)) return;
        if (TextUtils.isEmpty(mediaBean.localPath)) return;

        // Set before the request, so a second uploadAll during the request does not send the file
        // twice.
        mediaBean.uploading.set(true);
        File file = new File(mediaBean.localPath);
        String filename = file.getName();
        MediaType mediaType;
        // The MIME type comes from the file extension alone: photo.jpeg gives image/jpeg,
        // photo.png gives image/png, and anything else, videos included, is sent as
        // application/octet-stream.
        if (filename.endsWith(".jpg") || filename.endsWith(".jpeg")) {
            mediaType = MediaType.parse("image/jpeg");
        } else if (filename.endsWith(".png")) {
            mediaType = MediaType.parse("image/png");
        } else {
            mediaType = MediaType.parse("application/octet-stream");
        }
        RequestBody fileBody = RequestBody.create(mediaType, file);
        // Sent as a multipart form part named file.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", filename, fileBody);
        Disposable disposable = ApiManager.getService(AppConfigApi.class)
                .uploadFile(filePart)
                .compose(RxSchedulers.getIoToMainTransformer())
                .subscribe(new ResponseHandler<FileUploadResult>() {
                    @Override
                    public void onSuccess(FileUploadResult response) {
                        if (mediaBean != null) {
                            mediaBean.uploading.set(false);
                            // The bean's url becomes the relativePath of the first entry in the
                            // response data.
                            mediaBean.url = response.datas.get(0).relativePath;
                            if (listener != null) {
                                listener.onItemUploaded(mediaBean, true);
                            }
                        }
                        // Checked after every success, so onAllUploaded fires with the upload that
                        // completes the set.
                        if (listener != null && allUploaded()) {
                            listener.onAllUploaded(true);
                            LogUtils.a(new Object[]{"全部上传完成 ----"});
                        }
                    }

                    @Override
                    public void onFailure(int code, String failureMessage) {
                        super.onFailure(code, failureMessage);
                        if (mediaBean != null) {
                            // Clears only the uploading flag and leaves url empty, so a later
                            // uploadAll retries this file.
                            mediaBean.uploading.set(false);
                            if (listener != null)
                                listener.onItemUploaded(mediaBean, false);
                        }
                    }
                });

        // Ties the request to the foreground screen's view model when that is a
        // DisposableViewModel, so it can be disposed with that screen; otherwise the Disposable is
        // not kept.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof ViewModelActivity) {
            BaseViewModel vm = ((ViewModelActivity) activity).getViewModel();
            if (vm instanceof DisposableViewModel) {
                ((DisposableViewModel) vm).addDisposable(disposable);
            }
        }
    }

    public boolean allUploaded() {
        for (MediaBean bean : mediaBeans) {
            // A list holding only the placeholder counts as fully uploaded.
            if (!bean.isAdd() && TextUtils.isEmpty(bean.url))
                return false;
        }

        return true;
    }

    public interface UploadListener {

        void onItemUploaded(MediaBean mediaBean, boolean success);

        void onAllUploaded(boolean success);
    }

    public UploadListener listener;
    /**
     * True from the moment a submit starts waiting until attachMedia runs or an upload fails.
     */
    public AtomicBoolean submitting = new AtomicBoolean(false);

    /**
     * Returns a new list of the picked items without the placeholder.
     */
    public List<MediaBean> getList() {
        List<MediaBean> list = new ArrayList<>();

        for (MediaBean bean : mediaBeans) {
            if (!bean.isAdd())
                list.add(bean);
        }

        return list;
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    public void submitAppraise(OrderAppraiseListResult.OrderAppraise orderGoodAppraise) {
        if (orderGoodAppraise == null)
            return;

        // The trimmed text must be 6 to 600 characters long; shorter or longer text shows a toast
        // and submits nothing.
        if (TextUtils.isEmpty(orderGoodAppraise.content)) {
            ToastUtils.showShort("请填写评价内容");
            return;
        }

        if (orderGoodAppraise.content.trim().length() < 6) {
            ToastUtils.showShort("评价内容大于6个字");
            return;
        }

        if (orderGoodAppraise.content.trim().length() > 600) {
            ToastUtils.showShort("评价内容小于600个字");
            return;
        }

        // Submission only goes ahead when the foreground activity is an AppraiseActivity, whose
        // loading dialog and view model are used below.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof AppraiseActivity) {
            AppraiseActivity baseActivity = (AppraiseActivity) activity;
            // A visible loading dialog means a submit is already under way, so repeated taps are
            // ignored.
            if (baseActivity.loadingDialog != null && baseActivity.loadingDialog.isShowing()) return;

            // While an earlier submit is still waiting for uploads, this only shows the loading
            // dialog and retries the pending uploads instead of starting a second submit.
            if (submitting.get()) {
                baseActivity.showLoading();
                uploadAll();
                return;
            }

            submitting.set(true);
            if (allUploaded()) {
                attachMedia(orderGoodAppraise, baseActivity.getViewModel());
            } else {
                // The temporary listener is only installed when no listener is set.
                if (listener == null)
                    listener = new UploadListener() {
                        @Override
                        public void onAllUploaded(boolean success) {
                            ((AppraiseActivity) activity).dismissLoading();
                            // Removes itself so the next submit can install a fresh one.
                            if (listener == this) listener = null;
                            if (success) {
                                attachMedia(orderGoodAppraise, ((AppraiseActivity) activity).getViewModel());
                            } else {
                                submitting.set(false);
                            }
                        }

                        @Override
                        public void onItemUploaded(MediaBean mediaBean, boolean success) {
                            // A single failed upload ends the wait as a failure, which clears
                            // submitting so the user can submit again.
                            if (!success) onAllUploaded(false);
                        }
                    };

                // Restarting uploads here retries items that failed before the submit.
                uploadAll();
                baseActivity.showLoading();
            }
        }
    }

    public final void attachMedia(OrderAppraiseListResult.OrderAppraise orderGoodAppraise, AppraiseViewModel viewModel) {
        if (orderGoodAppraise == null || viewModel == null)
            return;

        List<String> picList = new ArrayList<>();
        List<String> videoList = new ArrayList<>();
        // Only beans with a url are sent, split into image and video lists by isImg and isVideo.
        for (MediaBean bean : mediaBeans) {
            if (bean.isImg() && !TextUtils.isEmpty(bean.url))
                picList.add(bean.url);
            else if (bean.isVideo() && !TextUtils.isEmpty(bean.url))
                videoList.add(bean.url);
        }

        orderGoodAppraise.videos = videoList;
        orderGoodAppraise.images = picList;
        viewModel.submitAppraise(orderGoodAppraise);
        // Reset right after handing off to the view model, so the flag does not cover the network
        // submit itself.
        submitting.set(false);
    }
}
