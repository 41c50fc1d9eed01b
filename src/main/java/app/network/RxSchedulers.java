/*
 * Supplies RxJava schedulers and stream transformers that set the subscribe thread and the observe
 * thread. The static helpers delegate to one lazily created instance.
 */
package app.network;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    // ---- singleton ----
    public static RxSchedulers instance;

    /**
     * The whole method is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized RxSchedulers getInstance() {
        if (instance == null) {
            instance = new RxSchedulers();
        }
        return instance;
    }
    // ---- end singleton ----

    public Scheduler mainScheduler() {
        return AndroidSchedulers.mainThread();
    }


    public Scheduler computeScheduler() {
        return Schedulers.computation();
    }

    public Scheduler ioScheduler() {
        return Schedulers.io();
    }

    public <T> ObservableTransformer<T, T> mainTransformer() {
        // Both the subscription and the delivery of results run on the Android main thread.
        return upstream -> upstream.subscribeOn(getMainScheduler()).observeOn(getMainScheduler());
    }

    public <T> ObservableTransformer<T, T> ioTransformer() {
        // Both calls receive ioScheduler(), as does the subscribe stage of
        // ioToMainTransformer.
        return upstream -> upstream.subscribeOn(ioScheduler()).observeOn(ioScheduler());
    }

    public <T> ObservableTransformer<T, T> ioToMainTransformer() {
        // The upstream work starts on the IO pool, and results are delivered on the main thread,
        // e.g. through compose(RxSchedulers.getIoToMainTransformer()).
        return upstream -> upstream.subscribeOn(ioScheduler()).observeOn(mainScheduler());
    }

    public static <T> ObservableTransformer<T, T> getIoTransformer() {
        return getInstance().ioTransformer();
    }

    public static <T> ObservableTransformer<T, T> getIoToMainTransformer() {
        return getInstance().ioToMainTransformer();
    }

    public static Scheduler getMainScheduler() {
        return getInstance().mainScheduler();
    }
}
