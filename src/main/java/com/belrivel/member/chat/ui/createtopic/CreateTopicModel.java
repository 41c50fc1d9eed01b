/*
 * Declares the data calls for creating a topic: uploading image files and submitting the topic
 * with its plate, text, image and video URL arrays, each as an Observable of a Retrofit Result.
 */
package com.belrivel.member.chat.ui.createtopic;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.CreateTopicBean;
import com.belrivel.common.network.entities.FileUploadResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface CreateTopicModel extends Model {

    Observable<Result<FileUploadResult>> uploadFiles(List<File> imgs);

    Observable<Result<CreateTopicBean>> createTopic(String plateId, String title, String explain, String[] imgUrlList, String[] videoUrlList, String topic, String topicList);
}
