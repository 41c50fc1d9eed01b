/*
 * Binding for a layout with a title bar and an MHPZWebView that has no binding expressions. It
 * only maps the views and keeps the dirty-flag bookkeeping the framework calls into, so the title
 * and web view are driven from outside through the inherited fields.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class WebViewBinding extends AbstractWebViewBinding {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(app.databinding3.IdResources.title, 1);
        sViewsWithIds.put(app.databinding3.IdResources.webView, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // State
    public long dirtyFlags = -1L;
    
    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 0. The title and web view come from indexes 1 and 2 in sViewsWithIds, and
        // index 0 is the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (com.belrivel.common.view.CustomTitle) bindings[1]
            , (com.belrivel.common.view.MHPZWebView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the bits, so hasPendingBindings becomes false after the first pass. No view
        // is changed.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 only marks the binding as pending until executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
