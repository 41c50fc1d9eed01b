/*
 * Drawable ids for code in app.news.module, copied from app.R.drawable under the same names.
 */
package app.news.module;

/**
 * Each field copies the app.R.drawable field of the identical name.
 */
public final class DrawableIds {
    public static final int bg_add_integral = app.R.drawable.bg_add_integral;
    public static final int empty_search = app.R.drawable.empty_search;
    public static final int icon_tab_news = app.R.drawable.icon_tab_news;
    public static final int icon_tab_news_unselected = app.R.drawable.icon_tab_news_unselected;
    public static final int pic_article_default = app.R.drawable.pic_article_default;
    public static final int search_label_bg = app.R.drawable.search_label_bg;
}
