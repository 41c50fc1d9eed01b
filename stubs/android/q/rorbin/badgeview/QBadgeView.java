/*
 * Stand-in for QBadgeView (the badge library is not served on Maven Central): a small round
 * count laid over the top right corner of a target view.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends TextView {
    private final GradientDrawable background = new GradientDrawable();

    public QBadgeView(Context context) {
        super(context);
        background.setShape(GradientDrawable.OVAL);
        setBackground(background);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        setTextSize(isSpValue ? android.util.TypedValue.COMPLEX_UNIT_SP : android.util.TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    /** Puts the badge into the target's parent, over the target's top right corner. */
    public QBadgeView bindTarget(View target) {
        if (getParent() == null && target.getParent() instanceof ViewGroup) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            ((ViewGroup) target.getParent()).addView(this, params);
        }
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        setText(String.valueOf(number));
        setVisibility(number == 0 ? GONE : VISIBLE);
        return this;
    }

    public void hide(boolean animate) {
        setVisibility(GONE);
    }
}
