package com.belrivel.member.news.fragments.channelNewsList;

import com.belrivel.common.core.Model;

/**
 * 一个频道的新闻列表
 */
public interface ChannelNewsListModel extends Model {
}
