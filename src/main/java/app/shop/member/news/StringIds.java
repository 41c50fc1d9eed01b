package app.shop.member.news;

/**
 * Each field copies the app.R.string field of the identical name.
 */
public final class StringIds {
    public static final int news = app.R.string.news;
}
