/*
 * Lifecycle-observing view component contract: it binds to an activity or fragment, supplies a
 * layout id and initializes the inflated view it is given.
 */
package com.belrivel.common.core;

import androidx.lifecycle.LifecycleObserver;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

public interface Widget extends LifecycleObserver {
    void bindActivity(FragmentActivity activity);

    void bindFragment(Fragment fragment);

    int getLayoutId();

    void init();

    void initView(View view);
}
