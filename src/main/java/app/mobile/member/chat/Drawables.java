/*
 * Drawable ids for code in app.mobile.member.chat, each copied from the app.R.drawable field of
 * the same name when this class initializes.
 */
package app.mobile.member.chat;

/**
 * Each field copies the app.R.drawable field of the identical name.
 */
public final class Drawables {
    public static final int chat_search_label_bg = app.R.drawable.chat_search_label_bg;
    public static final int voice_view_delete = app.R.drawable.voice_view_delete;
    public static final int voice_view_pause = app.R.drawable.voice_view_pause;
    public static final int voice_view_pause_s = app.R.drawable.voice_view_pause_s;
    public static final int voice_view_play = app.R.drawable.voice_view_play;
    public static final int voice_view_play_s = app.R.drawable.voice_view_play_s;
}
