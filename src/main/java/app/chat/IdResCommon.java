package app.chat;

/**
 * Each field copies the app.R.drawable field of the identical name.
 */
public final class IdResCommon {
    public static final int chat_search_input_delete = app.R.drawable.chat_search_input_delete;
    public static final int icon_defalut = app.R.drawable.icon_defalut;
    public static final int icon_default_user = app.R.drawable.icon_default_user;
    public static final int icon_forum_dislike = app.R.drawable.icon_forum_dislike;
    public static final int icon_forum_like = app.R.drawable.icon_forum_like;
}
