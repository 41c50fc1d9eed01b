package feature.user;

/**
 * Each field copies the app.R.string field of the identical name.
 */
public final class StringIds {
    public static final int input_dealer_keywords = app.R.string.input_dealer_keywords;
    public static final int no_dealers = app.R.string.no_dealers;
}
