/*
 * Named integer constants for zero, three and six.
 */
package app.chat;

public class ChatConstants {

    // 数字定义
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_SIX = 6;

}
