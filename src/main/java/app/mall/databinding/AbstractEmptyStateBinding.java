/*
 * Abstract data-binding base for an empty-state layout. A subclass constructor hands in the icon
 * and message views, and the public emptyBean field holds the model that the subclass binding
 * reads when it refreshes those views.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractEmptyStateBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView messageText;
    public com.belrivel.common.network.entities.EmptyBean emptyBean;

    public AbstractEmptyStateBinding(Object bindingComponent, View rootView,
        int localFieldCount,
        ImageView icon,
        TextView messageText) {
        super(bindingComponent, rootView, localFieldCount);
        this.icon = icon;
        this.messageText = messageText;
    }

}
