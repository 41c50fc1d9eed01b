/*
 * View ids for code in app.news.module. Several names also appear in app.chat.IdRes, and those
 * copy the same R fields, so they hold equal values.
 */
package app.news.module;

/**
 * Each field copies the app.R.id field of the identical name.
 */
public final class ViewIds {
    public static final int empty = app.R.id.empty;
    /**
     * Equal to app.mobile.member.chat.Ids.et_search, since both copy app.R.id.et_search.
     */
    public static final int et_search = app.R.id.et_search;
    public static final int fl_content = app.R.id.fl_content;
    public static final int iv_title = app.R.id.iv_title;
    public static final int line = app.R.id.line;
    public static final int number_tv = app.R.id.number_tv;
    public static final int simpleDraweeView = app.R.id.simpleDraweeView;
    public static final int srf = app.R.id.srf;
    public static final int sv = app.R.id.sv;
    public static final int tab = app.R.id.tab;
    public static final int title = app.R.id.title;
    public static final int tv = app.R.id.tv;
    public static final int view = app.R.id.view;
    public static final int view_line = app.R.id.view_line;
    public static final int vp = app.R.id.vp;
}
