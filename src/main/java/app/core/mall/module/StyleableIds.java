/*
 * Marquee view attributes under local names: the array is the attribute set to request when
 * reading styled attributes, and each int is one attribute's index in the returned TypedArray.
 */
package app.core.mall.module;

/**
 * Each field copies the app.R.styleable field of the identical name.
 */
public final class StyleableIds {
    /**
     * Holds a reference to R's array object, not a copy, so any write through either field changes
     * both.
     */
    public static final int[] MarqueeViewStyle = app.R.styleable.MarqueeViewStyle;
    public static final int MarqueeViewStyle_mvAnimDuration = app.R.styleable.MarqueeViewStyle_mvAnimDuration;
    public static final int MarqueeViewStyle_mvGravity = app.R.styleable.MarqueeViewStyle_mvGravity;
    public static final int MarqueeViewStyle_mvInterval = app.R.styleable.MarqueeViewStyle_mvInterval;
    public static final int MarqueeViewStyle_mvTextColor = app.R.styleable.MarqueeViewStyle_mvTextColor;
    public static final int MarqueeViewStyle_mvTextSize = app.R.styleable.MarqueeViewStyle_mvTextSize;
}
