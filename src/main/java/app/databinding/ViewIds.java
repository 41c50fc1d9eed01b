/*
 * Mirrors view ids from app.R.id as public static final int fields. Each field takes the value of
 * the R.id field with the same name, and the class holds no other state or behavior.
 */
package app.databinding;

/**
 * Being final, the class can't be subclassed. No constructor is declared, so the compiler supplies
 * a public no-argument one, and an instance would carry no fields of its own.
 */
public final class ViewIds {
  /**
   * When the R.id field is a compile-time constant, a read of this field is inlined at the use
   * site and does not initialize ViewIds. Otherwise the value is copied once, in textual order,
   * while ViewIds initializes, and the field can't serve as a switch case label.
   */
  public static final int BLOCK = app.R.id.BLOCK;

  /**
   * BOTH and both, further down, are separate fields because Java names are case-sensitive; each
   * copies its own R.id entry.
   */
  public static final int BOTH = app.R.id.BOTH;

  /**
   * The same upper/lower-case split applies to BOTTOM/bottom, LEFT/left, RIGHT/right, TOP/top,
   * NONE/none and NORMAL/normal; callers must use the exact spelling of the R.id entry they want.
   */
  public static final int BOTTOM = app.R.id.BOTTOM;

  /**
   * Field names keep the R.id spelling verbatim, including mixed case and underscores, so each
   * alias can be found by the same name as its resource id.
   */
  public static final int BaseQuickAdapter_databinding_support = app.R.id.BaseQuickAdapter_databinding_support;

  public static final int BaseQuickAdapter_dragging_support = app.R.id.BaseQuickAdapter_dragging_support;

  public static final int BaseQuickAdapter_swiping_support = app.R.id.BaseQuickAdapter_swiping_support;

  public static final int BaseQuickAdapter_viewholder_support = app.R.id.BaseQuickAdapter_viewholder_support;

  /**
   * Capitalized names such as FixedBehind, FixedFront, MatchLayout, Scale and Translate don't
   * follow Java field naming style, but they must match R.id exactly to compile.
   */
  public static final int FixedBehind = app.R.id.FixedBehind;

  public static final int FixedFront = app.R.id.FixedFront;

  public static final int LEFT = app.R.id.LEFT;

  public static final int MatchLayout = app.R.id.MatchLayout;

  public static final int NONE = app.R.id.NONE;

  public static final int NORMAL = app.R.id.NORMAL;

  public static final int RIGHT = app.R.id.RIGHT;

  public static final int SELECT = app.R.id.SELECT;

  public static final int Scale = app.R.id.Scale;

  public static final int TOP = app.R.id.TOP;

  public static final int TRIANGLE = app.R.id.TRIANGLE;

  public static final int Translate = app.R.id.Translate;

  /**
   * Trailing digits in names such as action0, line1, line3 and text2 are only part of the
   * identifier; nothing here orders or counts by them.
   */
  public static final int action0 = app.R.id.action0;

  public static final int action_bar = app.R.id.action_bar;

  public static final int action_bar_activity_content = app.R.id.action_bar_activity_content;

  public static final int action_bar_container = app.R.id.action_bar_container;

  public static final int action_bar_root = app.R.id.action_bar_root;

  public static final int action_bar_spinner = app.R.id.action_bar_spinner;

  public static final int action_bar_subtitle = app.R.id.action_bar_subtitle;

  public static final int action_bar_title = app.R.id.action_bar_title;

  public static final int action_container = app.R.id.action_container;

  public static final int action_context_bar = app.R.id.action_context_bar;

  public static final int action_divider = app.R.id.action_divider;

  public static final int action_image = app.R.id.action_image;

  public static final int action_menu_divider = app.R.id.action_menu_divider;

  public static final int action_menu_presenter = app.R.id.action_menu_presenter;

  public static final int action_mode_bar = app.R.id.action_mode_bar;

  public static final int action_mode_bar_stub = app.R.id.action_mode_bar_stub;

