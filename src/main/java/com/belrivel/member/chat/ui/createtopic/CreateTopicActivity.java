/*
 * Hosts the topic composer for a plate whose id arrives as the "plateId" intent extra, handing the
 * form to CreateTopicWidgetImpl (binder) and network calls to CreateTopicModelImpl (presenter).
 * Posting with images runs in two stages: submitWithImages uploads the files, then passes the
 * returned relative and thumbnail paths to publishTopic, which sends the topic. Posting without
 * images calls publishTopic directly with null arrays. Both subscriptions go into one
 * CompositeDisposable, created in onViewBound and disposed in onDestroy, so results arriving after
 * the screen closes are dropped.
 */
package com.belrivel.member.chat.ui.createtopic;

import android.content.Intent;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.base.BaseMvvmActivity;
import app.util.UserStore;
import app.forum.createtopic.CreateTopicApi;
import app.forum.createtopic.image.ImageItem;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.CreateTopicBean;
import com.belrivel.common.network.entities.FileUploadResult;
import com.belrivel.common.network.entities.UserInfoResult;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/chat/group/topic")
public class CreateTopicActivity extends BaseMvvmActivity<CreateTopicApi, CreateTopicWidgetImpl> {

    /**
     * Read once in onViewBound and sent as the topic's plate id; it is null if the launching
     * intent did not supply the extra.
     */
    public String plateId;
    public CompositeDisposable disposables;

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void onViewBound() {
        plateId = getIntent().getStringExtra("plateId");
        // Must exist before any submit, because both submit paths add their subscription to it.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the widget's RxBus subscription as well.
        binder.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same discard check as the title's back icon; returning
        // true consumes it, so the activity does not close before that check runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            binder.confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public CreateTopicApi createPresenter() {
        return new CreateTopicModelImpl();
    }

    @Override
    public CreateTopicWidgetImpl createBinder() {
        return new CreateTopicWidgetImpl();
    }

    /**
     * Entries keep the order of result.datas, so index i here matches index i of getThumbPaths;
     * three uploaded files, for example, give two three-element arrays in the same order.
     */
    public String[] getRelativePaths(FileUploadResult result) {
        String[] paths = new String[result.datas.size()];
        for (int i = 0; i < result.datas.size(); i++) {
            paths[i] = result.datas.get(i).relativePath;
        }
        return paths;
    }

    public String[] getThumbPaths(FileUploadResult result) {
        String[] paths = new String[result.datas.size()];
        for (int i = 0; i < result.datas.size(); i++) {
            paths[i] = result.datas.get(i).thumbPath;
        }
        return paths;
    }

    public void submitWithImages(final String content, final List<ImageItem> images) {
        showLoading();
        Disposable disposable = presenter.uploadFiles(toFiles(images))
                .subscribe(new ResponseHandler<FileUploadResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        dismissLoading();
                        super.onFailure(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(FileUploadResult result) {
                        // The loading indicator is not dismissed here; publishTopic shows it again
                        // and hides it when the topic request ends.
                        publishTopic(content, getRelativePaths(result), getThumbPaths(result));
                    }
                });
        disposables.add(disposable);
    }

    public void publishTopic(String content, String[] relativePaths, String[] thumbPaths) {
        // Without a stored user there are no province, city or county codes to send, so the user
        // is routed to login instead of posting.
        UserInfoResult.Data userInfo = UserStore.getUserInfo();
        if (userInfo == null) {
            ARouter.getInstance().build("/user/loginregister").navigation(this);
            return;
        }

        showLoading();
        final String cityCode = userInfo.city;
        final String circlePlateId = plateId;
        final String countyCode = userInfo.county;
        final String[] images = relativePaths;

        final String[] thumb = thumbPaths;
        final String provinceCode = userInfo.province;

        final String topicContent = content;

        // Arguments are positional and must follow CreateTopicApi.createTopic's parameter order;
        // images and thumb are null when posting text only.
        Disposable disposable = presenter.createTopic(cityCode, topicContent, countyCode, images, thumb, circlePlateId, provinceCode)
                .subscribe(new ResponseHandler<CreateTopicBean>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        dismissLoading();
                        super.onFailure(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(CreateTopicBean result) {
                        dismissLoading();
                        ToastUtils.showShort("发布成功");
                        // Reuses the launching intent as result data, adding "topic" = "success"
                        // with result code 1 so the caller can tell that a post was made.
                        Intent intent = getIntent();
                        intent.putExtra("topic", "success");
                        setResult(1, intent);
                        finish();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Builds one File per selected item from its stored path, in list order; an empty list yields
     * an empty list.
     */
    public List<File> toFiles(List<ImageItem> images) {
        List<File> files = new ArrayList<File>();
        for (int i = 0; i < images.size(); i++) {
            files.add(new File(images.get(i).path));
        }
        return files;
    }
}
