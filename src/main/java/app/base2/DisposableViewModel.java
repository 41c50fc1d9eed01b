package app.base2;

import android.app.Application;

import androidx.annotation.NonNull;

import f.a.w.a_2;
import f.a.w.b_2;

public class DisposableViewModel extends BaseViewModel {

    public a_2 disposables;

    public DisposableViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The container is created lazily on the first add.
     */
    public void addDisposable(b_2 disposable){
        if (disposables==null) disposables=new a_2();
        disposables.c(disposable);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // An already disposed container is skipped, so a repeated onCleared does nothing more.
        if (disposables!=null && ! disposables.isDisposed()){
            //取消全部订阅
            disposables.a();
        }
    }
}
