package mall.module;

/**
 * Each field copies the app.R.layout field of the identical name.
 */
public final class LayoutIds {
    public static final int mall_banner = app.R.layout.mall_banner;
    public static final int mall_floot_title = app.R.layout.mall_floot_title;
    public static final int mall_item_home2 = app.R.layout.mall_item_home2;
    public static final int mall_item_home21 = app.R.layout.mall_item_home21;
    public static final int mall_item_top = app.R.layout.mall_item_top;
    public static final int mall_line = app.R.layout.mall_line;
    public static final int mall_single_ad = app.R.layout.mall_single_ad;
    public static final int mall_single_ad_91 = app.R.layout.mall_single_ad_91;
    public static final int mall_tab_layout = app.R.layout.mall_tab_layout;
    public static final int mall_zx = app.R.layout.mall_zx;
}
