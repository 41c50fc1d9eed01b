/*
 * Layout resource ids for code in app.chat under names matching app.R.layout. Each value is read
 * from R once, and a layout dropped from R makes this class fail to compile.
 */
package app.chat;

/**
 * Each field copies the app.R.layout field of the identical name.
 */
public final class LayoutRes {
    public static final int activity_create_topic = app.R.layout.activity_create_topic;
    public static final int activity_forum_info = app.R.layout.activity_forum_info;
    /**
     * Holds the same value as app.mobile.member.chat.Layouts.activity_search_content because both
     * copy one R field, so either one inflates the same layout.
     */
    public static final int activity_search_content = app.R.layout.activity_search_content;
    public static final int activity_topic = app.R.layout.activity_topic;
    public static final int add_image = app.R.layout.add_image;
    public static final int chat_search_layout_et = app.R.layout.chat_search_layout_et;
    public static final int fragment_chat = app.R.layout.fragment_chat;
    public static final int fragment_topic = app.R.layout.fragment_topic;
    public static final int include_forum = app.R.layout.include_forum;
    public static final int item_forum = app.R.layout.item_forum;
    public static final int item_forum_title = app.R.layout.item_forum_title;
    public static final int item_media_img = app.R.layout.item_media_img;
    public static final int item_reply = app.R.layout.item_reply;
    public static final int tab_text = app.R.layout.tab_text;
}
