/*
 * Sets a view's top margin in pixels, clamping negative values to zero and keeping the other three
 * margins. The view's layout params must be MarginLayoutParams or the cast fails; setting the
 * params again makes the view lay out anew.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

public class ViewMarginUtils {
    
    /**
     * 设置视图顶部外边距
     *
     * @param view      需要设置的视图
     * @param topMargin 顶部外边距值（像素）
     */
    public static void setTopMargin(View view, int topMargin) {
        // 确保边距值合法
        topMargin = clampMargin(topMargin);
        
        // 获取View的MarginLayoutParams
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        
        // 设置新的外边距
        layoutParams.setMargins(
                layoutParams.leftMargin,
                topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
        );
        
        // 重新应用参数
        view.setLayoutParams(layoutParams);
    }
    
    /**
     * 确保外边距值有效
     *
     * @param margin 原始外边距值
     * @return 处理后的有效外边距值
     */
    public static int clampMargin(int margin) {
        // For example, -8 becomes 0, while 0 and positive values pass through unchanged.
        return margin < 0 ? 0 : margin;
    }
}
