/*
 * Keeps the Disposable handed to onSubscribe and ignores items in onNext; dispose is public too
 * and does nothing before a subscription arrives or once the subscription is already disposed.
 */
package app.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxJava事件观察者，结束或出错时销毁订阅
 */
public class DisposingObserver<T> implements Observer<T> {
    public Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(T response) {

    }

    @Override
    public void onError(Throwable e) {
        dispose();
    }

    @Override
    public void onComplete() {
        dispose();
    }

    public void dispose() {
        if (null != this.disposable && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }


}