  public static final int action_mode_close_button = app.R.id.action_mode_close_button;

  public static final int action_text = app.R.id.action_text;

  public static final int actions = app.R.id.actions;

  public static final int activity_chooser_view_content = app.R.id.activity_chooser_view_content;

  public static final int add = app.R.id.add;

  public static final int alertTitle = app.R.id.alertTitle;

  public static final int align = app.R.id.align;

  public static final int async = app.R.id.async;

  public static final int auto = app.R.id.auto;

  public static final int bannerContainer = app.R.id.bannerContainer;

  public static final int bannerDefaultImage = app.R.id.bannerDefaultImage;

  public static final int bannerTitle = app.R.id.bannerTitle;

  public static final int bannerViewPager = app.R.id.bannerViewPager;

  public static final int blocking = app.R.id.blocking;

  public static final int both = app.R.id.both;

  public static final int bottom = app.R.id.bottom;

  public static final int btn_cancel = app.R.id.btn_cancel;

  public static final int btn_commit = app.R.id.btn_commit;

  public static final int btn_confirm = app.R.id.btn_confirm;

  public static final int btn_down = app.R.id.btn_down;

  public static final int buttonPanel = app.R.id.buttonPanel;

  /**
   * The c-prefixed fields, like the s-prefixed ones further on, already end in Id in R.id; that
   * suffix is part of the name and is not added by this class.
   */
  public static final int cCenterBaseLineId = app.R.id.cCenterBaseLineId;

  public static final int cCenterBottomTextId = app.R.id.cCenterBottomTextId;

  public static final int cCenterTextId = app.R.id.cCenterTextId;

  public static final int cCenterTopTextId = app.R.id.cCenterTopTextId;

  public static final int cLeftBottomTextId = app.R.id.cLeftBottomTextId;

  public static final int cLeftImageViewId = app.R.id.cLeftImageViewId;

  public static final int cLeftTextId = app.R.id.cLeftTextId;

  public static final int cLeftTopTextId = app.R.id.cLeftTopTextId;

  public static final int cRightBottomTextId = app.R.id.cRightBottomTextId;

  public static final int cRightImageViewId = app.R.id.cRightImageViewId;

  public static final int cRightTextId = app.R.id.cRightTextId;

  public static final int cRightTopTextId = app.R.id.cRightTopTextId;

  public static final int camera = app.R.id.camera;

  public static final int cancel_action = app.R.id.cancel_action;

  public static final int center = app.R.id.center;

  /**
   * centerCrop and center_crop, like centerInside and center_inside, refer to separate R.id
   * entries; choosing the other spelling still compiles but reads a different entry.
   */
  public static final int centerCrop = app.R.id.centerCrop;

  public static final int centerInside = app.R.id.centerInside;

  public static final int center_crop = app.R.id.center_crop;

  public static final int center_inside = app.R.id.center_inside;

  public static final int check = app.R.id.check;

  public static final int checkbox = app.R.id.checkbox;

  public static final int chronometer = app.R.id.chronometer;

  public static final int circle = app.R.id.circle;

  public static final int circleIndicator = app.R.id.circleIndicator;

  public static final int circle_square = app.R.id.circle_square;

  public static final int cl_root = app.R.id.cl_root;

  public static final int container = app.R.id.container;

  public static final int content = app.R.id.content;

  public static final int contentPanel = app.R.id.contentPanel;

  public static final int coordinator = app.R.id.coordinator;

  public static final int cropImageView = app.R.id.cropImageView;

  public static final int custom = app.R.id.custom;

  public static final int customPanel = app.R.id.customPanel;

  public static final int dataBinding = app.R.id.dataBinding;

  public static final int decor_content_parent = app.R.id.decor_content_parent;

  public static final int default_activity_button = app.R.id.default_activity_button;

  public static final int design_bottom_sheet = app.R.id.design_bottom_sheet;

  public static final int design_menu_item_action_area = app.R.id.design_menu_item_action_area;

