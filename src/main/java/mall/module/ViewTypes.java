/*
 * Holds five int constants used as view-type codes, with non-consecutive values.
 */
package mall.module;

public class ViewTypes {
  public static final int TYPE_NORMAL = 0;
  public static final int TYPE_BANNER = 3;
  public static final int TYPE_TITLE = 6;
  public static final int TYPE_EMPTY = 7;
  public static final int TYPE_CONTENT = 6;

}
