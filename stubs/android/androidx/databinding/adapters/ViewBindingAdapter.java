/*
 * Stand-in for androidx.databinding.adapters.ViewBindingAdapter (databinding-adapters, not served
 * on Maven Central): the calls the app's bindings make.
 */
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {

    public static void setPaddingTop(View view, float paddingFloat) {
        view.setPadding(view.getPaddingLeft(), Math.round(paddingFloat), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setPaddingLeft(View view, float paddingFloat) {
        view.setPadding(Math.round(paddingFloat), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setBackground(View view, android.graphics.drawable.Drawable drawable) {
        view.setBackground(drawable);
    }
}
