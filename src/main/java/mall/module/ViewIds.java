package mall.module;

/**
 * Each field copies the app.R.id field of the identical name.
 */
public final class ViewIds {
    public static final int banner = app.R.id.banner;
    public static final int cv_1 = app.R.id.cv_1;
    public static final int cv_2 = app.R.id.cv_2;
    public static final int cv_3 = app.R.id.cv_3;
    public static final int icon_sdv = app.R.id.icon_sdv;
    public static final int iv = app.R.id.iv;
    public static final int line = app.R.id.line;
    public static final int ll_root = app.R.id.ll_root;
    public static final int mv = app.R.id.mv;
    public static final int tab = app.R.id.tab;
    public static final int tag_action = app.R.id.tag_action;
    public static final int tv_mall_title = app.R.id.tv_mall_title;
    public static final int tv_mall_title2 = app.R.id.tv_mall_title2;
    public static final int tv_more = app.R.id.tv_more;
    public static final int tv_price = app.R.id.tv_price;
    public static final int tv_price2 = app.R.id.tv_price2;
    public static final int tv_title = app.R.id.tv_title;
    public static final int vp = app.R.id.vp;
}
