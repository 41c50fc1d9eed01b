/*
 * Abstract data-binding base for one media grid item. The subclass constructor supplies the remove
 * icon, the media image and the root ConstraintLayout, which then stay fixed. The public media
 * field is the replaceable model read on each binding pass.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMediaItemBinding extends ViewDataBinding {

    public final ImageView removeIcon;
    public final ImageView mediaImage;
    public final ConstraintLayout rootLayout;
    public com.belrivel.common.network.entities.MediaBean media;

    public AbstractMediaItemBinding(Object bindingComponent, View rootView,
        int localFieldCount,
        ImageView removeIcon,
        ImageView mediaImage,
        ConstraintLayout rootLayout) {
        super(bindingComponent, rootView, localFieldCount);
        this.removeIcon = removeIcon;
        this.mediaImage = mediaImage;
        this.rootLayout = rootLayout;
    }

}
