/*
 * Gives callers a no-op that accepts and discards any value.
 */
package app.util;

public class ObjectSink {
    public static void ignore(Object result) {

    }
}
