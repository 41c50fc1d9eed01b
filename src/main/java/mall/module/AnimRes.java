package mall.module;

/**
 * Animation resource ids as compile-time constants. Because they are static final ints, the
 * compiler inlines each value into its callers, so a changed value only reaches callers that are
 * recompiled. The ids are not contiguous: abc_tooltip_exit is 2130771981 but anim_fade_in is
 * 2130771984, so never derive one id by adding to another. The two fades the marquee loads
 * take their ids from R: aapt keeps type 1 for attributes, so anim ids cannot start at 0x7f01.
 */
public final class AnimRes {
  public static final int a3 = 2130771968;

  public static final int a5 = 2130771969;

  public static final int abc_fade_in = 2130771970;

  public static final int abc_fade_out = 2130771971;

  public static final int abc_grow_fade_in_from_bottom = 2130771972;

  public static final int abc_popup_enter = 2130771973;

  public static final int abc_popup_exit = 2130771974;

  public static final int abc_shrink_fade_out_from_bottom = 2130771975;

  public static final int abc_slide_in_bottom = 2130771976;

  public static final int abc_slide_in_top = 2130771977;

  public static final int abc_slide_out_bottom = 2130771978;

  public static final int abc_slide_out_top = 2130771979;

  public static final int abc_tooltip_enter = 2130771980;

  public static final int abc_tooltip_exit = 2130771981;

  public static final int anim_fade_in = app.R.anim.anim_fade_in;

  public static final int anim_fade_out = app.R.anim.anim_fade_out;

  public static final int anim_marquee_in = 2130771986;

  public static final int anim_marquee_out = 2130771987;

  public static final int design_bottom_sheet_slide_in = 2130772002;

  public static final int design_bottom_sheet_slide_out = 2130772003;

  public static final int design_snackbar_in = 2130772004;

  public static final int design_snackbar_out = 2130772005;

  public static final int down_out = 2130772006;

  public static final int fade_in = 2130772007;

  public static final int fade_out = 2130772008;

  public static final int modal_in = 2130772009;

  public static final int modal_out = 2130772010;

  public static final int photo_album_dismiss = 2130772011;

  public static final int photo_album_show = 2130772012;

  public static final int photo_anticipate_interpolator = 2130772013;

  public static final int photo_overshoot_interpolator = 2130772014;

  public static final int ucrop_close = 2130772015;

  public static final int ucrop_loader_circle_path = 2130772016;

  public static final int ucrop_loader_circle_scale = 2130772017;

  public static final int up_in = 2130772018;
}
