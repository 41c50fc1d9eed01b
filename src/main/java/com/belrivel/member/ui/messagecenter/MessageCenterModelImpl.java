/*
 * Implements the message-center data operations by building a MessageService from the shared
 * ApiClient for the current activity. Each method returns that service's call with two further
 * chained calls applied.
 */
package com.belrivel.member.ui.messagecenter;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.api.MessageService;
import com.belrivel.common.network.entities.GetMessagesResult;

import e.a.a.e_2;

import io.a.a.b.a_2;
import io.a.j;

public class MessageCenterModelImpl extends SimpleModel implements MessageCenterModel {

    @Override
    public j<e_2<GetMessagesResult>> getMessages(int pageNum, int pageSize, String msgType) {
        // A client and service are fetched anew on every call, and pageNum, pageSize and msgType
        // are passed through unchanged, with no range or null checks here.
        return ApiClient.getInstance(activity)
                .create(MessageService.class)
                .getMessages(pageNum,pageSize,msgType)
                .b(io.a.h.a_2.b())
                .a(a_2.a());
    }

    @Override
    public j<e_2<ApiResult>> readMessage(String messageId) {
        return ApiClient.getInstance(activity)
                .create(MessageService.class)
                .readMessage(messageId)
                .b(io.a.h.a_2.b())
                .a(a_2.a());
    }
}
