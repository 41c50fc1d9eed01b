/*
 * Binds a commodity detail model to a spec-selection panel. The constructor maps fifteen views out
 * of the layout, passes thirteen of them to the superclass and keeps the root and the spec text
 * itself, then calls invalidateAll() so the first executeBindings() pass runs. setDetailBean() and
 * setVariable(BR.model) both store the model, set dirty bit 0x1 and request a rebind.
 * executeBindings() takes and clears the bits under the lock and, when 0x1 or 0x2 is set, copies
 * image, name, spec, price and type into the views. Nothing is observed, so changes made inside
 * the model reach the screen only when the model is set again.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mall.module.AppString;
import app.BR;
import mall.module.ViewIds;
import app.ui.adapter.ImageLoaderUtils;
import app.ui.adapter.PriceUtils;

public class CommodityDetailItemBinding extends CommodityDetailBinding3  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views that carry an id but no binding expression, keyed by view id with their slot in the
     * bindings array. Slots 6 to 14 follow the root and the five bound views in slots 0 to 5.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.tv_price_unit, 6);
        viewsWithIds.put(ViewIds.view_line, 7);
        viewsWithIds.put(ViewIds.tv_spce_title, 8);
        viewsWithIds.put(ViewIds.view_line2, 9);
        viewsWithIds.put(ViewIds.iv_minus, 10);
        viewsWithIds.put(ViewIds.tv_count, 11);
        viewsWithIds.put(ViewIds.iv_add, 12);
        viewsWithIds.put(ViewIds.btn_add_shopping, 13);
        viewsWithIds.put(ViewIds.iv_dismiss, 14);
    }
    // views
    public final ConstraintLayout mainLayout;
    public final TextView specText;

    public CommodityDetailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree under root and fills a 15-element array, one slot
        // per tagged or id-listed view, which the next constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    public CommodityDetailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are registered, which matches
        // onFieldChange() always returning false. The cast order must match the superclass
        // constructor's parameter order, so a slot moved in the layout must be moved here too.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            );
        // Clearing the layout tags that mapBindings used to find these views frees each view's
        // tag; setRootTag() then ties the root view to this binding.
        this.coverImage.setTag(null);
        this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.specText = (TextView) bindings[5];
        this.specText.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x2 alone, which the next executeBindings() treats as "refresh all views".
     * The constructor calls this, so the all-ones initial value is overwritten before the
     * constructor returns.
     */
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
        // BR.model is the only variable id this layout accepts; any other id returns false and
        // leaves the binding untouched. A value of the wrong type throws ClassCastException from
        // the cast.
        if (BR.model == variableId) {
            setDetailBean((com.belrivel.common.network.entities.CommodityDetailResult.CommodityDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailBean(com.belrivel.common.network.entities.CommodityDetailResult.CommodityDetailBean Detail) {
        this.detailBean = Detail;
        synchronized(this) {
            // Bit 0x1 means the model changed; OR-ing keeps a pending 0x2 from invalidateAll().
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    // No LiveData is observed, so no field change needs a rebind.

    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter called while the views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = null;
        int subtitleViewVISIBLEViewGONE = 0;
        java.lang.String mainImage = null;
        java.lang.String realPrice = null;
        int typeECOMMERCE = 0;
        java.lang.String specValue = null;
        com.belrivel.common.network.entities.CommodityDetailResult.CommodityDetailBean detail = this.detailBean;

        // Mask 0x3 covers both the model bit and the invalidate bit. Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so this block runs; with no model
        // set, every value stays at its default.
        if ((dirtyFlags & 0x3L) != 0) {
                    // A null model leaves name, spec, image and price null and type 0, so the
                    // views are cleared and the subtitle is hidden.
                    if (detail != null) {
                        // read detail.realPrice
                        realPrice = detail.realPrice;
                        // read detail.specValue
                        specValue = detail.specValue;
                        // read detail.mainImage
                        mainImage = detail.mainImage;
                        // read detail.type
                        typeECOMMERCE = detail.type;
                        // read detail.name
                        name = detail.name;
                    }


                    // read detail.type == 1
                    boolean detailTypeECOMMERCE = (typeECOMMERCE == 1);
                if((dirtyFlags & 0x3L) != 0) {
                    if(detailTypeECOMMERCE) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read detail.type == 1 ? View.VISIBLE : View.GONE
                    subtitleViewVISIBLEViewGONE = ((detailTypeECOMMERCE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoaderUtils.loadRoundedImage(this.coverImage, mainImage, null, null, false, 0, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specText, specValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, name);
            PriceUtils.setFormattedText(this.priceView, this.priceView.getResources().getString(AppString.mall_home_price), realPrice);
            // The subtitle is VISIBLE only when detail.type is 1; any other type, including 0 from
            // a null model, gives GONE.
            this.subtitleView.setVisibility(subtitleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
