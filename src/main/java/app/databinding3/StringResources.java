package app.databinding3;

/**
 * Each field copies the app.R.string field of the identical name.
 */
public final class StringResources {
    public static final int change_phone = app.R.string.change_phone;
}
