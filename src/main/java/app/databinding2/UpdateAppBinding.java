/*
 * Binding contract for the app-update dialog. It keeps the update button, progress bar and two
 * text views, plus the values the implementation writes into them: text color, progress, update
 * info, the force-update switch and the click handler. Each value has an abstract setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.belrivel.common.network.entities.UpdateAppResult;

import app.dialog.UpdateAppDialog;

public abstract class UpdateAppBinding extends ViewDataBinding {

    @NonNull
    public final SuperButton updateButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView versionText;
    public int textColor;
    @Nullable
    public UpdateAppDialog clickHandler;
    public int progress;
    @Nullable
    public UpdateAppResult.Data updateInfo;
    /**
     * Read directly by isForceUpdate(). The implementation uses it to choose which views are
     * visible.
     */
    public boolean forceUpdate;


    /**
     * Only four of the passed views are kept in fields here.
     */
    public UpdateAppBinding(Object bindingComponent, View root, int localRowIds, SuperButton updateButton, ProgressBar progressBar, TextView descText, TextView tvUpdate, TextView versionText, View viewChild) {
        super(bindingComponent, root, localRowIds);
        this.updateButton = updateButton;
        this.progressBar = progressBar;
        this.descText = descText;
        this.versionText = versionText;
    }

    public abstract void setUpdateInfo(UpdateAppResult.Data updateInfo);


    public abstract void setClickHandler(UpdateAppDialog
                                                 clickHandler);


    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public abstract void setForceUpdate(boolean forceUpdate);


    public abstract void setTextColor(int textColor);

    public abstract void setProgress(int progress);


}
