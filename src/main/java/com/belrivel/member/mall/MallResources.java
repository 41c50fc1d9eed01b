/*
 * Gathers the int resource ids of the mall screens into four nested holders by kind (drawable,
 * view id, layout and string), matching the inner classes of app.R, so code can name them through
 * MallResources. Each value is read from app.R, so removing or renaming a resource there stops
 * this class from compiling. The values are plain ints, so the compiler lets an id of one kind go
 * where another kind is wanted.
 */
package com.belrivel.member.mall;

/**
 * The resources of the older mall screens. Each field copies the app.R field of the identical
 * name.
 */
public final class MallResources {

    public static final class DrawableRes {
        public static final int bg_commodity_classification = app.R.drawable.bg_commodity_classification;
        public static final int bg_search_history_txt = app.R.drawable.bg_search_history_txt;
    }

    /**
     * View ids; a lookup by one of them finds nothing unless the inflated layout holds a view with
     * that id.
     */
    public static final class IdRes {
        public static final int btn_buy = app.R.id.btn_buy;
        public static final int btn_detail = app.R.id.btn_detail;
        public static final int class_name_ll = app.R.id.class_name_ll;
        public static final int content_fl = app.R.id.content_fl;
        public static final int et_search = app.R.id.et_search;
        public static final int flowLayout = app.R.id.flowLayout;
        public static final int icon_sdv = app.R.id.icon_sdv;
        public static final int iv_commodity_back = app.R.id.iv_commodity_back;
        public static final int iv_delete = app.R.id.iv_delete;
        public static final int name_tv = app.R.id.name_tv;
        public static final int recyclerView = app.R.id.recyclerView;
        public static final int sdv_img = app.R.id.sdv_img;
        public static final int simpleDraweeView = app.R.id.simpleDraweeView;
        public static final int text = app.R.id.text;
        public static final int title_bg_iv = app.R.id.title_bg_iv;
        public static final int toolbar = app.R.id.toolbar;
        public static final int tv_mall_title = app.R.id.tv_mall_title;
        public static final int tv_price = app.R.id.tv_price;
    }

    public static final class LayoutRes {
        public static final int activity_appraise = app.R.layout.activity_appraise;
        public static final int activity_commodity_classification = app.R.layout.activity_commodity_classification;
        public static final int activity_order_result = app.R.layout.activity_order_result;
        public static final int activity_search_start = app.R.layout.activity_search_start;
        public static final int item_commodity_classification = app.R.layout.item_commodity_classification;
        public static final int item_commodity_classification_secondary = app.R.layout.item_commodity_classification_secondary;
        public static final int item_introduce = app.R.layout.item_introduce;
    }

    /**
     * A single string id; the text comes from it through a Context or Resources, and the int
     * itself is not the text.
     */
    public static final class StringRes {
        public static final int mall_search_msg = app.R.string.mall_search_msg;
    }
}
