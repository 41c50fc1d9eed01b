/*
 * Binds one classification bean to a row whose name text view shows the bean's name. setItem and
 * invalidateAll set dirty bits and request a rebind. executeBindings copies and clears the bits
 * under the lock and then writes the name.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ClassificationResult;

import app.BR;
import androidx.databinding.DataBindingComponent;

public class ClassificationItemBindingImpl2 extends ClassificationBeanBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView nameText;
    // runtime
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ClassificationItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: index 0 is the container frame and index 1 the name text. No local
        // fields are observed, so onFieldChange returns false.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    // View与ViewModel关联
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setItem((ClassificationResult.ClassificationBean) variable);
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

    public ClassificationItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(@Nullable ClassificationResult.ClassificationBean item) {
        // Stores the bean in the item field inherited from the base binding, which executeBindings
        // reads.
        this.item = item;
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
        final ClassificationResult.ClassificationBean item = this.item;
        // 临时变量
        String nameTextGetNameCom = null;

        // Example: 0x2 from the constructor ORed with 0x1 from setItem gives 0x3. The name is read
        // if the item is non-null; otherwise the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            // 对 item 进行判空
            if (item != null) {
                nameTextGetNameCom = item.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // 各种 Binding Adatper 绑定，这里找到对应的命名空间和实现，设置数据

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextGetNameCom);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
