package com.belrivel.common.core;

import android.arch.lifecycle.d_2;
import android.support.v4.app.h;
import android.support.v4.app.i;

/**
 * Contract for a screen's data side; it is bound to either an activity or a fragment, then
 * initialised and later released.
 */
public interface Model extends d_2 {
    void bindActivity(i activity);

    void bindFragment(h fragment);

    void init();

    void release();
}
