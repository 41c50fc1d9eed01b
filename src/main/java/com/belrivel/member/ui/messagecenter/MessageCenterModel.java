/*
 * Declares the message-center data operations: fetching one page of messages by page number, page
 * size and type, and marking one message as read by its id.
 */
package com.belrivel.member.ui.messagecenter;

import com.belrivel.common.core.Model;
import app.network.ApiResponse;
import com.belrivel.common.network.entities.GetMessagesResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

public interface MessageCenterModel extends Model {

    Observable<Result<GetMessagesResult>> getMessages(int pageNum, int pageSize, String msgType);

    Observable<Result<ApiResponse>> readMessage(String messageId);
}
