/*
 * Holds a flat table of named int constants, with no methods and no other state, so that other
 * code can refer to each number by name. Every field is public static final with a literal
 * initializer, which makes each one a compile-time constant that javac copies into any class that
 * reads it; after a value changes, every such reader must be recompiled or it keeps the old
 * number. Being constant variables, these fields can also serve as case labels in a switch over an
 * int. The names run in character-code order, uppercase before lowercase, and the values rise
 * strictly with them, so no two constants share a value.
 */
package app.databinding3;

/**
 * Declared final, so it cannot be subclassed; with no constructor written, Java supplies a public
 * no-argument one, but an instance would carry nothing, since every member is static.
 */
public final class IdResources {
    /**
     * Lowest value in the table: 0x7f090101 is 2130706432 + 590081 = 2131296513 in decimal, which
     * is the form these numbers take when printed with Integer.toString; every value stays below
     * 0x7fffffff, so all of them are positive ints.
     */
    public static final int BLOCK = 0x7f090101;
    /**
     * BOTH here and both further down are separate fields, because Java names are case-sensitive,
     * and they hold different numbers, 0x7f090102 and 0x7f09016d; writing one spelling for the
     * other still compiles but yields the other value. BOTTOM and bottom differ in the same way
     * (0x7f090103 against 0x7f09016e).
     */
    public static final int BOTH = 0x7f090102;
    public static final int BOTTOM = 0x7f090103;
    /**
     * The four BaseQuickAdapter_ names sort after BOTTOM because 'O' (79) precedes 'a' (97), and
     * they take four consecutive values, 0x7f090104 through 0x7f090107.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f090104;
    public static final int BaseQuickAdapter_dragging_support = 0x7f090105;
    public static final int BaseQuickAdapter_swiping_support = 0x7f090106;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090107;
    /**
     * After 0x7f090107 the values jump to 0x7f09010a, leaving 0x7f090108 and 0x7f090109 unnamed;
     * gaps like this recur through the table, so neighbouring fields need not differ by one and no
     * code should compute one constant from the one beside it.
     */
    public static final int FixedBehind = 0x7f09010a;
    public static final int FixedFront = 0x7f09010b;
    /**
     * LEFT and the lowercase left (0x7f09025e) are distinct fields with distinct values, like the
     * other uppercase and lowercase pairs in this table.
     */
    public static final int LEFT = 0x7f09010c;
    public static final int MatchLayout = 0x7f09010e;
    /**
     * NONE and NORMAL each have a lowercase twin further down, none at 0x7f090294 and normal at
     * 0x7f090295; the uppercase pair sits at 0x7f09010f and 0x7f090110.
     */
    public static final int NONE = 0x7f09010f;
    public static final int NORMAL = 0x7f090110;
    /**
     * RIGHT (0x7f090111) and right (0x7f0902dd) differ only in case, so a typo in case changes
     * which number a caller passes.
     */
    public static final int RIGHT = 0x7f090111;
    public static final int SELECT = 0x7f090112;
    /**
     * Scale follows SELECT because their second characters compare as 'E' (69) before 'c' (99); a
     * new constant keeps the table's order only if it is placed by these character codes and not
     * by a case-insensitive alphabet.
     */
    public static final int Scale = 0x7f090115;
    /**
     * TOP (0x7f090116) is distinct from top (0x7f09037c) further down.
     */
    public static final int TOP = 0x7f090116;
    public static final int TRIANGLE = 0x7f090117;
    public static final int Translate = 0x7f090118;
    /**
     * First lowercase name. Between Translate at 0x7f090118 and this value at 0x7f09013a lie 33
     * unnamed values, 0x7f090119 through 0x7f090139, the widest gap anywhere in the table.
     */
    public static final int action0 = 0x7f09013a;
    public static final int action_bar = 0x7f09013b;
    public static final int action_bar_activity_content = 0x7f09013c;
    public static final int action_bar_container = 0x7f09013d;
    public static final int action_bar_root = 0x7f09013e;
    public static final int action_bar_spinner = 0x7f09013f;
    public static final int action_bar_subtitle = 0x7f090140;
    public static final int action_bar_title = 0x7f090141;
    public static final int action_container = 0x7f090142;
    public static final int action_context_bar = 0x7f090143;
    public static final int action_divider = 0x7f090144;
    public static final int action_image = 0x7f090145;
    public static final int action_menu_divider = 0x7f090146;
    public static final int action_menu_presenter = 0x7f090147;
    public static final int action_mode_bar = 0x7f090148;
    public static final int action_mode_bar_stub = 0x7f090149;
    public static final int action_mode_close_button = 0x7f09014a;
    public static final int action_text = 0x7f09014b;
    /**
     * actions sorts after action_text because at the seventh character '_' (95) precedes 's'
     * (115), while action0 comes first of all since '0' (48) precedes both.
     */
    public static final int actions = 0x7f09014d;
    public static final int activity_chooser_view_content = 0x7f09014e;
    public static final int add = 0x7f090153;
    public static final int address_tv = 0x7f090154;
    public static final int alertTitle = 0x7f090155;
    public static final int align = 0x7f090156;
    public static final int async = 0x7f09015c;
    public static final int auto = 0x7f09015d;
    public static final int avatar = 0x7f09015e;
    public static final int bannerContainer = 0x7f090162;
    public static final int bannerDefaultImage = 0x7f090163;
    public static final int bannerTitle = 0x7f090164;
    public static final int bannerViewPager = 0x7f090165;
    public static final int blocking = 0x7f09016a;
    public static final int bnt_sign = 0x7f09016c;
    public static final int both = 0x7f09016d;
    public static final int bottom = 0x7f09016e;
    /**
     * btn sorts ahead of its btn_ siblings because it is a prefix of them, and ahead of button
     * because 'n' precedes 'u' at the third character.
     */
    public static final int btn = 0x7f090170;
    public static final int btn_cancel = 0x7f090173;
    public static final int btn_commit = 0x7f090175;
    public static final int btn_confirm = 0x7f090176;
    public static final int btn_def = 0x7f090177;
    public static final int btn_down = 0x7f09017a;
    public static final int btn_login = 0x7f09017f;
    public static final int btn_scan = 0x7f090183;
    public static final int btn_select = 0x7f090184;
    public static final int btn_send_code = 0x7f090185;
    public static final int button = 0x7f090188;
    public static final int buttonPanel = 0x7f090189;
    /**
     * Twelve c-prefixed names fill 0x7f09018a through 0x7f090195 with no gap, and they sort ahead
     * of camera because uppercase 'C' (67) precedes 'a' (97).
     */
    public static final int cCenterBaseLineId = 0x7f09018a;
    public static final int cCenterBottomTextId = 0x7f09018b;
    public static final int cCenterTextId = 0x7f09018c;
    public static final int cCenterTopTextId = 0x7f09018d;
    public static final int cLeftBottomTextId = 0x7f09018e;
    public static final int cLeftImageViewId = 0x7f09018f;
    public static final int cLeftTextId = 0x7f090190;
    public static final int cLeftTopTextId = 0x7f090191;
    public static final int cRightBottomTextId = 0x7f090192;
    public static final int cRightImageViewId = 0x7f090193;
    public static final int cRightTextId = 0x7f090194;
    public static final int cRightTopTextId = 0x7f090195;
    public static final int camera = 0x7f090196;
    public static final int cancel_action = 0x7f090197;
    public static final int cancel_button = 0x7f090198;
    /**
     * center, centerCrop and centerInside take 0x7f09019d through 0x7f09019f; the underscore
     * spellings center_crop (0x7f0901a0) and center_inside (0x7f0901a2) are separate constants
     * with their own values, with 0x7f0901a1 unnamed between them.
     */
    public static final int center = 0x7f09019d;
    public static final int centerCrop = 0x7f09019e;
    public static final int centerInside = 0x7f09019f;
    public static final int center_crop = 0x7f0901a0;
    public static final int center_inside = 0x7f0901a2;
    public static final int change_outlet_button = 0x7f0901a5;
    public static final int check = 0x7f0901a6;
    public static final int check_state_iv = 0x7f0901a7;
    public static final int checkbox = 0x7f0901a8;
    public static final int chronometer = 0x7f0901aa;
    public static final int circle = 0x7f0901ab;
    public static final int circleIndicator = 0x7f0901ac;
    public static final int circle_square = 0x7f0901ad;
    public static final int city = 0x7f0901ae;
    public static final int cl_root = 0x7f0901af;
    public static final int clear_iv = 0x7f0901b1;
    public static final int complete_button = 0x7f0901b5;
    public static final int container = 0x7f0901b6;
    public static final int content = 0x7f0901b7;
    public static final int contentPanel = 0x7f0901b8;
    public static final int content_cl = 0x7f0901b9;
    public static final int coordinator = 0x7f0901bc;
    public static final int cropImageView = 0x7f0901bd;
    public static final int custom = 0x7f0901bf;
    public static final int customPanel = 0x7f0901c0;
    public static final int customTitle = 0x7f0901c1;
    public static final int cv_me = 0x7f0901c5;
    public static final int cv_order = 0x7f0901c6;
    public static final int dataBinding = 0x7f0901c8;
    public static final int decor_content_parent = 0x7f0901cb;
    public static final int default_activity_button = 0x7f0901cc;
    public static final int design_bottom_sheet = 0x7f0901cd;
    public static final int design_menu_item_action_area = 0x7f0901ce;
    public static final int design_menu_item_action_area_stub = 0x7f0901cf;
    public static final int design_menu_item_text = 0x7f0901d0;
    public static final int design_navigation_view = 0x7f0901d1;
    public static final int directory_tv = 0x7f0901d5;
    public static final int distance_tv = 0x7f0901d7;
    public static final int editText = 0x7f0901db;
    public static final int edit_query = 0x7f0901dc;
    public static final int end = 0x7f0901de;
    public static final int end_padder = 0x7f0901df;
    public static final int et_area = 0x7f0901e3;
    public static final int et_code = 0x7f0901e4;
    public static final int et_detail = 0x7f0901e6;
    /**
     * et_name and et_name2 are adjacent in both name and value, 0x7f0901e9 and 0x7f0901ea.
     */
    public static final int et_name = 0x7f0901e9;
    public static final int et_name2 = 0x7f0901ea;
    public static final int et_nick = 0x7f0901eb;
    public static final int et_phone = 0x7f0901ec;
    public static final int et_province = 0x7f0901ed;
    public static final int expand_activities_button = 0x7f0901f0;
    public static final int expanded_menu = 0x7f0901f1;
    public static final int fill = 0x7f0901f2;
    public static final int filled = 0x7f0901f5;
    public static final int first_image = 0x7f0901f6;
    /**
     * The camel-case fit names (fitCenter 0x7f0901f8, fitEnd 0x7f0901f9, fitStart 0x7f0901fa,
     * fitXY 0x7f0901fb) and the underscore ones (fit_center 0x7f0901fc, fit_end 0x7f0901fd,
     * fit_start 0x7f0901ff, fit_xy 0x7f090200) never share a value, so the two spellings are not
     * interchangeable.
     */
    public static final int fitBottomStart = 0x7f0901f7;
    public static final int fitCenter = 0x7f0901f8;
    public static final int fitEnd = 0x7f0901f9;
    public static final int fitStart = 0x7f0901fa;
    public static final int fitXY = 0x7f0901fb;
    public static final int fit_center = 0x7f0901fc;
    public static final int fit_end = 0x7f0901fd;
    /**
     * fit_image falls between fit_end and fit_start because 'i' sorts between 'e' and 's', which
     * is why fit_start is 0x7f0901ff rather than 0x7f0901fe.
     */
    public static final int fit_image = 0x7f0901fe;
    public static final int fit_start = 0x7f0901ff;
    public static final int fit_xy = 0x7f090200;
    public static final int fixed = 0x7f090201;
    public static final int fl_content = 0x7f090202;
    public static final int focusCrop = 0x7f090207;
    public static final int folder_list = 0x7f090208;
    public static final int forever = 0x7f090209;
    public static final int free = 0x7f09020a;
    public static final int ghost_view = 0x7f09020e;
    public static final int glide_custom_view_target_tag = 0x7f090210;
    public static final int gone = 0x7f090211;
    public static final int group_divider = 0x7f090212;
    public static final int guideline = 0x7f090216;
    public static final int guideline_begin = 0x7f090217;
    public static final int guideline_end = 0x7f090218;
    public static final int home = 0x7f090219;
    public static final int icon = 0x7f09021c;
    public static final int icon_group = 0x7f09021d;
    public static final int id_ll_ok = 0x7f090220;
    public static final int id_ll_root = 0x7f090221;
    public static final int id_titleBar = 0x7f090222;
    /**
     * image (0x7f090224) and imageView (0x7f090225) are consecutive values with different names;
     * neither is an alias of the other.
     */
    public static final int image = 0x7f090224;
    public static final int imageView = 0x7f090225;
    public static final int image_num = 0x7f090227;
    public static final int image_view_crop = 0x7f090228;
    public static final int image_view_state_aspect_ratio = 0x7f090229;
    public static final int image_view_state_rotate = 0x7f09022a;
    public static final int image_view_state_scale = 0x7f09022b;
    public static final int indication = 0x7f09022e;
    public static final int indicatorInside = 0x7f09022f;
    public static final int info = 0x7f090230;
    public static final int invisible = 0x7f090232;
    public static final int italic = 0x7f090233;
    public static final int item_touch_helper_previous_elevation = 0x7f090234;
    public static final int iv = 0x7f090235;
    public static final int iv_avatar = 0x7f09023a;
    public static final int iv_back = 0x7f09023b;
    public static final int iv_bg = 0x7f09023c;
    public static final int iv_close = 0x7f09023d;
    public static final int iv_delete = 0x7f09023f;
    public static final int iv_dir_cover = 0x7f090240;
    public static final int iv_dismiss = 0x7f090241;
    public static final int iv_dot = 0x7f090242;
    public static final int iv_photo = 0x7f090249;
    public static final int iv_picture = 0x7f09024a;
    public static final int iv_play = 0x7f09024b;
    /**
     * iv_qcode and iv_qrcode differ by one letter and by one in value, 0x7f09024c and 0x7f09024d,
     * so a misspelling picks the neighbouring number without any compile error.
     */
    public static final int iv_qcode = 0x7f09024c;
    public static final int iv_qrcode = 0x7f09024d;
    public static final int iv_right = 0x7f09024e;
    public static final int iv_tab_icon = 0x7f090253;
    public static final int labeled = 0x7f090257;
    public static final int largeLabel = 0x7f090258;
    public static final int layout_aspect_ratio = 0x7f090259;
    public static final int layout_rotate_wheel = 0x7f09025b;
    public static final int layout_scale_wheel = 0x7f09025c;
    /**
     * left, left_back and left_center run consecutively from 0x7f09025e to 0x7f090260; this left
     * is not the LEFT near the top of the table.
     */
    public static final int left = 0x7f09025e;
    public static final int left_back = 0x7f09025f;
    public static final int left_center = 0x7f090260;
    public static final int line = 0x7f090262;
    /**
     * line1 (0x7f090263) and line_1 (0x7f090268) are separate constants; line3 at 0x7f090265
     * leaves 0x7f090264 unnamed, and line_2 follows line_1 at 0x7f090269.
     */
    public static final int line1 = 0x7f090263;
    public static final int line3 = 0x7f090265;
    public static final int line_1 = 0x7f090268;
    public static final int line_2 = 0x7f090269;
    public static final int linear = 0x7f09026a;
    public static final int listMode = 0x7f09026b;
    public static final int list_item = 0x7f09026c;
    public static final int ll_arl = 0x7f09026f;
    public static final int ll_check = 0x7f090273;
    public static final int ll_root = 0x7f090274;
    public static final int ll_tap = 0x7f090275;
    public static final int loadView = 0x7f090276;
    public static final int load_more_load_end_view = 0x7f090277;
    public static final int load_more_load_fail_view = 0x7f090278;
    public static final int load_more_loading_view = 0x7f090279;
    public static final int loading = 0x7f09027a;
    public static final int loading_progress = 0x7f09027b;
    public static final int loading_text = 0x7f09027c;
    public static final int longImg = 0x7f09027e;
    public static final int masked = 0x7f090281;
    public static final int matrix = 0x7f090282;
    public static final int media_actions = 0x7f090283;
    public static final int menu_crop = 0x7f090284;
    public static final int menu_loader = 0x7f090285;
    public static final int message = 0x7f090286;
    public static final int mini = 0x7f090288;
    public static final int mtrl_child_content_container = 0x7f09028a;
    public static final int mtrl_internal_children_alpha_tag = 0x7f09028b;
    public static final int multiply = 0x7f09028c;
    public static final int musicSeekBar = 0x7f09028d;
    public static final int name_tv = 0x7f09028f;
    public static final int navigation_header_container = 0x7f090290;
    public static final int nick_name_tv = 0x7f090292;
    public static final int nickname_et = 0x7f090293;
    /**
     * none and normal are the lowercase counterparts of NONE and NORMAL, with values 0x7f090294
     * and 0x7f090295 rather than 0x7f09010f and 0x7f090110.
     */
    public static final int none = 0x7f090294;
    public static final int normal = 0x7f090295;
    public static final int not_show = 0x7f090296;
    public static final int notification_background = 0x7f090297;
    public static final int notification_main_column = 0x7f090298;
    public static final int notification_main_column_container = 0x7f090299;
    public static final int numIndicator = 0x7f09029b;
    public static final int numIndicatorInside = 0x7f09029c;
    public static final int onAttachStateChangeListener = 0x7f0902a0;
    public static final int onDateChanged = 0x7f0902a1;
    public static final int outline = 0x7f0902a2;
    public static final int oval = 0x7f0902a3;
    public static final int packed = 0x7f0902a4;
    public static final int parallax = 0x7f0902a5;
    public static final int parent = 0x7f0902a6;
    public static final int parentPanel = 0x7f0902a7;
    public static final int parent_matrix = 0x7f0902a8;
    public static final int pb = 0x7f0902a9;
    public static final int percent = 0x7f0902aa;
    public static final int phone_number_tv = 0x7f0902ab;
    public static final int pick_photo_tv = 0x7f0902ac;
    public static final int picture_id_preview = 0x7f0902ad;
    public static final int picture_left_back = 0x7f0902ae;
    public static final int picture_recycler = 0x7f0902af;
    public static final int picture_right = 0x7f0902b0;
    public static final int picture_title = 0x7f0902b1;
    public static final int picture_tv_cancel = 0x7f0902b2;
    public static final int picture_tv_img_num = 0x7f0902b3;
    public static final int picture_tv_ok = 0x7f0902b4;
    public static final int picture_tv_photo = 0x7f0902b5;
    public static final int picture_tv_video = 0x7f0902b6;
    public static final int pin = 0x7f0902b7;
    public static final int preview_image = 0x7f0902ba;
    public static final int preview_pager = 0x7f0902bc;
    public static final int progress_circular = 0x7f0902be;
    public static final int progress_horizontal = 0x7f0902bf;
    public static final int promptTV = 0x7f0902c0;
    /**
     * From promptTV at 0x7f0902c0 to this value at 0x7f0902cb, ten values go unnamed, the
     * second-widest gap in the table after the one before action0.
     */
    public static final int qr_code = 0x7f0902cb;
    public static final int radial = 0x7f0902cc;
    public static final int radio = 0x7f0902cd;
    /**
     * The ratio names are ordered as strings, not as numbers, so ratio_16_9 comes before ratio_3_4
     * even though 16 is greater than 3; the four take 0x7f0902ce through 0x7f0902d1.
     */
    public static final int ratio_16_9 = 0x7f0902ce;
    public static final int ratio_3_4 = 0x7f0902cf;
    public static final int ratio_4_3 = 0x7f0902d0;
    public static final int ratio_9_16 = 0x7f0902d1;
    public static final int record_button = 0x7f0902d6;
    public static final int record_progress = 0x7f0902d8;
    public static final int rectangle = 0x7f0902d9;
    public static final int recyclerView = 0x7f0902da;
    public static final int refreshLayout = 0x7f0902db;
    /**
     * right (0x7f0902dd) is the lowercase counterpart of RIGHT (0x7f090111), not the same
     * constant.
     */
    public static final int right = 0x7f0902dd;
    public static final int right_center = 0x7f0902de;
    public static final int right_icon = 0x7f0902e0;
    public static final int right_side = 0x7f0902e1;
    public static final int ring = 0x7f0902e2;
    public static final int rl_bottom = 0x7f0902e4;
    public static final int rl_first_image = 0x7f0902e5;
    public static final int rl_layout = 0x7f0902e7;
    public static final int rl_picture_title = 0x7f0902e8;
    public static final int rl_title = 0x7f0902eb;
    public static final int rotate_scroll_wheel = 0x7f0902ef;
    public static final int rtv_msg_tip = 0x7f0902f1;
    /**
     * Seven s-prefixed names fill 0x7f0902f7 through 0x7f0902fd with no gap, and they sort ahead
     * of save because 'C', 'L' and 'R' all precede 'a'.
     */
    public static final int sCenterViewId = 0x7f0902f7;
    public static final int sLeftImgId = 0x7f0902f8;
    public static final int sLeftViewId = 0x7f0902f9;
    public static final int sRightCheckBoxId = 0x7f0902fa;
    public static final int sRightImgId = 0x7f0902fb;
    public static final int sRightSwitchId = 0x7f0902fc;
    public static final int sRightViewId = 0x7f0902fd;
    public static final int save_non_transition_alpha = 0x7f0902fe;
    public static final int scale_scroll_wheel = 0x7f090300;
    public static final int screen = 0x7f090303;
    public static final int scrollIndicatorDown = 0x7f090305;
    public static final int scrollIndicatorUp = 0x7f090306;
    public static final int scrollView = 0x7f090307;
    public static final int scrollable = 0x7f090308;
    public static final int search_badge = 0x7f09030e;
    public static final int search_bar = 0x7f09030f;
    public static final int search_button = 0x7f090310;
    public static final int search_close_btn = 0x7f090311;
    public static final int search_edit_frame = 0x7f090312;
    public static final int search_et = 0x7f090313;
    public static final int search_go_btn = 0x7f090314;
    public static final int search_mag_icon = 0x7f090315;
    public static final int search_plate = 0x7f090316;
    public static final int search_src_text = 0x7f090317;
    public static final int search_tv = 0x7f090318;
    public static final int search_voice_btn = 0x7f090319;
    public static final int select_bar_layout = 0x7f09031a;
    public static final int select_dialog_listview = 0x7f09031b;
    public static final int selected = 0x7f09031c;
    public static final int shapeLoadingView = 0x7f09031d;
    public static final int shortcut = 0x7f09031e;
    public static final int show_always = 0x7f090322;
    public static final int show_on_touch = 0x7f090323;
    public static final int simpleDraweeView = 0x7f090324;
    public static final int smallLabel = 0x7f090325;
    public static final int snackbar_action = 0x7f090328;
    public static final int snackbar_text = 0x7f090329;
    public static final int spacer = 0x7f09032c;
    public static final int split_action_bar = 0x7f09032d;
    public static final int spread = 0x7f09032e;
    public static final int spread_inside = 0x7f09032f;
    public static final int square = 0x7f090330;
    public static final int src_atop = 0x7f090331;
    public static final int src_in = 0x7f090332;
    public static final int src_over = 0x7f090333;
    /**
     * srl and the five srl_classics_ names occupy six consecutive values, 0x7f090335 through
     * 0x7f09033a.
     */
    public static final int srl = 0x7f090335;
    public static final int srl_classics_arrow = 0x7f090336;
    public static final int srl_classics_center = 0x7f090337;
    public static final int srl_classics_progress = 0x7f090338;
    public static final int srl_classics_title = 0x7f090339;
    public static final int srl_classics_update = 0x7f09033a;
    public static final int start = 0x7f09033c;
    public static final int state_aspect_ratio = 0x7f09033d;
    public static final int state_rotate = 0x7f09033e;
    public static final int state_scale = 0x7f09033f;
    public static final int status_bar_latest_event_content = 0x7f090340;
    public static final int stretch = 0x7f090342;
    public static final int submenuarrow = 0x7f090346;
    public static final int submit_area = 0x7f090348;
    public static final int sure_button = 0x7f09034a;
    public static final int sweep = 0x7f09034e;
    public static final int switchBtn = 0x7f09034f;
    public static final int tab = 0x7f090350;
    public static final int tabMode = 0x7f090352;
    /**
     * tag_1 through tag_3 run from 0x7f090353 to 0x7f090355; tag_action then jumps to 0x7f09035a,
     * leaving four values unnamed.
     */
    public static final int tag_1 = 0x7f090353;
    public static final int tag_2 = 0x7f090354;
    public static final int tag_3 = 0x7f090355;
    public static final int tag_action = 0x7f09035a;
    public static final int tag_bg = 0x7f09035b;
    public static final int tag_click = 0x7f09035c;
    public static final int tag_click_child = 0x7f09035d;
    public static final int tag_transition_group = 0x7f090360;
    public static final int tag_unhandled_key_event_manager = 0x7f090361;
    public static final int tag_unhandled_key_listeners = 0x7f090362;
    public static final int take_picture_tv = 0x7f090363;
    public static final int text = 0x7f090364;
    public static final int text2 = 0x7f090365;
    public static final int textSpacerNoButtons = 0x7f090366;
    public static final int textSpacerNoTitle = 0x7f090367;
    public static final int textView = 0x7f090369;
    public static final int textWatcher = 0x7f09036a;
    public static final int text_input_password_toggle = 0x7f09036c;
    public static final int text_view_rotate = 0x7f09036d;
    public static final int text_view_scale = 0x7f09036e;
    public static final int textinput_counter = 0x7f09036f;
    public static final int textinput_error = 0x7f090370;
    public static final int textinput_helper_text = 0x7f090371;
    public static final int time = 0x7f090373;
    public static final int title = 0x7f090374;
    public static final int titleDividerNoCustom = 0x7f090375;
    public static final int titleView = 0x7f090376;
    public static final int title_template = 0x7f090378;
    public static final int toolbar = 0x7f09037a;
    public static final int toolbar_title = 0x7f09037b;
    /**
     * top (0x7f09037c) is the lowercase counterpart of TOP (0x7f090116).
     */
    public static final int top = 0x7f09037c;
    public static final int topPanel = 0x7f09037d;
    public static final int touch_outside = 0x7f09037f;
    public static final int transition_current_scene = 0x7f090380;
    public static final int transition_layout_save = 0x7f090381;
    public static final int transition_position = 0x7f090382;
    public static final int transition_scene_layoutid_cache = 0x7f090383;
    public static final int transition_transform = 0x7f090384;
    public static final int tv = 0x7f090385;
    /**
     * tv_PlayPause, tv_Quit and tv_Stop sort before tv_about because their uppercase letters after
     * the underscore precede 'a'.
     */
    public static final int tv_PlayPause = 0x7f090389;
    public static final int tv_Quit = 0x7f09038a;
    public static final int tv_Stop = 0x7f09038b;
    public static final int tv_about = 0x7f09038c;
    public static final int tv_address = 0x7f09038d;
    /**
     * tv_agreeement (0x7f09038f) and tv_argeement (0x7f090391) are different fields, as is
     * tv_title_argeement at 0x7f0903e5; each spelling must be used exactly as written to get its
     * value.
     */
    public static final int tv_agreeement = 0x7f09038f;
    public static final int tv_app = 0x7f090390;
    public static final int tv_argeement = 0x7f090391;
    public static final int tv_avatar = 0x7f090393;
    public static final int tv_cache = 0x7f090394;
    public static final int tv_cache_size = 0x7f090395;
    public static final int tv_cart = 0x7f090396;
    public static final int tv_circle = 0x7f090397;
    public static final int tv_code = 0x7f090398;
    public static final int tv_content = 0x7f09039b;
    public static final int tv_dir_count = 0x7f0903a1;
    public static final int tv_dir_name = 0x7f0903a2;
    public static final int tv_duration = 0x7f0903a3;
    public static final int tv_empty = 0x7f0903a4;
    public static final int tv_fav = 0x7f0903a6;
    public static final int tv_folder_name = 0x7f0903a7;
    public static final int tv_img_num = 0x7f0903aa;
    public static final int tv_integral = 0x7f0903ad;
    public static final int tv_isGif = 0x7f0903ae;
    public static final int tv_kf = 0x7f0903af;
    public static final int tv_long_chart = 0x7f0903b1;
    public static final int tv_msg = 0x7f0903b5;
    public static final int tv_musicStatus = 0x7f0903b6;
    public static final int tv_musicTime = 0x7f0903b7;
    public static final int tv_musicTotal = 0x7f0903b8;
    public static final int tv_name = 0x7f0903b9;
    public static final int tv_nick = 0x7f0903ba;
    public static final int tv_num = 0x7f0903bb;
    public static final int tv_ok = 0x7f0903bd;
    /**
     * tv_order sits at 0x7f0903be, directly before tv_order_1 through tv_order_4 at 0x7f0903bf to
     * 0x7f0903c2, so the five form an unbroken run.
     */
    public static final int tv_order = 0x7f0903be;
    public static final int tv_order_1 = 0x7f0903bf;
    public static final int tv_order_2 = 0x7f0903c0;
    public static final int tv_order_3 = 0x7f0903c1;
    public static final int tv_order_4 = 0x7f0903c2;
    public static final int tv_phone = 0x7f0903c5;
    public static final int tv_prompt = 0x7f0903cd;
    public static final int tv_right = 0x7f0903d2;
    public static final int tv_roue = 0x7f0903d3;
    public static final int tv_search = 0x7f0903d5;
    public static final int tv_set = 0x7f0903d6;
    public static final int tv_sex = 0x7f0903d7;
    public static final int tv_share = 0x7f0903d8;
    public static final int tv_shop = 0x7f0903d9;
    public static final int tv_sign = 0x7f0903dc;
    public static final int tv_tab_title = 0x7f0903e1;
    public static final int tv_tips = 0x7f0903e3;
    public static final int tv_title = 0x7f0903e4;
    public static final int tv_title_argeement = 0x7f0903e5;
    public static final int tv_title_camera = 0x7f0903e6;
    public static final int tv_update = 0x7f0903eb;
    public static final int tv_url = 0x7f0903ec;
    public static final int tv_userinfo = 0x7f0903ed;
    public static final int tv_version = 0x7f0903ee;
    public static final int tv_weixin = 0x7f0903f2;
    public static final int tv_yb = 0x7f0903f3;
    /**
     * ucrop and the three ucrop_ names take four consecutive values, 0x7f0903f9 through
     * 0x7f0903fc.
     */
    public static final int ucrop = 0x7f0903f9;
    public static final int ucrop_frame = 0x7f0903fa;
    public static final int ucrop_mulit_photobox = 0x7f0903fb;
    public static final int ucrop_photobox = 0x7f0903fc;
    public static final int uniform = 0x7f0903fe;
    public static final int unlabeled = 0x7f0903ff;
    public static final int up = 0x7f090400;
    public static final int video_view = 0x7f090404;
    public static final int view = 0x7f090405;
    public static final int viewPager = 0x7f090407;
    public static final int view_line = 0x7f09040a;
    public static final int view_line2 = 0x7f09040b;
    public static final int view_line3 = 0x7f09040c;
    public static final int view_offset_helper = 0x7f09040d;
    public static final int view_overlay = 0x7f09040e;
    public static final int visible = 0x7f090410;
    public static final int vp_arl = 0x7f090414;
    /**
     * webView (0x7f090416) and web_view (0x7f090417) are adjacent in value but separate constants,
     * so the two spellings do not refer to the same number.
     */
    public static final int webView = 0x7f090416;
    public static final int web_view = 0x7f090417;
    public static final int wrap = 0x7f09041a;
    public static final int wrap_content = 0x7f09041b;
    public static final int wrapper_controls = 0x7f09041c;
    public static final int wrapper_reset_rotate = 0x7f09041d;
    public static final int wrapper_rotate_by_angle = 0x7f09041e;
    public static final int wrapper_states = 0x7f09041f;
    /**
     * Highest value: 0x7f090421 − 0x7f090101 = 0x320 = 800, so the table spans 801 possible
     * values, of which 487 are named and 314 are left unused; in decimal this one is 2131296513 +
     * 800 = 2131297313.
     */
    public static final int zhou_default_image_tag_id = 0x7f090421;
}
