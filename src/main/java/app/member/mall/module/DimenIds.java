package app.member.mall.module;

/**
 * Each field copies the app.R.dimen field of the identical name.
 */
public final class DimenIds {
    public static final int ball_radius_sidebar = app.R.dimen.ball_radius_sidebar;
    public static final int large_textSize_sidebar = app.R.dimen.large_textSize_sidebar;
    public static final int radius_sidebar = app.R.dimen.radius_sidebar;
    public static final int textSize_sidebar = app.R.dimen.textSize_sidebar;
    public static final int textSize_sidebar_padding = app.R.dimen.textSize_sidebar_padding;
}
