/*
 * Constants that let the news screens reach their view ids, layouts and audio icons through one
 * holder, grouped by resource kind into three nested classes.
 */
package com.belrivel.member.news;

/**
 * The older news screens' resources under the names they use. Each field copies the app.R field
 * of the identical name.
 */
public final class NewsR {

    /**
     * View ids for the channel list and its refresh layout, the fragment container, and the audio
     * player's views: background, scroll view, both times, title, both play buttons and progress
     * bar.
     */
    public static final class Ids {
        public static final int rv_news_channel = app.R.id.rv_news_channel;
        public static final int srf_news_channel = app.R.id.srf_news_channel;
        public static final int fragment_container = app.R.id.fragment_container;
        public static final int audio_layout = app.R.id.audio_layout;
        public static final int audio_bg_sdv = app.R.id.audio_bg_sdv;
        public static final int scroll_view = app.R.id.scroll_view;
        public static final int current_time = app.R.id.current_time;
        public static final int total_time = app.R.id.total_time;
        public static final int audio_title = app.R.id.audio_title;
        public static final int play_button = app.R.id.play_button;
        public static final int play_button_float = app.R.id.play_button_float;
        public static final int audio_progress_bar = app.R.id.audio_progress_bar;
    }

    public static final class Layouts {
        public static final int activity_news_channel = app.R.layout.activity_news_channel;
        public static final int item_news_channel = app.R.layout.item_news_channel;
        public static final int fargment_container = app.R.layout.fargment_container;
    }

    /**
     * The two icons for the audio player's play and stop states.
     */
    public static final class AudioDrawables {
        public static final int ic_audio_play = app.R.drawable.ic_audio_play;
        public static final int ic_audio_stop = app.R.drawable.ic_audio_stop;
    }
}
