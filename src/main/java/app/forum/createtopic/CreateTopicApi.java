package app.forum.createtopic;

import app.base.PagePresenter;

import com.belrivel.common.network.entities.CreateTopicBean;
import com.belrivel.common.network.entities.FileUploadResult;

import f.a.l_2;

import java.io.File;
import java.util.List;

import l.u.a.b_2;

/**
 * Network calls for posting a topic. createTopic takes image names and other file names as arrays.
 */
public interface CreateTopicApi extends PagePresenter {
    l_2<b_2<FileUploadResult>> uploadFiles(List<File> paths);

    l_2<b_2<CreateTopicBean>> createTopic(String area_id,String title, String des, String[] imageNames,String[] otherFiles,String level_id,String token);
}
