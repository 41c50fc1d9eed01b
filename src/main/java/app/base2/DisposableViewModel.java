/*
 * ViewModel that collects RxJava subscriptions in a lazily created CompositeDisposable and
 * disposes all of them when the ViewModel is cleared.
 */
package app.base2;

import android.app.Application;

import androidx.annotation.NonNull;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableViewModel extends BaseViewModel {

    public CompositeDisposable disposables;

    public DisposableViewModel(@NonNull Application application) {
        super(application);
    }

    public void addDisposable(Disposable disposable){
        // Created on the first add, so a ViewModel that never subscribes never allocates one.
        if (disposables==null) disposables=new CompositeDisposable();
        disposables.add(disposable);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // A later addDisposable goes to the disposed composite, which RxJava disposes at once.
        if (disposables!=null && ! disposables.isDisposed()){
            //取消全部订阅
            disposables.dispose();
        }
    }
}
