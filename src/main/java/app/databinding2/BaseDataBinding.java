/*
 * Thin pass-through to ViewDataBinding that the shared base bindings extend.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 *
 * base dataBinding
 */
abstract public class BaseDataBinding extends ViewDataBinding {
    public BaseDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
