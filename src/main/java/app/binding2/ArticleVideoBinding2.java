/*
 * Binds an article video item to a radio button and a cover image. setVideo stores the item and
 * sets bit 0x1, invalidateAll sets 0x2, and both request a rebind. executeBindings then takes and
 * clears the flags under the binding's lock and copies the label, locked and checked values into
 * the views. Only a pass that carries 0x2 attaches checkedListener, which writes the button state
 * back into the item; the constructor runs that pass first.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.news.module.ViewTypes;

import com.belrivel.common.network.entities.ArticleDetailResult;

public class ArticleVideoBinding2 extends  ArticleVideoDetailBaseBinding{
    
    /**
     * Both null tables go to mapBindings in the two-argument constructor, which returns the three
     * tagged views read at indices 0 to 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set, and the constructor's call to invalidateAll() narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final ImageView coverImage;

    public ArticleVideoBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Inverse side of the checked binding: it reads isChecked() and stores it in video.checked, so
     * a tap that checks the button sets checked to true. With no video set, the change is dropped.
     * No dirty bit is set, so this triggers no rebind.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            boolean checked = ArticleVideoBinding2.this.radioButton.isChecked();
            ArticleDetailResult.ArticleVideoBean video = ArticleVideoBinding2.this.video;
            boolean videoJavaLangObjectNull = (video != null);
            if (videoJavaLangObjectNull) {
                video.checked = checked;
            }
        }
    };

    public ArticleVideoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which matches onFieldChange returning
        // false.
        super(bindingComponent, root,0);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioButton = (RadioButton) bindings[1];
        this.radioButton.setTag(null);
        this.coverImage = (ImageView) bindings[2];
        this.coverImage.setTag(null);
        setRootTag(root);
        // Queues the first full bind, including the listener attachment.
        invalidateAll();
    }


    /**
     * Resets pending work to 0x2 alone, dropping any 0x1, before requestRebind() is called.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId , Object variable){
        boolean variableSet = true;
        // Only ViewTypes.typeImage is accepted, and the cast throws ClassCastException for any
        // other type. Any other id returns false without touching state.
        if (ViewTypes.typeImage == variableId) {
            setVideo((ArticleDetailResult.ArticleVideoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideo(@Nullable ArticleDetailResult.ArticleVideoBean video) {
        this.video = video;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewTypes.typeImage);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setVideo made during binding sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String videoLabel = null;
        boolean videoChecked = false;
        boolean videoIsLocked = false;
        // 0 is View.VISIBLE, and it stays so when the video is locked.
        int coverImageVisibility = 0;
        ArticleDetailResult.ArticleVideoBean video = this.video;

        // Either bit (item replaced or full invalidate) refreshes all three views. With a null
        // video the button ends unchecked with null text, and the cover is GONE because locked
        // defaults to false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (video != null) {
                videoLabel = video.getLabel();
                videoIsLocked = video.isLocked;
                videoChecked = video.checked;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoIsLocked) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // the cover is only shown for locked videos
            if (!videoIsLocked) {
                coverImageVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, videoChecked);
            TextViewBindingAdapter.setText(this.radioButton, videoLabel);
            this.coverImage.setVisibility(coverImageVisibility);
        }
        // The listener is attached only on a 0x2 pass, so setVideo alone (0x1) keeps the existing
        // one. The plain checked-change listener argument is null.
        if ((dirtyFlags & 0x2L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.radioButton, null, checkedListener);
        }

    }
}
