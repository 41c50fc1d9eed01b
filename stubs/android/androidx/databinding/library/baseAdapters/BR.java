/*
 * Stand-in for androidx.databinding.library.baseAdapters.BR (databinding-adapters, not served on
 * Maven Central): the one variable id of the base library.
 */
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
