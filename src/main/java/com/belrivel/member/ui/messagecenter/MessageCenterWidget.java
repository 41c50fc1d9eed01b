/*
 * Declares the message-center view. Callers replace or extend the shown list, and subscribe to
 * streams of pull-to-refresh, load-more and item-click events.
 */
package com.belrivel.member.ui.messagecenter;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.GetMessagesResult;

import io.reactivex.Observable;

import java.util.List;

public interface MessageCenterWidget extends Widget {

    void setData(List<GetMessagesResult.MessageBean> messageInfoList2);

    void appendData(List<GetMessagesResult.MessageBean> messageInfoList2);

    Observable<Object> refreshEvents();

    Observable<Object> loadMoreEvents();

    Observable<GetMessagesResult.MessageBean> itemClickEvents();
}
