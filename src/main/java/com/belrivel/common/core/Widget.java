package com.belrivel.common.core;

import android.arch.lifecycle.d_2;
import android.support.v4.app.h;
import android.support.v4.app.i;
import android.view.View;

/**
 * Contract for a screen's view side; getLayoutId supplies the layout, and initView receives the
 * view built from it.
 */
public interface Widget extends d_2 {
    void bindActivity(i activity);

    void bindFragment(h fragment);

    int getLayoutId();

    void init();

    void initView(View view);
}
