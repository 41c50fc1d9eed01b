package app.client.feature.news;

/**
 * Each field copies the app.R.color field of the identical name.
 */
public final class ColorIds {
    public static final int article_item_img_bg = app.R.color.article_item_img_bg;
}
