/*
 * Drawable ids for code in app.databinding3, each taken from app.R.drawable.
 */
package app.databinding3;

/**
 * Each field copies the app.R.drawable field of the identical name.
 */
public final class Drawables {
    public static final int bg_user_welcome = app.R.drawable.bg_user_welcome;
    /**
     * Equal to app.chat.DrawableRes.icon_default_user, since both copy one R field.
     */
    public static final int icon_default_user = app.R.drawable.icon_default_user;
    public static final int icon_tab_my = app.R.drawable.icon_tab_my;
    public static final int icon_tab_my_unselect = app.R.drawable.icon_tab_my_unselect;
    public static final int radio_button_off = app.R.drawable.radio_button_off;
    public static final int radio_button_on = app.R.drawable.radio_button_on;
}
