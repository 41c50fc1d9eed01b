/*
 * Layout ids for code in app.databinding3, named exactly as their app.R.layout sources. A field
 * here works only while a field of the same name exists in R. The values are plain ints, so mixing
 * one up with an id of another resource type compiles without complaint.
 */
package app.databinding3;

/**
 * Each field copies the app.R.layout field of the identical name.
 */
public final class LayoutIds {
    /**
     * Each value is read from app.R when this class initializes. A layout removed or renamed in R
     * makes this file fail to compile rather than fail at run time.
     */
    public static final int activity_about = app.R.layout.activity_about;
    public static final int activity_address_add = app.R.layout.activity_address_add;
    public static final int activity_address_list = app.R.layout.activity_address_list;
    public static final int activity_agreement = app.R.layout.activity_agreement;
    public static final int activity_change_phone = app.R.layout.activity_change_phone;
    public static final int activity_dealer = app.R.layout.activity_dealer;
    public static final int activity_dealer_confirm = app.R.layout.activity_dealer_confirm;
    public static final int activity_dealer_list = app.R.layout.activity_dealer_list;
    public static final int activity_intergral_rule = app.R.layout.activity_intergral_rule;
    public static final int activity_login = app.R.layout.activity_login;
    public static final int activity_setting = app.R.layout.activity_setting;
    public static final int activity_user_info = app.R.layout.activity_user_info;
    public static final int dialog_welcome = app.R.layout.dialog_welcome;
    public static final int fragment_dealer = app.R.layout.fragment_dealer;
    public static final int fragment_login = app.R.layout.fragment_login;
    public static final int fragment_qrcode = app.R.layout.fragment_qrcode;
    public static final int fragment_register = app.R.layout.fragment_register;
    public static final int fragment_user = app.R.layout.fragment_user;
    /**
     * item_address_list and item_address_list_select copy two separate R fields, so they are two
     * different layouts.
     */
    public static final int item_address_list = app.R.layout.item_address_list;
    public static final int item_address_list_select = app.R.layout.item_address_list_select;
    public static final int item_dealer = app.R.layout.item_dealer;
}
