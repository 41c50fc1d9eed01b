/*
 * WebView that grows to the full height of its content instead of scrolling inside itself.
 */
package com.belrivel.member.news.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 取得WebView内容的高度（不需要滚动条） 把WebView设置成WRAP_CONTENT
 */
public class NoScrollWebView extends WebView {

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting by two keeps the size inside the bits MeasureSpec leaves beside its two mode
        // bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
