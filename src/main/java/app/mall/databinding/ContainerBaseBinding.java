/*
 * Abstract binding base that keeps the layout's LinearLayout container in a final field; the
 * TextView argument is taken by the constructor but not stored.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    public ContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, TextView otherView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
