package app;

/**
 * Each field copies the app.R.style field of the identical name.
 */
public final class StyleRes {
    public static final int MyBottomSheetDialog = R.style.MyBottomSheetDialog;
    public static final int MyDialog = R.style.MyDialog;
}
