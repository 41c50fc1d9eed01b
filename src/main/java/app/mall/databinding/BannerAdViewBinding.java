/*
 * Binds a banner ad result to the single Banner view through BannerUtils.setupBanner. setBannerAd
 * stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings copies and clears
 * the flags under the lock and passes the current bannerAd whenever 0x1 or the full-rebind bit 0x2
 * is set.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.GetBannerADResult;
import com.youth.banner.Banner;

import app.ui.adapter.BannerUtils;
import mall.module.ViewTypes;

public class BannerAdViewBinding extends BannerAdBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; the Banner is the root and the only slot.
        sViewsWithIds = null;
    }
    
    // 0x1: bannerAd changed, 0x2: rebind everything
    public long mDirtyFlags = -1L;
    
    public BannerAdViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, index 0, holding the Banner that is also the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public BannerAdViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Banner) bindings[0]
            );
        this.banner.setTag(null);
        setRootTag(root);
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
            setBannerAd((GetBannerADResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBannerAd(GetBannerADResult BannerAd) {
        this.bannerAd = BannerAd;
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
        GetBannerADResult bannerAd = this.bannerAd;

        if ((dirtyFlags & 0x3L) != 0) {
            // This also runs on the first pass after the constructor's invalidateAll, so
            // setupBanner can receive a null bannerAd before setBannerAd is ever called.
            BannerUtils.setupBanner(this.banner, bannerAd, null, 0
            );
        }
    }
}
