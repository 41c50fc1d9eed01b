/*
 * Binds the app-update dialog layout. Each of the five setters stores its value, sets one dirty
 * bit and requests a rebind. executeBindings then copies and clears the bits and writes only the
 * views whose mask matches. updateInfo supplies the version and description, progress drives both
 * a percent label and the bar, forceUpdate swaps the update button for the progress views, and
 * button clicks reach the dialog handler through onItemClick. invalidateAll() sets 0x20, which
 * every mask includes, so the first pass writes every view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.belrivel.common.network.entities.UpdateAppResult;

import app.databinding.BindingVariables;
import app.databinding.ViewIds;
import app.dialog.UpdateAppDialog;
import app.listener.PositionClickListener;

public class UpdateAppBindingImpl extends UpdateAppBinding implements PositionClickListener.ItemClickCallback {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Bits: 0x1 is textColor, 0x2 is the click handler, 0x4 is progress, 0x8 is updateInfo, 0x10
     * is forceUpdate and 0x20 is a full invalidate.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView progressText;
    /**
     * Created once in the constructor. It is attached to the button only in a full-invalidate
     * pass.
     */
    @Nullable
    public final View.OnClickListener onUpdateClickListener;

    static {
        viewsWithIds.put(ViewIds.view, 6);
        viewsWithIds.put(ViewIds.tv_update, 7);
    }


    public UpdateAppBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight view slots are mapped: slot 0 is the root and slots 1 to 7 are the child views.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    public UpdateAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindEntity) {
        // Slot order: 3 is the button, 5 the bar, 2 the description, 7 the update label, 1 the
        // version and 6 the plain view.
        super(bindingComponent, root, 0, (SuperButton) bindEntity[3], (ProgressBar) bindEntity[5], (TextView) bindEntity[2], (TextView) bindEntity[7], (TextView) bindEntity[1], (View) bindEntity[6]);
        // Clears the binding tag that was used to locate the view.
        this.updateButton.setTag((Object) null);
        this.rootLayout = (FrameLayout) bindEntity[0];
        this.rootLayout.setTag((Object) null);
        this.progressText = (TextView) bindEntity[4];
        this.progressText.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.descText.setTag((Object) null);
        this.versionText.setTag((Object) null);
        this.setRootTag(root);
        this.onUpdateClickListener = new PositionClickListener(this, 1);
        // invalidateAll() comes last, so the first pass runs only after every field is assigned.
        this.invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this always returns
        // false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter that runs after the copy sets
        // its bit again and requests another pass, so its update is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int textColor = this.textColor;
        int progress = this.progress;
        UpdateAppResult.Data updateInfo = this.updateInfo;
        boolean forceUpdate = this.forceUpdate;
        String stringValueOfProgress = null;
        String stringValueOfDescText = null;
        String stringValueOfVersionText = null;
        int forceUploadButtonVisibility = 0;
        int uploadButtonVisibility = 0;
        if ((dirtyFlags & 0x24L) != 0) {
            // For example, progress 42 becomes the label "42%".
            stringValueOfProgress = (progress) + "%";
        }
        if ((dirtyFlags & 0x28L) != 0) {


            // A null updateInfo leaves both strings null, which clears the two texts.
            if (updateInfo != null) {
                stringValueOfDescText = updateInfo.description;
                stringValueOfVersionText = updateInfo.version;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (forceUpdate) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // Traced: when forceUpdate is true, the progress views get 0 (VISIBLE) and the button
            // gets 8 (GONE). When it is false, the button shows and the progress text and bar are
            // hidden.
            forceUploadButtonVisibility = (forceUpdate) ? 0 : 8;
            uploadButtonVisibility = ((forceUpdate) ? 8 : 0);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full invalidate, which happens once after construction and again on
            // any later invalidateAll().
            this.updateButton.setOnClickListener(this.onUpdateClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.updateButton.setVisibility(uploadButtonVisibility);
            this.progressText.setVisibility(forceUploadButtonVisibility);
            this.progressBar.setVisibility(forceUploadButtonVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Runs on bit 0x1 or a full invalidate. The textColor value is passed as
            // progressText's left padding.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.progressText, textColor);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, stringValueOfProgress);

            // The bar receives the raw int, so its fill depends on the bar's max.
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, stringValueOfDescText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, stringValueOfVersionText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets the bits to exactly 0x20, replacing pending bits. Every mask contains
            // 0x20, so nothing is skipped.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.textColor == id) {
            // textColor and progress unbox an Integer, so a null value throws a
            // NullPointerException. An unknown id returns false.
            setTextColor(((Integer) variable).intValue());
        } else if (BindingVariables.handler == id) {
            setClickHandler((UpdateAppDialog) variable);
        } else if (BindingVariables.progress == id) {
            setProgress(((Integer) variable).intValue());
        } else if (BindingVariables.model == id) {
            setUpdateInfo((UpdateAppResult.Data) variable);
        } else if (BindingVariables.forceUpdate == id) {
            // Unboxes a Boolean, so a null value throws here as well.
            setForceUpdate((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.textColor);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable UpdateAppDialog ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // No mask in executeBindings() includes 0x2. The handler is read when the click happens instead.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.progress);
        super.requestRebind();
    }

    @Override
    public void setUpdateInfo(@Nullable UpdateAppResult.Data UpdateInfo) {
        this.updateInfo = UpdateInfo;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    public void setForceUpdate(boolean ForceUpdate) {
        this.forceUpdate = ForceUpdate;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.forceUpdate);
        super.requestRebind();
    }

    /**
     * The position argument is not read. With no handler set, the click does nothing.
     */
    @Override
    public final void onItemClick(int position, View v1) {
        // localize variables for thread safety
        UpdateAppDialog clickHandler = this.clickHandler;
        boolean clickHandlerBoolean = false;


        clickHandlerBoolean = clickHandler != null;
        if (clickHandlerBoolean) {


            clickHandler.onConfirmClick(v1);
        }
    }
}
