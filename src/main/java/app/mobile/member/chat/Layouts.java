package app.mobile.member.chat;

/**
 * Each field copies the app.R.layout field of the identical name.
 */
public final class Layouts {
    public static final int activity_search_content = app.R.layout.activity_search_content;
}
