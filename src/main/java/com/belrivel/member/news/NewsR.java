package com.belrivel.member.news;

/**
 * The older news screens' resources under the names they use. Each field copies the app.R field
 * of the identical name.
 */
public final class NewsR {

    public static final class Ids {
        public static final int rv_news_channel = app.R.id.rv_news_channel;
        public static final int srf_news_channel = app.R.id.srf_news_channel;
        public static final int fragment_container = app.R.id.fragment_container;
    }

    public static final class Layouts {
        public static final int activity_news_channel = app.R.layout.activity_news_channel;
        public static final int item_news_channel = app.R.layout.item_news_channel;
        public static final int fargment_container = app.R.layout.fargment_container;
    }
}
