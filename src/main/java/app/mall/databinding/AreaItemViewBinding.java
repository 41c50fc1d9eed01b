/*
 * Binds one area entry by writing the area bean's label as the text of btnArea. setArea stores the
 * bean, sets dirty bit 0x1 and requests a rebind. executeBindings copies and clears the bits under
 * the lock and, when 0x1 or the full-rebind bit 0x2 is set, reads the label and writes it. Nothing
 * is observed, so only setArea or invalidateAll cause an update.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.belrivel.common.network.entities.AreaListResult;

import mall.module.ViewIds;
import mall.module.ViewTypes;

public class AreaItemViewBinding extends AreaItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title view is found by id into slot 2; slots 0 and 1, the root and btnArea, are
        // filled by mapBindings without this table.
        sViewsWithIds.put(ViewIds.tv_title, 2);
    }
    
    // views
    
    public final ConstraintLayout constraintLayout;
    
    // 0x1: area changed, 0x2: rebind everything
    public long mDirtyFlags = -1L;
    
    public AreaItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AreaItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (SuperButton) bindings[1]
            , (TextView) bindings[2]
            );
        this.btnArea.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass write the label, which is null until setArea is called.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (ViewTypes.TYPE_BANNER == variableId) {
            setArea((AreaListResult.AreaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArea(AreaListResult.AreaBean Area) {
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewTypes.TYPE_BANNER);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String areaLabel = null;
        AreaListResult.AreaBean area = this.mArea;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null area leaves areaLabel null, and the button is still given that null text,
                // so it does not keep a label from an earlier bind.
                if (area != null) {
                    // read area.label
                    areaLabel = area.getLabel();
                }
        }
        // Mask 0x3 covers a new area (0x1) and a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnArea, areaLabel);
        }
    }
}