  public static final int design_menu_item_action_area_stub = app.R.id.design_menu_item_action_area_stub;

  public static final int design_menu_item_text = app.R.id.design_menu_item_text;

  public static final int design_navigation_view = app.R.id.design_navigation_view;

  public static final int directory_tv = app.R.id.directory_tv;

  public static final int edit_query = app.R.id.edit_query;

  public static final int end = app.R.id.end;

  public static final int end_padder = app.R.id.end_padder;

  public static final int expand_activities_button = app.R.id.expand_activities_button;

  public static final int expanded_menu = app.R.id.expanded_menu;

  public static final int fill = app.R.id.fill;

  public static final int filled = app.R.id.filled;

  public static final int first_image = app.R.id.first_image;

  public static final int fitBottomStart = app.R.id.fitBottomStart;

  /**
   * fitCenter, fitEnd, fitStart and fitXY each have an underscore twin further down (fit_center,
   * fit_end, fit_start, fit_xy), and each twin mirrors its own R.id entry.
   */
  public static final int fitCenter = app.R.id.fitCenter;

  public static final int fitEnd = app.R.id.fitEnd;

  public static final int fitStart = app.R.id.fitStart;

  public static final int fitXY = app.R.id.fitXY;

  public static final int fit_center = app.R.id.fit_center;

  public static final int fit_end = app.R.id.fit_end;

  public static final int fit_image = app.R.id.fit_image;

  public static final int fit_start = app.R.id.fit_start;

  public static final int fit_xy = app.R.id.fit_xy;

  public static final int fixed = app.R.id.fixed;

  public static final int fl_content = app.R.id.fl_content;

  public static final int focusCrop = app.R.id.focusCrop;

  public static final int folder_list = app.R.id.folder_list;

  public static final int forever = app.R.id.forever;

  public static final int free = app.R.id.free;

  public static final int ghost_view = app.R.id.ghost_view;

  public static final int glide_custom_view_target_tag = app.R.id.glide_custom_view_target_tag;

  public static final int gone = app.R.id.gone;

  public static final int group_divider = app.R.id.group_divider;

  public static final int home = app.R.id.home;

  public static final int icon = app.R.id.icon;

  public static final int icon_group = app.R.id.icon_group;

  public static final int id_ll_ok = app.R.id.id_ll_ok;

  public static final int id_ll_root = app.R.id.id_ll_root;

  public static final int id_titleBar = app.R.id.id_titleBar;

  public static final int image = app.R.id.image;

  public static final int image_num = app.R.id.image_num;

  public static final int image_view_crop = app.R.id.image_view_crop;

  public static final int image_view_state_aspect_ratio = app.R.id.image_view_state_aspect_ratio;

  public static final int image_view_state_rotate = app.R.id.image_view_state_rotate;

  public static final int image_view_state_scale = app.R.id.image_view_state_scale;

  public static final int indication = app.R.id.indication;

  public static final int indicatorInside = app.R.id.indicatorInside;

  public static final int info = app.R.id.info;

  public static final int invisible = app.R.id.invisible;

  public static final int italic = app.R.id.italic;

  public static final int item_touch_helper_previous_elevation = app.R.id.item_touch_helper_previous_elevation;

  public static final int iv = app.R.id.iv;

  public static final int iv_back = app.R.id.iv_back;

  public static final int iv_delete = app.R.id.iv_delete;

  public static final int iv_dir_cover = app.R.id.iv_dir_cover;

  public static final int iv_dismiss = app.R.id.iv_dismiss;

  public static final int iv_dot = app.R.id.iv_dot;

  public static final int iv_photo = app.R.id.iv_photo;

  public static final int iv_picture = app.R.id.iv_picture;

  public static final int iv_play = app.R.id.iv_play;

  public static final int iv_right = app.R.id.iv_right;

  public static final int iv_tab_icon = app.R.id.iv_tab_icon;

  public static final int labeled = app.R.id.labeled;

