/*
 * Application-scoped view model that only passes the Application to DisposableViewModel and adds
 * no behavior.
 */
package app.core.viewmodel;

import android.app.Application;

import app.base2.DisposableViewModel;

public class AppViewModel extends DisposableViewModel {

    public AppViewModel(Application application) {
        super(application);
    }
}
