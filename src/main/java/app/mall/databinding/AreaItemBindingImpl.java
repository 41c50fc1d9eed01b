/*
 * Binds one area bean to a single label text view using dirty bits. setArea and invalidateAll set
 * bits in mDirtyFlags and request a rebind. Later, executeBindings takes and clears those bits and
 * writes the bean's label into the view. The flags are guarded by the instance lock because the
 * setters and the rebind can run at different times.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.AreaListResult;

import app.BR;
import androidx.databinding.DataBindingComponent;

public class AreaItemBindingImpl extends AreaItemBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // runtime
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AreaItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    // View与ViewModel关联
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the BR.bean id is accepted; any other id returns false, which tells the caller that
        // the variable does not belong to this layout.
        if (BR.bean == variableId) {
            setArea((AreaListResult.AreaBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L; //10
        }
        requestRebind();
    }

    public AreaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings was asked for one entry, and index 0 holds the label view that is cast here.
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setArea(@Nullable AreaListResult.AreaBean area) {
        this.area = area;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // 拷贝
            dirtyFlags = mDirtyFlags;
            // 恢复
            mDirtyFlags = 0;
        }
        // 从字段中获取数据
        final AreaListResult.AreaBean bean = area;
        // 临时变量
        String labelTextGetLabelCom = null;
        // Example: the constructor sets 0x2 and a later setArea adds 0x1, so the copy is 0x3 and
        // the label is read. A null bean leaves the temporary null, and the view's text is then
        // set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            // 对 bean 进行判空
            if (bean != null) {
                labelTextGetLabelCom = bean.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // 各种 Binding Adatper 绑定，这里找到实现来设置各种数据
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labelTextGetLabelCom);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
