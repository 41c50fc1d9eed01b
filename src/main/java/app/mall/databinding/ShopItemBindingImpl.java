/*
 * Binds one shop to a selectable row. The radio button reflects the shop's select flag, and two
 * text views show its display address and name. setShop and invalidateAll set dirty bits and
 * request a rebind. executeBindings copies and clears the bits under the lock and then pushes all
 * three values.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ShopListResult;

import app.BR;
import mall.module.ViewIds;
import androidx.databinding.DataBindingComponent;

public class ShopItemBindingImpl extends ShopItemBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final RadioButton selectBox;

    // runtime
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ShopItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // View与ViewModel关联
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setShop((ShopListResult.ShopBean) variable);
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

    public ShopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the address, 4 the view mapped from tv_duration in the static block and 2 the
        // name. Index 0 is the root layout and 1 the radio button, five entries in all.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        selectBox = (RadioButton) bindings[1];
        selectBox.setTag(null);
        addressText.setTag(null);
        nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setShop(@Nullable ShopListResult.ShopBean shop) {
        this.shop = shop;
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
        final ShopListResult.ShopBean shopBean = shop;
        // 临时变量
        String addressTextGetShowAddressCom = null;
        boolean shopBeanSelect = false;
        String nameTextGetNameCom = null;

        // Example: after construction and setShop the copy is 0x3. A null shop keeps select false
        // and both strings null, so the button is unchecked and both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            // 对 shop 进行判空
            if (shopBean != null) {
                // 临时变量赋值，这里要给具体字段赋值为常量或者对应的值，否则赋值为 null
                shopBeanSelect = shopBean.select;
                addressTextGetShowAddressCom = shopBean.getShowAddress();
                nameTextGetNameCom = shopBean.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // 各种 Binding Adapter 绑定，这里找到对应的命名空间和实现，设置数据

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectBox, shopBeanSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressTextGetShowAddressCom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextGetNameCom);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Runs once when the class is initialised, before any constructor calls mapBindings, so
        // the id-to-index map is ready for the first instance.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_duration, 4);
    }
}
