/*
 * Base binding for layouts with a title view. The constructor passes the binding component, root
 * and slot count up to the base class and does not keep the title.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.view.CustomTitle;

public abstract class TitleBaseBinding extends ViewDataBinding {
    public TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTitle title
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
