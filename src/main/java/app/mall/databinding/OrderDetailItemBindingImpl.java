/*
 * Fills one order detail row from an OrderDetailResult.Item. setItem stores the item and sets
 * dirty bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings reads the
 * item once and writes the image, name, spec, price, count and tag visibility.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrivel.common.network.entities.OrderDetailResult;

import mall.module.ViewIds;
import mall.module.ViewTypes;
import app.ui.adapter.ImageLoaderUtils;

public class OrderDetailItemBindingImpl extends OrderDetailItemBinding  {

  public static final IncludedLayouts sIncludes = null;
  /**
   * Only tv_price_unit is located by id, at slot 7. Slots 0 to 6 hold the root and the bound
   * views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.tv_price_unit, 7);
  }

  public OrderDetailItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, sIncludes, sViewsWithIds));
  }
  public OrderDetailItemBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Slot order differs from parameter order: root 0, image 1, tag 2, name 3, spec 4, price 5,
    // number 6 and price unit 7.
    super(_bindingComponent, _root, 0
        , (ImageView) _bindings[1]
        , (ConstraintLayout) _bindings[0]
        , (TextView) _bindings[6]
        , (TextView) _bindings[3]
        , (TextView) _bindings[5]
        , (TextView) _bindings[7]
        , (TextView) _bindings[2]
        , (TextView) _bindings[4]
        );
    this.ivImage.setTag(null);
    this.clRoot.setTag(null);
    this.tvNumber.setTag(null);
    this.tvName.setTag(null);
    this.tvPrice.setTag(null);
    this.tvTag.setTag(null);
    this.tvSpec.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 passes the 0x3 test, so the first pass writes every view.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (ViewTypes.TYPE_BANNER == variableId) {
      setItem((OrderDetailResult.Item) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable OrderDetailResult.Item Item) {
    this.mItem = Item;
    synchronized(this) {
      // Under the lock so this write does not interleave with the read-and-clear in
      // executeBindings.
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
    // Reads the field once, so the whole pass uses one item even if setItem runs meanwhile.
    OrderDetailResult.Item item = mItem;
    java.lang.String tvNamePrice = null;
    int itemNumber = 0;
    java.lang.String tvNamePrefixFromNumberTvPricePrefixFromModelRealPriceNumberX = null;
    java.lang.String ivImageModelUrlImageUrlLoader1DecodingPolicyCacheStrategyGroupBRG_INITIAL = null;
    java.lang.String itemMainImage = null;
    java.lang.String tvPricePrefixFromModelRealPrice = null;
    int itemType = 0;
    boolean itemTypeInt1 = false;
    int itemType1ViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {


        // With a null item the numbers stay 0 and the strings null. The count then shows x0 and
        // the tag is hidden.
        if (item != null) {
            // read item.realPrice
            tvNamePrice = item.realPrice;
            // read item.number
            itemNumber = item.number;
            // read item.specName
            ivImageModelUrlImageUrlLoader1DecodingPolicyCacheStrategyGroupBRG_INITIAL = item.specName;
            // read item.mainImage
            itemMainImage = item.mainImage;
            // read item.type
            itemType = item.type;
            // read item.name
            tvPricePrefixFromModelRealPrice = item.name;
        }


        // read String.valueOf(item.realPrice)
        tvNamePrice = java.lang.String.valueOf(tvNamePrice);
        // read "x" + item.number
        tvNamePrefixFromNumberTvPricePrefixFromModelRealPriceNumberX = "x" + itemNumber;

            // read item.type == 1
            itemTypeInt1 = (itemType) == (1);


        if((dirtyFlags & 0x3L) != 0) {
            if(itemTypeInt1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read (item.type == 1) ? View.VISIBLE : View.GONE
        itemType1ViewVISIBLEViewGONE = ((itemTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // For example, an item with number 2 and type 1 shows x2 in tvNumber and a visible tvTag. Type
    // 0, or any other value, hides the tag with GONE and frees its layout space.
    if ((dirtyFlags & 0x3L) != 0) {

      // Only the main image URL comes from the item. The other loader arguments are the same fixed
      // values for every row.
      ImageLoaderUtils.loadRoundedImage(this.ivImage, itemMainImage, null, null, false, 0, 0, 0);
      TextViewBindingAdapter.setText(this.tvNumber, tvNamePrefixFromNumberTvPricePrefixFromModelRealPriceNumberX);
      TextViewBindingAdapter.setText(this.tvName, tvPricePrefixFromModelRealPrice);
      TextViewBindingAdapter.setText(this.tvPrice, tvNamePrice);
      this.tvTag.setVisibility(itemType1ViewVISIBLEViewGONE);
      // The value passed here is item.specName, read above.
      TextViewBindingAdapter.setText(this.tvSpec, ivImageModelUrlImageUrlLoader1DecodingPolicyCacheStrategyGroupBRG_INITIAL);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
