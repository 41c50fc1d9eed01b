package app;

/**
 * Each field copies the app.R.drawable field of the identical name.
 */
public final class DrawableRes {
    public static final int bg_bottomsheet_share = R.drawable.bg_bottomsheet_share;
}
