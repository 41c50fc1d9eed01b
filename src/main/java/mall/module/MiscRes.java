/*
 * Holds two resource ids as compile-time int constants for this module.
 */
package mall.module;

public final class MiscRes {
  public static final int date = 2130903040;

  public static final int waveSideBarLetters = 2130903041;
}
