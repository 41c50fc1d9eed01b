/*
 * Layout ids for the common data-binding module, named as in app.R.layout. Every value is fixed
 * from R when the class initializes, so it equals the id that any inflation through R would use.
 */
package app.databinding;

/**
 * Each field copies the app.R.layout field of the identical name.
 */
public final class LayoutRes {
    public static final int activity_crop_image = app.R.layout.activity_crop_image;
    public static final int activity_pick_photo = app.R.layout.activity_pick_photo;
    public static final int adapter_empty_layout = app.R.layout.adapter_empty_layout;
    public static final int bottomsheet_address_select = app.R.layout.bottomsheet_address_select;
    public static final int dialog_common_confirm = app.R.layout.dialog_common_confirm;
    public static final int dialog_loading = app.R.layout.dialog_loading;
    public static final int dialog_notitle_confirm = app.R.layout.dialog_notitle_confirm;
    public static final int dialog_update_app = app.R.layout.dialog_update_app;
    public static final int item_address_select = app.R.layout.item_address_select;
    public static final int one_adapter_item = app.R.layout.one_adapter_item;
}
