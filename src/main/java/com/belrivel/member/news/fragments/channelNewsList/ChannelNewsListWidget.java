package com.belrivel.member.news.fragments.channelNewsList;

import com.belrivel.common.core.Widget;

/**
 * 一个频道的新闻列表
 */
public interface ChannelNewsListWidget extends Widget {
}
