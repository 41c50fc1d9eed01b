package mall.module;

/**
 * Each field copies the app.R.drawable field of the identical name.
 */
public final class AppDrawable {
    public static final int icon_mall_top_2 = app.R.drawable.icon_mall_top_2;
    public static final int icon_mall_top_3 = app.R.drawable.icon_mall_top_3;
    public static final int icon_tab_mall = app.R.drawable.icon_tab_mall;
    public static final int icon_tab_mall_unselected = app.R.drawable.icon_tab_mall_unselected;
}
