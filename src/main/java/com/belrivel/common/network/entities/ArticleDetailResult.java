/*
 * API response for a single article. ArticleDetailBean holds the article fields plus getters that
 * pick a playable media address, clamp the unlock count and decide whether a reward is pending.
 * ArticleVideoBean describes each video entry, and its identity rests on its address and id.
 */
package com.belrivel.common.network.entities;

import android.text.TextUtils;

import app.network.ApiResponse;

import java.util.List;
import java.util.Objects;

public class ArticleDetailResult extends ApiResponse {
    public ArticleDetailBean datas;

    public ArticleDetailResult(int httpStatus, String statusMessage) {
        super(httpStatus, statusMessage);
    }

    public static class ArticleDetailBean {

        public String articleAppearanceTitle;

        /**
         * 文章内容
         */
        public String articleContext;
        public String articleAudio;

        public String articleTitleImg;

        public ArticleVideoBean articleVideo;

        public List<ArticleVideoBean> articleVideoes;

        public String articleTitle;

        public String articleViceTitle;

        /**
         * Defaults to 1. Read it through getUnLockNum, which turns 0 or a negative value into 1,
         * so 0 gives 1 and 3 gives 3.
         */
        public int unLockNum = 1;

        public String articleAuthor;

        public int browseNumber;

        public String createdDate;

        public boolean fabulousFlag;

        public int fabulousNumber;

        public String id;

        public boolean integralFlag;

        public String lastModifiedDate;

        public int rewardDuration;

        public int rewardScore;

        /**
         * 观看数量
         */
        public int watchedNum;

        /**
         * 是否为本地缓存数据
         */
        public boolean fromCache = false;

        public String getArticleAuthor() {
            return "编辑:" + articleAuthor;
        }

        public int getUnLockNum() {
            if (unLockNum <= 0) {
                return 1;
            }
            return unLockNum;
        }

        /**
         * Returns the first non-empty source, in order: the first articleVideoes entry, then
         * articleVideo, then articleAudio, otherwise an empty string. For example, an empty list,
         * a video with no url and audio a.mp3 give a.mp3.
         */
        public String getVideoUrl() {
            if (articleVideoes != null && articleVideoes.size() > 0
                    && articleVideoes.get(0) != null && !TextUtils.isEmpty(articleVideoes.get(0).videoUrl)) {
                return articleVideoes.get(0).videoUrl;
            }
            if (articleVideo != null && !TextUtils.isEmpty(articleVideo.videoUrl)) {
                return articleVideo.videoUrl;
            }
            if (!TextUtils.isEmpty(articleAudio)) {
                return articleAudio;
            }
            return "";
        }

        /**
         * True only when integralFlag is false and rewardScore is positive: false with 5 gives
         * true, and true with 5 gives false.
         */
        public boolean hasRewardScore() {
            return !integralFlag && rewardScore > 0;
        }

        /**
         * Also true when only articleAudio is set, because getVideoUrl falls back to it.
         */
        public boolean hasVideo() {
            return !TextUtils.isEmpty(getVideoUrl());
        }

    }

    public static class ArticleVideoBean {

        /**
         * 标签
         */
        public String label;

        public String articleId;

        public boolean isLocked;

        public String rewardDuration;

        public int rewardScore;

        public String videoId;

        public String videoUrl;

        public boolean checked;

        /**
         * Parses rewardDuration and multiplies it by 60, so "2" gives 120. Null or non-numeric
         * text returns 1 without the multiplication.
         */
        public int getRewardDuration() {
            int time;
            try {
                time = Integer.parseInt(rewardDuration);
            } catch (Exception e) {
                e.printStackTrace();
                return 1;
            }
            return time * 60;
        }

        public String getLabel() {
            if (isLocked) {
                return "";
            }
            return label;
        }

        /**
         * Equality and hashCode both use only videoUrl and videoId. Beans that differ only in
         * label, lock, reward or checked state therefore count as equal in list or set lookups.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ArticleVideoBean that = (ArticleVideoBean) o;
            return Objects.equals(videoUrl, that.videoUrl) &&
                    Objects.equals(videoId, that.videoId);
        }

        @Override
        public int hashCode() {

            return Objects.hash(videoUrl, videoId);
        }
    }
}
