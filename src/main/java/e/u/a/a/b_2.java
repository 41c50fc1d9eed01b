/*
 * Holds two int constants, for the classics footer and header.
 */
package e.u.a.a;

public final class b_2 {
  public static final int srl_classics_footer = 0x7f0c00fe;

  public static final int srl_classics_header = 0x7f0c00ff;
}
