/*
 * Layout ids for code in app.news.module, each taken from the app.R.layout field of the same name.
 * dialog_integral and dialog_integral_landscape are two separate resources, not variants of one
 * id.
 */
package app.news.module;

/**
 * Each field copies the app.R.layout field of the identical name.
 */
public final class LayoutIds {
    public static final int activity_block = app.R.layout.activity_block;
    public static final int activity_detail = app.R.layout.activity_detail;
    public static final int activity_search_news = app.R.layout.activity_search_news;
    public static final int dialog_integral = app.R.layout.dialog_integral;
    public static final int dialog_integral_landscape = app.R.layout.dialog_integral_landscape;
    public static final int fragment_block = app.R.layout.fragment_block;
    public static final int fragment_news = app.R.layout.fragment_news;
    public static final int item_article = app.R.layout.item_article;
    public static final int item_article_big = app.R.layout.item_article_big;
    public static final int item_article_detail = app.R.layout.item_article_detail;
    public static final int item_video = app.R.layout.item_video;
    public static final int item_video2 = app.R.layout.item_video2;
    public static final int news_tab_text = app.R.layout.news_tab_text;
    /**
     * Differs from app.chat.LayoutRes.chat_search_layout_et, because the two copy separate
     * R.layout fields.
     */
    public static final int search_layout_et = app.R.layout.search_layout_et;
}
