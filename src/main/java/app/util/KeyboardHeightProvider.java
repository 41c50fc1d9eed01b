/*
 * Shrinks the activity's first content child to the window's visible height while the soft
 * keyboard is up, and restores its first measured height afterwards. The constructor registers a
 * global layout listener; on each layout pass it measures the visible frame and, when that differs
 * from the last pass, sets the child's layout height and requests a new layout.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Resizes the activity's content view to the visible window area when the soft keyboard is shown.
 */
public class KeyboardHeightProvider {
    public View contentView;
    public int originalHeight;
    public boolean firstLayout = true;
    public int lastVisibleHeight;
    public int navBarHeight;
    public FrameLayout.LayoutParams contentLayoutParams;

    public KeyboardHeightProvider(Activity context) {
        // Expects android.R.id.content to hold at least one child; the first one is the view that
        // gets resized.
        FrameLayout content = (FrameLayout) context.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The first layout pass records the height before any keyboard appears, used later
                // to restore it.
                if (firstLayout) {
                    originalHeight = contentView.getHeight();
                    firstLayout = false;
                }
                resizeChildOfContent();
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void attach(Activity context) {
        new KeyboardHeightProvider(context);
    }

    public final int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    public final void resizeChildOfContent() {
        int usableHeight = computeUsableHeight();
        // Skipping unchanged heights keeps each requestLayout from setting the same height again
        // on the next pass.
        if (usableHeight != lastVisibleHeight) {
            int visibleHeight = contentView.getRootView().getHeight();
            int heightDifference = visibleHeight - usableHeight;
            // A gap over a quarter of the root height is taken as the keyboard: root 2000 and
            // visible 1200 give a gap of 800 > 500, so the height becomes 1200 plus navBarHeight;
            // a gap of 100 restores originalHeight.
            if (heightDifference > (visibleHeight / 4)) {
                if (Build.VERSION.SDK_INT >= 19) {
                    contentLayoutParams.height = visibleHeight - heightDifference + navBarHeight;
                } else {
                    contentLayoutParams.height = visibleHeight - heightDifference;
                }
            } else {
                contentLayoutParams.height = originalHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = usableHeight;
        }
    }
}
