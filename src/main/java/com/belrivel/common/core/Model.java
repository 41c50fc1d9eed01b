/*
 * Lifecycle-observing model contract that binds to an activity or fragment, with separate init and
 * release steps.
 */
package com.belrivel.common.core;

import androidx.lifecycle.LifecycleObserver;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface Model extends LifecycleObserver {
    void bindActivity(FragmentActivity activity);

    void bindFragment(Fragment fragment);

    void init();

    void release();
}
