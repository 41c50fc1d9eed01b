package app.chat;

/**
 * Each field copies the app.R.drawable field of the identical name.
 */
public final class DrawableRes {
    public static final int icon_default_user = app.R.drawable.icon_default_user;
    public static final int icon_tab_chat = app.R.drawable.icon_tab_chat;
    public static final int icon_tab_chat_unselected = app.R.drawable.icon_tab_chat_unselected;
}
