/*
 * Gives code in app.chat short names for view ids. Each constant takes the value of the app.R.id
 * field it is named after when this class initializes, so it equals the id the layouts assign to
 * that view.
 */
package app.chat;

/**
 * Each field copies the app.R.id field of the identical name.
 */
public final class IdRes {
    public static final int bnt = app.R.id.bnt;
    public static final int content_tv = app.R.id.content_tv;
    public static final int datetime_tv = app.R.id.datetime_tv;
    public static final int et = app.R.id.et;
    public static final int et_input_txt = app.R.id.et_input_txt;
    public static final int flow_layout = app.R.id.flow_layout;
    public static final int icon_sdv = app.R.id.icon_sdv;
    public static final int image_list_ll = app.R.id.image_list_ll;
    public static final int like_iv = app.R.id.like_iv;
    public static final int ll_add_image = app.R.id.ll_add_image;
    public static final int name_tv = app.R.id.name_tv;
    public static final int recyclerView = app.R.id.recyclerView;
    public static final int reply_count_tv = app.R.id.reply_count_tv;
    public static final int srl = app.R.id.srl;
    public static final int submit = app.R.id.submit;
    /**
     * Equal to app.news.module.ViewIds.title, because both copy app.R.id.title, so a lookup with
     * either constant finds the same view.
     */
    public static final int title = app.R.id.title;
    /**
     * Equal to app.news.module.ViewIds.tv for the same reason; view_line is shared with that class
     * in the same way.
     */
    public static final int tv = app.R.id.tv;
    public static final int tv_commit = app.R.id.tv_commit;
    public static final int tv_input_num = app.R.id.tv_input_num;
    public static final int tv_like = app.R.id.tv_like;
    public static final int tv_pic_num = app.R.id.tv_pic_num;
    public static final int view_line = app.R.id.view_line;
    public static final int voice_view = app.R.id.voice_view;
}
