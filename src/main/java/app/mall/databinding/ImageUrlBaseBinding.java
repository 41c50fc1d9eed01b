/*
 * Abstract binding base that keeps one ImageView and a mutable imageUrl field; ForumImageBinding
 * extends it and loads that URL into the view.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageUrlBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    public String imageUrl;

    public ImageUrlBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