  public static final int largeLabel = app.R.id.largeLabel;

  public static final int layout_aspect_ratio = app.R.id.layout_aspect_ratio;

  public static final int layout_rotate_wheel = app.R.id.layout_rotate_wheel;

  public static final int layout_scale_wheel = app.R.id.layout_scale_wheel;

  public static final int left = app.R.id.left;

  public static final int left_back = app.R.id.left_back;

  public static final int left_center = app.R.id.left_center;

  public static final int line = app.R.id.line;

  public static final int line1 = app.R.id.line1;

  public static final int line3 = app.R.id.line3;

  public static final int linear = app.R.id.linear;

  public static final int listMode = app.R.id.listMode;

  public static final int list_item = app.R.id.list_item;

  public static final int ll_arl = app.R.id.ll_arl;

  public static final int ll_check = app.R.id.ll_check;

  public static final int ll_root = app.R.id.ll_root;

  public static final int ll_tap = app.R.id.ll_tap;

  public static final int loadView = app.R.id.loadView;

  public static final int load_more_load_end_view = app.R.id.load_more_load_end_view;

  public static final int load_more_load_fail_view = app.R.id.load_more_load_fail_view;

  public static final int load_more_loading_view = app.R.id.load_more_loading_view;

  public static final int loading = app.R.id.loading;

  public static final int loading_progress = app.R.id.loading_progress;

  public static final int loading_text = app.R.id.loading_text;

  public static final int longImg = app.R.id.longImg;

  public static final int masked = app.R.id.masked;

  public static final int matrix = app.R.id.matrix;

  public static final int media_actions = app.R.id.media_actions;

  public static final int menu_crop = app.R.id.menu_crop;

  public static final int menu_loader = app.R.id.menu_loader;

  public static final int message = app.R.id.message;

  public static final int mini = app.R.id.mini;

  public static final int mtrl_child_content_container = app.R.id.mtrl_child_content_container;

  public static final int mtrl_internal_children_alpha_tag = app.R.id.mtrl_internal_children_alpha_tag;

  public static final int multiply = app.R.id.multiply;

  public static final int musicSeekBar = app.R.id.musicSeekBar;

  public static final int navigation_header_container = app.R.id.navigation_header_container;

  public static final int none = app.R.id.none;

  public static final int normal = app.R.id.normal;

  public static final int not_show = app.R.id.not_show;

  public static final int notification_background = app.R.id.notification_background;

  public static final int notification_main_column = app.R.id.notification_main_column;

  public static final int notification_main_column_container = app.R.id.notification_main_column_container;

  public static final int numIndicator = app.R.id.numIndicator;

  public static final int numIndicatorInside = app.R.id.numIndicatorInside;

  public static final int onAttachStateChangeListener = app.R.id.onAttachStateChangeListener;

  public static final int onDateChanged = app.R.id.onDateChanged;

  public static final int outline = app.R.id.outline;

  public static final int oval = app.R.id.oval;

  public static final int packed = app.R.id.packed;

  public static final int parallax = app.R.id.parallax;

  public static final int parent = app.R.id.parent;

  public static final int parentPanel = app.R.id.parentPanel;

  public static final int parent_matrix = app.R.id.parent_matrix;

  public static final int pb = app.R.id.pb;

  public static final int percent = app.R.id.percent;

  public static final int picture_id_preview = app.R.id.picture_id_preview;

  public static final int picture_left_back = app.R.id.picture_left_back;

  public static final int picture_recycler = app.R.id.picture_recycler;

  public static final int picture_right = app.R.id.picture_right;

  public static final int picture_title = app.R.id.picture_title;

  public static final int picture_tv_cancel = app.R.id.picture_tv_cancel;

  public static final int picture_tv_img_num = app.R.id.picture_tv_img_num;

  public static final int picture_tv_ok = app.R.id.picture_tv_ok;

  public static final int picture_tv_photo = app.R.id.picture_tv_photo;

