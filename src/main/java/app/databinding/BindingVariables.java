package app.databinding;

import app.BR;

/**
 * The variable ids the common module's bindings use, copied from app.BR.
 */
public final class BindingVariables {
    public static final int _all = BR._all;
    public static final int forceUpdate = BR.forceUpdate;
    public static final int handler = BR.handler;
    public static final int item = BR.item;
    public static final int model = BR.model;
    public static final int progress = BR.progress;
    public static final int textColor = BR.textColor;
}
