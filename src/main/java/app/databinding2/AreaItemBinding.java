/*
 * Binding contract for one area row: a text view, an image view and the area entry they show. No
 * setters are declared here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.AreaListResult;

public abstract class AreaItemBinding extends ViewDataBinding {


    public final TextView textView;
    public final ImageView imageView;
    @Nullable
    public AreaListResult.AreaBean areaItem;


    public AreaItemBinding(Object bindingComponent, View root, int localRowIds, ImageView imageView, TextView textView) {
        super(bindingComponent, root, localRowIds);
        this.imageView = imageView;
        this.textView = textView;
    }


}
