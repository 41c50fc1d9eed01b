package com.belrivel.member.ui.messagecenter;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.ApiResult;
import com.belrivel.common.network.entities.GetMessagesResult;

import e.a.a.e_2;

import io.a.j;

public interface MessageCenterModel extends Model {

    /**
     * Fetches one page of messages of the given type.
     */
    j<e_2<GetMessagesResult>> getMessages(int pageNum, int pageSize, String msgType);

    /**
     * Reports one message as read, by its id.
     */
    j<e_2<ApiResult>> readMessage(String messageId);
}
