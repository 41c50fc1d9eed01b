/*
 * Base binding that holds one bindable ClassificationBean as item and no view references. The
 * local field count from a subclass goes straight to ViewDataBinding.
 */
package app.mall.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ClassificationResult;

public abstract class ClassificationBeanBaseBinding extends ViewDataBinding {
    // variables
    @Bindable
    public ClassificationResult.ClassificationBean item;
    public ClassificationBeanBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
