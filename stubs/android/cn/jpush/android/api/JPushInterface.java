/*
 * Stand-in for the JPush client SDK (cn.jpush.android.api, not served on Maven Central; a push
 * service is not rebuilt here). It keeps what the app registers, so the alias and tags of the
 * logged-in member can be seen, and sends nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static boolean initialised;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    public static void init(Context context) {
        initialised = true;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags = new LinkedHashSet<>(newTags);
    }

    public static boolean isInitialised() {
        return initialised;
    }

    public static String getAlias() {
        return alias;
    }

    public static Set<String> getTags() {
        return tags;
    }
}
