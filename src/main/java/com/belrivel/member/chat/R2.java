/*
 * Only renames resources: every value is the app.R integer itself, so a lookup through R2 finds
 * the same drawable, view, layout or string as app.R. Ids that also appear in MallResources, such
 * as icon_sdv, recyclerView and sdv_img, hold the same number there, since both read the same
 * app.R field.
 */
package com.belrivel.member.chat;

/**
 * The chat screens' resources under the names the older screens use. Each field copies the app.R
 * field of the identical name.
 */
public final class R2 {

    /**
     * Drawable ids, for any call that takes an int drawable resource, such as setImageResource or
     * setBackgroundResource.
     */
    public static final class Drawable2 {
        public static final int default_user_icon = app.R.drawable.default_user_icon;
        public static final int icon_add_friend = app.R.drawable.icon_add_friend;
        public static final int icon_create_group = app.R.drawable.icon_create_group;
        public static final int icon_group_right = app.R.drawable.icon_group_right;
        public static final int icon_scan_add_friend = app.R.drawable.icon_scan_add_friend;
        public static final int icon_session_add = app.R.drawable.icon_session_add;
        public static final int icon_session_back = app.R.drawable.icon_session_back;
    }

    /**
     * View ids; findViewById with one of them returns null unless the inflated layout declares
     * that id.
     */
    public static final class Id {
        public static final int add_friend_btn = app.R.id.add_friend_btn;
        public static final int chat_panel = app.R.id.chat_panel;
        public static final int check_box = app.R.id.check_box;
        public static final int clear_iv = app.R.id.clear_iv;
        public static final int ct_group_info = app.R.id.ct_group_info;
        public static final int dark_bg_view = app.R.id.dark_bg_view;
        public static final int exit_button = app.R.id.exit_button;
        public static final int group_name_delete_iv = app.R.id.group_name_delete_iv;
        public static final int group_name_et = app.R.id.group_name_et;
        public static final int icon_header = app.R.id.icon_header;
        public static final int icon_sdv = app.R.id.icon_sdv;
        public static final int recyclerView = app.R.id.recyclerView;
        /**
         * recyclerView and recycler_view are two separate ids, not one view under two names; a
         * lookup must use the one the layout declares.
         */
        public static final int recycler_view = app.R.id.recycler_view;
        public static final int result_tv = app.R.id.result_tv;
        public static final int rl_friend_info = app.R.id.rl_friend_info;
        public static final int sdv_img = app.R.id.sdv_img;
        public static final int search_et = app.R.id.search_et;
        public static final int session_panel = app.R.id.session_panel;
        public static final int title = app.R.id.title;
        public static final int tv_add = app.R.id.tv_add;
        public static final int tv_add_friend = app.R.id.tv_add_friend;
        public static final int tv_address = app.R.id.tv_address;
        public static final int tv_group_name = app.R.id.tv_group_name;
        public static final int tv_name = app.R.id.tv_name;
        public static final int tv_nickName = app.R.id.tv_nickName;
    }

    /**
     * Layout ids for setContentView or inflation; each name, activity_seach_user included, must
     * match the app.R name exactly or the class will not compile.
     */
    public static final class Layout {
        public static final int activity_friend_list = app.R.layout.activity_friend_list;
        public static final int activity_group_chat = app.R.layout.activity_group_chat;
        public static final int activity_group_info = app.R.layout.activity_group_info;
        public static final int activity_seach_user = app.R.layout.activity_seach_user;
        public static final int activity_session = app.R.layout.activity_session;
        public static final int item_friend_list = app.R.layout.item_friend_list;
        public static final int item_group_member = app.R.layout.item_group_member;
    }

    /**
     * String ids, not text: read them with getString or setText(int).
     */
    public static final class Strings {
        public static final int add_friend = app.R.string.add_friend;
        public static final int create_group = app.R.string.create_group;
        public static final int hint_input_phone = app.R.string.hint_input_phone;
        public static final int scan_qr_code = app.R.string.scan_qr_code;
    }
}
