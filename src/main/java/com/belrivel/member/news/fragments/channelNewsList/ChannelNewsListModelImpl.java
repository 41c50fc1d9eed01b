/*
 * Adds nothing to SimpleModel; it only marks the model type for one channel's news list.
 */
package com.belrivel.member.news.fragments.channelNewsList;

import com.belrivel.common.core.SimpleModel;

public class ChannelNewsListModelImpl extends SimpleModel implements ChannelNewsListModel {
}
