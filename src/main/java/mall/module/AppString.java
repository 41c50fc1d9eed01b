package mall.module;

/**
 * Each field copies the app.R.string field of the identical name.
 */
public final class AppString {
    public static final int mall_home_price = app.R.string.mall_home_price;
    public static final int mall_price = app.R.string.mall_price;
}
