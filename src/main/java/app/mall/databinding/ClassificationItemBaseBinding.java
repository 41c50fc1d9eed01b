/*
 * Base for ItemClassificationBinding. It holds the bindable ClassificationBean item, which the
 * subclass's setItem assigns and its executeBindings reads, and declares no views.
 */
package app.mall.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ClassificationResult;

public abstract class ClassificationItemBaseBinding extends ViewDataBinding {
    // variables
    @Bindable
    public ClassificationResult.ClassificationBean item;
    public ClassificationItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