  public static final int picture_tv_video = app.R.id.picture_tv_video;

  public static final int pin = app.R.id.pin;

  public static final int preview_image = app.R.id.preview_image;

  public static final int preview_pager = app.R.id.preview_pager;

  public static final int progress_circular = app.R.id.progress_circular;

  public static final int progress_horizontal = app.R.id.progress_horizontal;

  public static final int promptTV = app.R.id.promptTV;

  public static final int radial = app.R.id.radial;

  public static final int radio = app.R.id.radio;

  public static final int ratio_16_9 = app.R.id.ratio_16_9;

  public static final int ratio_3_4 = app.R.id.ratio_3_4;

  public static final int ratio_4_3 = app.R.id.ratio_4_3;

  public static final int ratio_9_16 = app.R.id.ratio_9_16;

  public static final int record_button = app.R.id.record_button;

  public static final int record_progress = app.R.id.record_progress;

  public static final int rectangle = app.R.id.rectangle;

  public static final int recyclerView = app.R.id.recyclerView;

  public static final int right = app.R.id.right;

  public static final int right_center = app.R.id.right_center;

  public static final int right_icon = app.R.id.right_icon;

  public static final int right_side = app.R.id.right_side;

  public static final int ring = app.R.id.ring;

  public static final int rl_bottom = app.R.id.rl_bottom;

  public static final int rl_first_image = app.R.id.rl_first_image;

  public static final int rl_layout = app.R.id.rl_layout;

  public static final int rl_picture_title = app.R.id.rl_picture_title;

  public static final int rl_title = app.R.id.rl_title;

  public static final int rotate_scroll_wheel = app.R.id.rotate_scroll_wheel;

  public static final int rtv_msg_tip = app.R.id.rtv_msg_tip;

  /**
   * sCenterViewId and the other s-prefixed names are copied as spelled, with the same Id suffix as
   * their R.id entries.
   */
  public static final int sCenterViewId = app.R.id.sCenterViewId;

  public static final int sLeftImgId = app.R.id.sLeftImgId;

  public static final int sLeftViewId = app.R.id.sLeftViewId;

  public static final int sRightCheckBoxId = app.R.id.sRightCheckBoxId;

  public static final int sRightImgId = app.R.id.sRightImgId;

  public static final int sRightSwitchId = app.R.id.sRightSwitchId;

  public static final int sRightViewId = app.R.id.sRightViewId;

  public static final int save_non_transition_alpha = app.R.id.save_non_transition_alpha;

  public static final int scale_scroll_wheel = app.R.id.scale_scroll_wheel;

  public static final int screen = app.R.id.screen;

  public static final int scrollIndicatorDown = app.R.id.scrollIndicatorDown;

  public static final int scrollIndicatorUp = app.R.id.scrollIndicatorUp;

  public static final int scrollView = app.R.id.scrollView;

  public static final int scrollable = app.R.id.scrollable;

  public static final int search_badge = app.R.id.search_badge;

  public static final int search_bar = app.R.id.search_bar;

  public static final int search_button = app.R.id.search_button;

  public static final int search_close_btn = app.R.id.search_close_btn;

  public static final int search_edit_frame = app.R.id.search_edit_frame;

  public static final int search_go_btn = app.R.id.search_go_btn;

  public static final int search_mag_icon = app.R.id.search_mag_icon;

  public static final int search_plate = app.R.id.search_plate;

  public static final int search_src_text = app.R.id.search_src_text;

  public static final int search_voice_btn = app.R.id.search_voice_btn;

  public static final int select_bar_layout = app.R.id.select_bar_layout;

  public static final int select_dialog_listview = app.R.id.select_dialog_listview;

  public static final int selected = app.R.id.selected;

  public static final int shapeLoadingView = app.R.id.shapeLoadingView;

  public static final int shortcut = app.R.id.shortcut;

  public static final int show_always = app.R.id.show_always;

  public static final int show_on_touch = app.R.id.show_on_touch;

