package app.mobile.member.chat;

/**
 * Each field copies the app.R.id field of the identical name.
 */
public final class Ids {
    public static final int et_search = app.R.id.et_search;
}
