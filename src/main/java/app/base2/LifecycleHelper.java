/*
 * Lifecycle observer interface with six default methods, one for each event from ON_CREATE to
 * ON_DESTROY, and each forwards its event to handleLifecycleEvent. Implementers therefore handle
 * every event in one method. An implementer must be added to a Lifecycle with addObserver before
 * any of these fire, and ON_ANY is not forwarded.
 */
package app.base2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 *
 * 将所有的生命周期事件归一
 *
 */
public interface LifecycleHelper extends LifecycleObserver {

    /**
     * Receives each event in the order the Lifecycle dispatches it.
     */
    void handleLifecycleEvent(Lifecycle.Event event);

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    default void onCreate() {
        handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    default void onResume() {
        handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    default void onPause() {
        handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    default void onStop() {
        handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    default void onStart() {
        handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    default void onDestroy() {
        handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

}
