/*
 * Binds a layout whose root is a LinearLayout holding a title view, but ties no data to it. It
 * observes no LiveData, its two setters keep nothing, and its binding pass only clears the dirty
 * flags. setVariable still returns true for the view model and activity ids, so callers that set
 * those variables see them accepted.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrivel.member.user.ui.integral.IntergralRuleActivity;
import app.databinding3.IdResources;
import app.databinding3.ViewTypes;
import app.viewmodel.AppViewModel;

public class IntegralRuleBinding extends TitleBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.title, 1);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x4, and
     * executeBindings sets it to zero, after which hasPendingBindings reports false.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;

    public IntegralRuleBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root and 1 for the title id registered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public IntegralRuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero LiveData slots, which is why onFieldChange has nothing to dispatch and returns
        // false.
        super(bindingComponent, root, 0
            , (com.belrivel.common.view.CustomTitle) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (ViewTypes.ITEM == variableId) {
                setViewModel((AppViewModel) variable);
            }
            else if (ViewTypes.FOOTER == variableId) {
                setActivity((IntergralRuleActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Empty body, so the view model passed in is neither stored nor marked dirty. The same holds
     * for setActivity below.
     */
    public void setViewModel(AppViewModel ViewModel) {
    }
    public void setActivity(IntergralRuleActivity Activity) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
