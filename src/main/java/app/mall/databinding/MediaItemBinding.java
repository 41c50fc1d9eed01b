/*
 * Binds a media model to a grid cell that holds the picture, a play icon and a remove icon.
 * setMedia() or setVariable(BR.model) stores the model and sets bit 0x1, and the constructor's
 * invalidateAll() sets 0x2. executeBindings() takes and clears the bits and, if either is set,
 * reads the local path and the isVideo/isAdd flags. It shows the play icon only for videos and
 * hides the remove icon for the add entry. It then loads the path into the image, passing the
 * icon_img_add drawable alongside.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mall.module.AppDrawable;
import app.BR;
import app.ui.adapter.ImageLoaderUtils;

public class MediaItemBinding extends AbstractMediaItemBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    // views
    public final ImageView playIcon;

    public MediaItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: root ConstraintLayout 0, media image 1, remove icon 2, play icon 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public MediaItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts must follow the superclass parameter order: remove icon, media image, root
        // layout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.removeIcon.setTag(null);
        this.mediaImage.setTag(null);
        this.playIcon = (ImageView) bindings[3];
        this.playIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // A value that is not a MediaBean throws ClassCastException.
            setMedia((com.belrivel.common.network.entities.MediaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedia(com.belrivel.common.network.entities.MediaBean Media) {
        this.media = Media;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    // No LiveData is observed, so no field change needs a rebind.

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and reset under the lock; bits set while the views are
            // being updated start another pass.
            mDirtyFlags = 0;
        }
        java.lang.String mediaLocalPath = null;
        int mediaIsVideoVISIBLEViewGONE = 0;
        boolean mediaIsAdd = false;
        boolean mediaIsVideo = false;
        com.belrivel.common.network.entities.MediaBean media = this.media;
        int mediaIsAddVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model the path is null and both flags are false, so the play icon is
                // GONE and the remove icon VISIBLE.
                if (media != null) {
                    // read media.localPath
                    mediaLocalPath = media.localPath;
                    // read media.isVideo()
                    mediaIsVideo = media.isVideo();
                    // read media.isAdd()
                    mediaIsAdd = media.isAdd();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(mediaIsVideo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(mediaIsAdd) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read media.isVideo() ? View.VISIBLE : View.GONE
                mediaIsVideoVISIBLEViewGONE = ((mediaIsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read media.isAdd() ? View.GONE : View.VISIBLE
                mediaIsAddVISIBLEViewGONE = ((mediaIsAdd) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: an add entry (isAdd true, isVideo false) shows neither icon, while a removable
        // video (isAdd false, isVideo true) shows both.
        if ((dirtyFlags & 0x3L) != 0) {
            this.removeIcon.setVisibility(mediaIsAddVISIBLEViewGONE);
            // The image is loaded from the local path, not from a URL, and the add drawable is
            // supplied on every pass whatever the path holds.
            ImageLoaderUtils.loadRoundedImage(this.mediaImage, mediaLocalPath, ViewDataBinding.getDrawableFromResource(this.mediaImage, AppDrawable.icon_img_add), null, true, 3, 0, 0);
            this.playIcon.setVisibility(mediaIsVideoVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
