package app.net.cache;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.plugins.RxJavaPlugins;

import l.q;

/**
 * Turns each upstream item into an l.u.a.b_2 value, so an upstream error reaches downstream as an
 * item, not as onError.
 */
public final class CacheObservable<T> extends Observable<l.u.a.b_2<T>> {
    public final Observable<q<T>> source;

    public CacheObservable(Observable<q<T>> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super l.u.a.b_2<T>> observer) {
        source.subscribe(new CacheObservable.CacheObserver(observer));
    }

    public static class CacheObserver<R> implements Observer<q<R>> {
        public final Observer<? super l.u.a.b_2<R>> downstream;


        public CacheObserver(Observer<? super l.u.a.b_2<R>> downstream) {
            this.downstream = downstream;
        }


        @Override
        public void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onNext(q<R> response) {
            downstream.onNext(l.u.a.b_2.a(response));
        }

        /**
         * An upstream error becomes onNext followed by onComplete. Downstream onError is used only
         * when that onNext itself throws.
         */
        @Override
        public void onError(Throwable throwable) {
            try {
                downstream.onNext(l.u.a.b_2.a(throwable));
            } catch (Throwable t) {
                try {
                    downstream.onError(t);
                } catch (Throwable inner) {
                    f.a.x.b_2.b(inner);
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
