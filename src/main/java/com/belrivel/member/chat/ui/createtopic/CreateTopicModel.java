package com.belrivel.member.chat.ui.createtopic;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.CreateTopicBean;
import com.belrivel.common.network.entities.FileUploadResult;

import e.a.a.e_2;

import io.a.j;

import java.io.File;
import java.util.List;

/**
 * Data source for topic creation: uploadFiles sends local files, and createTopic submits the
 * topic.
 */
public interface CreateTopicModel extends Model {

    j<e_2<FileUploadResult>> uploadFiles(List<File> imgs);

    j<e_2<CreateTopicBean>> createTopic(String plateId, String title, String explain, String[] imgUrlList, String[] videoUrlList, String topic, String topicList);
}
