/*
 * Presenter contract with two RxJava calls that wrap Retrofit Results: one uploads local files,
 * the other creates a topic from area, title, description, file names, level id and token.
 */
package app.forum.createtopic;

import app.base.PagePresenter;

import com.belrivel.common.network.entities.CreateTopicBean;
import com.belrivel.common.network.entities.FileUploadResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import retrofit2.adapter.rxjava2.Result;

public interface CreateTopicApi extends PagePresenter {
    Observable<Result<FileUploadResult>> uploadFiles(List<File> paths);

    Observable<Result<CreateTopicBean>> createTopic(String area_id,String title, String des, String[] imageNames,String[] otherFiles,String level_id,String token);
}
