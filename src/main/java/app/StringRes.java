package app;

/**
 * Each field copies the app.R.string field of the identical name.
 */
public final class StringRes {
    public static final int crop_image_error = R.string.crop_image_error;
    public static final int load_image_error = R.string.load_image_error;
    public static final int loading = R.string.loading;
}
