/*
 * Wave sidebar attributes under local names. The array lists the attributes to request, and each
 * int gives one attribute's position in the TypedArray that the request returns.
 */
package app.member.mall.module;

/**
 * Each field copies the app.R.styleable field of the identical name.
 */
public final class StyleIds {
    /**
     * Shares R's array object rather than copying it.
     */
    public static final int[] WaveSideBarView = app.R.styleable.WaveSideBarView;
    /**
     * An index into the TypedArray, not a resource id, so it is only meaningful for a read made
     * with WaveSideBarView.
     */
    public static final int WaveSideBarView_sidebarBackgroundColor = app.R.styleable.WaveSideBarView_sidebarBackgroundColor;
    public static final int WaveSideBarView_sidebarBallRadius = app.R.styleable.WaveSideBarView_sidebarBallRadius;
    public static final int WaveSideBarView_sidebarChooseTextColor = app.R.styleable.WaveSideBarView_sidebarChooseTextColor;
    public static final int WaveSideBarView_sidebarLargeTextSize = app.R.styleable.WaveSideBarView_sidebarLargeTextSize;
    public static final int WaveSideBarView_sidebarRadius = app.R.styleable.WaveSideBarView_sidebarRadius;
    public static final int WaveSideBarView_sidebarTextColor = app.R.styleable.WaveSideBarView_sidebarTextColor;
    public static final int WaveSideBarView_sidebarTextSize = app.R.styleable.WaveSideBarView_sidebarTextSize;
}
