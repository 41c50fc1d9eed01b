/*
 * Holds compile-time int constants named after layout modes and classics refresh views.
 * Referencing code inlines these values, so changing one means recompiling that code.
 */
package e.u.a.a;

public final class a_2 {
  public static final int MatchLayout = 0x7f09000e;

  public static final int Translate = 0x7f090018;

  public static final int Scale = 0x7f090015;

  public static final int FixedBehind = 0x7f09000a;

  public static final int FixedFront = 0x7f09000b;

  public static final int srl_classics_arrow = 0x7f090236;

  public static final int srl_classics_center = 0x7f090237;

  public static final int srl_classics_progress = 0x7f090238;

  public static final int srl_classics_title = 0x7f090239;

  public static final int srl_classics_update = 0x7f09023a;
}
