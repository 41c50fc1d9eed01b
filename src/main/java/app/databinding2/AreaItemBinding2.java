/*
 * Binds one area entry to a row with a text view for its label and an image that shows only when
 * the area is selected. setVariable or setArea stores the bean, sets dirty bit 1 and requests a
 * rebind, and invalidateAll sets bit 2. executeBindings takes and clears the flags under the
 * object lock, then reads select and the label and pushes them to the views whenever either low
 * bit was set. The flag word is the only state shared between the setters and the binding pass,
 * and every access to it is guarded by synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.BR;

import com.belrivel.common.network.entities.AreaListResult;

public class AreaItemBinding2 extends AreaItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces the value with 2.
     */
    public long mDirtyFlags = -1L;

    public AreaItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of views mapBindings collects: index 0 is the root LinearLayout, 1
        // the ImageView and 2 the TextView, as the other constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false so the caller knows the variable is
        // not part of this layout, and a BR.item value that is not an AreaBean throws
        // ClassCastException in the cast.
        if (BR.item == variableId) {
            setArea((AreaListResult.AreaBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Whether there are still changes that have not been applied to the views
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending area bit is dropped. Bit 2 alone still
            // passes the mask of 3 in executeBindings().
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public AreaItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange, which never reports a change, so no observable
        // is watched.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]);
        // Each mapped view has its tag cleared after lookup, and the root gets the binding tag
        // through setRootTag.
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Marks the views dirty so the first binding pass fills them even if no area is ever set.
        invalidateAll();
    }


    public void setArea(AreaListResult.AreaBean area) {
        // The bean reference is stored outside the lock, and only the flag update is synchronized.
        this.areaItem = area;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    // Applies the pending changes to the views
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AreaListResult.AreaBean area = this.areaItem;
        String selectArea = null;
        boolean select = false;

        // The mask 3 covers bit 1 (area set) and bit 2 (full refresh). After construction the
        // flags are 2, and 2 & 3 = 2, so the views bind once even when the area is still null.
        long dirtyFlags2 = dirtyFlags & 3;
        int imageVisibility = 0;
        if (dirtyFlags2 != 0) {
            // With a null area, select stays false and the label stays null, so the image is
            // hidden and the text is set to null.
            if (area != null) {
                select = area.select;
                selectArea = area.getLabel();
            }
            if (dirtyFlags2 != 0) {
                if (select) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // For example, an area with select true gives VISIBLE, and false gives GONE, so a
            // hidden image takes no layout space.
            imageVisibility = select ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3) != 0) {
            this.imageView.setVisibility(imageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, selectArea);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }
}
