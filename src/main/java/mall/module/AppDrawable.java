/*
 * Constants for the mall module's drawables. They cover backgrounds for search history and hot
 * search text, empty-state pictures for the cart, data, orders and search, and icons for the
 * default user, the GPS point, adding an image, two mall top images, and the mall tab in its
 * selected and unselected states.
 */
package mall.module;

/**
 * Each field copies the app.R.drawable field of the identical name.
 */
public final class AppDrawable {
    public static final int bg_search_history_txt = app.R.drawable.bg_search_history_txt;
    public static final int bg_search_hot_txt = app.R.drawable.bg_search_hot_txt;
    public static final int empty_cart = app.R.drawable.empty_cart;
    public static final int empty_data = app.R.drawable.empty_data;
    public static final int empty_order = app.R.drawable.empty_order;
    public static final int empty_search = app.R.drawable.empty_search;
    public static final int icon_default_user = app.R.drawable.icon_default_user;
    public static final int icon_gps_point = app.R.drawable.icon_gps_point;
    public static final int icon_img_add = app.R.drawable.icon_img_add;
    public static final int icon_mall_top_2 = app.R.drawable.icon_mall_top_2;
    public static final int icon_mall_top_3 = app.R.drawable.icon_mall_top_3;
    public static final int icon_tab_mall = app.R.drawable.icon_tab_mall;
    public static final int icon_tab_mall_unselected = app.R.drawable.icon_tab_mall_unselected;
}
