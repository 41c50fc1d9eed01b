/*
 * Adapts a stream of Retrofit responses into Result items through the nested CacheObserver, which
 * wraps each Response with Result.response and turns an upstream error into one last Result.error
 * item followed by completion. The Disposable is handed straight to downstream, so cancelling
 * downstream cancels source.
 */
package app.net.cache;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Response;

/**
 * Turns each upstream item into an retrofit2.adapter.rxjava2.Result value, so an upstream error reaches downstream as an
 * item, not as onError.
 */
public final class CacheObservable<T> extends Observable<retrofit2.adapter.rxjava2.Result<T>> {
    public final Observable<Response<T>> source;

    public CacheObservable(Observable<Response<T>> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super retrofit2.adapter.rxjava2.Result<T>> observer) {
        // Each subscriber gets its own CacheObserver wrapped around it, and source is subscribed
        // once per subscriber.
        source.subscribe(new CacheObservable.CacheObserver(observer));
    }

    public static class CacheObserver<R> implements Observer<Response<R>> {
        public final Observer<? super retrofit2.adapter.rxjava2.Result<R>> downstream;


        public CacheObserver(Observer<? super retrofit2.adapter.rxjava2.Result<R>> downstream) {
            this.downstream = downstream;
        }


        @Override
        public void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onNext(Response<R> response) {
            downstream.onNext(retrofit2.adapter.rxjava2.Result.response(response));
        }

        @Override
        public void onError(Throwable throwable) {
            // After the error item, onComplete ends the stream. If delivering that item throws,
            // the new failure goes to downstream onError and completion is skipped; if onError
            // throws too, fatal errors are rethrown and the rest reach the global RxJavaPlugins
            // handler as one CompositeException.
            try {
                downstream.onNext(retrofit2.adapter.rxjava2.Result.error(throwable));
            } catch (Throwable t) {
                try {
                    downstream.onError(t);
                } catch (Throwable inner) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
                return;
            }
            downstream.onComplete();
        }

        @Override
        public void onComplete() {

            downstream.onComplete();
        }
    }
}
