package app.ui.adapter;

import android.view.View;

import com.belrivel.common.view.CustomTitle;

public class TitleBarUtils {
    
    /**
     * 设置标题栏中间区域的点击事件
     *
     * @param titleBar       自定义标题栏
     * @param clickListener  点击事件监听器
     */
    public static void setMiddleClickListener(CustomTitle titleBar, View.OnClickListener clickListener) {
        // A null title bar is ignored. A null listener is passed on as is.
        if (titleBar == null) return;
        // Without a middle view, the listener is not set anywhere.
        if (titleBar.getMiddleView() != null) {
            titleBar.getMiddleView().setOnClickListener(clickListener);
        }
    }

    /**
     * 设置标题栏右侧区域的点击事件
     *
     * @param titleBar       自定义标题栏
     * @param clickListener  点击事件监听器
     */
    public static void setRightClickListener(CustomTitle titleBar, View.OnClickListener clickListener) {
        if (titleBar == null) return;
        titleBar.setRightListener(clickListener);
    }

    /**
     * 设置标题栏数字
     *
     * @param titleBar      自定义标题栏
     * @param number        需要显示的数字
     */
    public static void setTitleNum(CustomTitle titleBar, int number) {
        // The number is passed through unchanged, so zero and negative values reach setNum.
        if (titleBar == null) return;
        titleBar.setNum(number);
    }
}
