package app.chat;

/**
 * Each field copies the app.R.color field of the identical name.
 */
public final class ColorRes {
    public static final int forum_item_img_bg = app.R.color.forum_item_img_bg;
}