  public static final int simpleDraweeView = app.R.id.simpleDraweeView;

  public static final int smallLabel = app.R.id.smallLabel;

  public static final int snackbar_action = app.R.id.snackbar_action;

  public static final int snackbar_text = app.R.id.snackbar_text;

  public static final int spacer = app.R.id.spacer;

  public static final int split_action_bar = app.R.id.split_action_bar;

  public static final int spread = app.R.id.spread;

  public static final int spread_inside = app.R.id.spread_inside;

  public static final int square = app.R.id.square;

  public static final int src_atop = app.R.id.src_atop;

  public static final int src_in = app.R.id.src_in;

  public static final int src_over = app.R.id.src_over;

  public static final int srl_classics_arrow = app.R.id.srl_classics_arrow;

  public static final int srl_classics_center = app.R.id.srl_classics_center;

  public static final int srl_classics_progress = app.R.id.srl_classics_progress;

  public static final int srl_classics_title = app.R.id.srl_classics_title;

  public static final int srl_classics_update = app.R.id.srl_classics_update;

  public static final int start = app.R.id.start;

  public static final int state_aspect_ratio = app.R.id.state_aspect_ratio;

  public static final int state_rotate = app.R.id.state_rotate;

  public static final int state_scale = app.R.id.state_scale;

  public static final int status_bar_latest_event_content = app.R.id.status_bar_latest_event_content;

  public static final int stretch = app.R.id.stretch;

  public static final int submenuarrow = app.R.id.submenuarrow;

  public static final int submit_area = app.R.id.submit_area;

  public static final int sweep = app.R.id.sweep;

  public static final int switchBtn = app.R.id.switchBtn;

  public static final int tab = app.R.id.tab;

  public static final int tabMode = app.R.id.tabMode;

  /**
   * tag_1 through tag_3 and the other tag_ fields hold resource-id values. If one is used as a key
   * for View.setTag(int, Object), that method accepts it because it is a resource id.
   */
  public static final int tag_1 = app.R.id.tag_1;

  public static final int tag_2 = app.R.id.tag_2;

  public static final int tag_3 = app.R.id.tag_3;

  public static final int tag_action = app.R.id.tag_action;

  public static final int tag_bg = app.R.id.tag_bg;

  public static final int tag_click = app.R.id.tag_click;

  public static final int tag_click_child = app.R.id.tag_click_child;

  public static final int tag_transition_group = app.R.id.tag_transition_group;

  public static final int tag_unhandled_key_event_manager = app.R.id.tag_unhandled_key_event_manager;

  public static final int tag_unhandled_key_listeners = app.R.id.tag_unhandled_key_listeners;

  public static final int text = app.R.id.text;

  public static final int text2 = app.R.id.text2;

  public static final int textSpacerNoButtons = app.R.id.textSpacerNoButtons;

  public static final int textSpacerNoTitle = app.R.id.textSpacerNoTitle;

  public static final int textWatcher = app.R.id.textWatcher;

  public static final int text_input_password_toggle = app.R.id.text_input_password_toggle;

  public static final int text_view_rotate = app.R.id.text_view_rotate;

  public static final int text_view_scale = app.R.id.text_view_scale;

  public static final int textinput_counter = app.R.id.textinput_counter;

  public static final int textinput_error = app.R.id.textinput_error;

  public static final int textinput_helper_text = app.R.id.textinput_helper_text;

  public static final int time = app.R.id.time;

  public static final int title = app.R.id.title;

  public static final int titleDividerNoCustom = app.R.id.titleDividerNoCustom;

  public static final int titleView = app.R.id.titleView;

  public static final int title_template = app.R.id.title_template;

  public static final int toolbar = app.R.id.toolbar;

  public static final int toolbar_title = app.R.id.toolbar_title;

  public static final int top = app.R.id.top;

  public static final int topPanel = app.R.id.topPanel;

  public static final int touch_outside = app.R.id.touch_outside;

