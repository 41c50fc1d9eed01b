/*
 * Adds nothing to DisposableViewModel but a constructor handing the Application to it.
 */
package app.viewmodel;

import android.app.Application;

import app.base2.DisposableViewModel;

public class AppViewModel extends DisposableViewModel {

    public AppViewModel(Application application) {
        super(application);
    }
}