  public static final int transition_current_scene = app.R.id.transition_current_scene;

  public static final int transition_layout_save = app.R.id.transition_layout_save;

  public static final int transition_position = app.R.id.transition_position;

  public static final int transition_scene_layoutid_cache = app.R.id.transition_scene_layoutid_cache;

  public static final int transition_transform = app.R.id.transition_transform;

  public static final int tv = app.R.id.tv;

  public static final int tv_PlayPause = app.R.id.tv_PlayPause;

  public static final int tv_Quit = app.R.id.tv_Quit;

  public static final int tv_Stop = app.R.id.tv_Stop;

  public static final int tv_circle = app.R.id.tv_circle;

  public static final int tv_content = app.R.id.tv_content;

  public static final int tv_dir_count = app.R.id.tv_dir_count;

  public static final int tv_dir_name = app.R.id.tv_dir_name;

  public static final int tv_duration = app.R.id.tv_duration;

  public static final int tv_empty = app.R.id.tv_empty;

  public static final int tv_folder_name = app.R.id.tv_folder_name;

  public static final int tv_img_num = app.R.id.tv_img_num;

  public static final int tv_isGif = app.R.id.tv_isGif;

  public static final int tv_long_chart = app.R.id.tv_long_chart;

  public static final int tv_msg = app.R.id.tv_msg;

  public static final int tv_musicStatus = app.R.id.tv_musicStatus;

  public static final int tv_musicTime = app.R.id.tv_musicTime;

  public static final int tv_musicTotal = app.R.id.tv_musicTotal;

  public static final int tv_num = app.R.id.tv_num;

  public static final int tv_ok = app.R.id.tv_ok;

  public static final int tv_prompt = app.R.id.tv_prompt;

  public static final int tv_right = app.R.id.tv_right;

  public static final int tv_search = app.R.id.tv_search;

  public static final int tv_sign = app.R.id.tv_sign;

  public static final int tv_tab_title = app.R.id.tv_tab_title;

  public static final int tv_title = app.R.id.tv_title;

  public static final int tv_title_camera = app.R.id.tv_title_camera;

  public static final int tv_update = app.R.id.tv_update;

  public static final int tv_url = app.R.id.tv_url;

  public static final int tv_version = app.R.id.tv_version;

  public static final int tv_weixin = app.R.id.tv_weixin;

  public static final int tv_yb = app.R.id.tv_yb;

  public static final int ucrop = app.R.id.ucrop;

  public static final int ucrop_frame = app.R.id.ucrop_frame;

  public static final int ucrop_mulit_photobox = app.R.id.ucrop_mulit_photobox;

  public static final int ucrop_photobox = app.R.id.ucrop_photobox;

  public static final int uniform = app.R.id.uniform;

  public static final int unlabeled = app.R.id.unlabeled;

  public static final int up = app.R.id.up;

  public static final int video_view = app.R.id.video_view;

  public static final int view = app.R.id.view;

  public static final int viewPager = app.R.id.viewPager;

  public static final int view_offset_helper = app.R.id.view_offset_helper;

  public static final int view_overlay = app.R.id.view_overlay;

  public static final int visible = app.R.id.visible;

  public static final int vp_arl = app.R.id.vp_arl;

  public static final int web_view = app.R.id.web_view;

  public static final int wrap = app.R.id.wrap;

  public static final int wrap_content = app.R.id.wrap_content;

  public static final int wrapper_controls = app.R.id.wrapper_controls;

  public static final int wrapper_reset_rotate = app.R.id.wrapper_reset_rotate;

  public static final int wrapper_rotate_by_angle = app.R.id.wrapper_rotate_by_angle;

  public static final int wrapper_states = app.R.id.wrapper_states;

  /**
   * Like every field here, this one compiles only while app.R.id declares an id of the same name,
   * so removing that id from the resources breaks this file at build time.
   */
  public static final int zhou_default_image_tag_id = app.R.id.zhou_default_image_tag_id;
}
