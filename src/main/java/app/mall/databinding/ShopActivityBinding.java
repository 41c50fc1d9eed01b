/*
 * Binds the shop screen: the view model's cityName, offset and shopList LiveData feed the title
 * text, the top spacing of the back button and title, and the shop list, while the activity
 * handles three clicks. Setters and LiveData change callbacks each OR a distinct dirty bit (title
 * 0x1, offset 0x2, list 0x4, activity 0x8, view model 0x10, full rebind 0x20) and request a
 * rebind. executeBindings snapshots those bits, re-registers observers for the LiveData it reads,
 * and updates only the views whose mask overlaps the snapshot. Clicks go through ItemClickListener
 * objects numbered 1 to 3 back into onItemClick, which dispatches to the activity.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.entities.ShopListResult;
import com.belrivel.member.mall.ui.shop.ShopActivity;
import com.belrivel.member.mall.ui.shop.ShopViewModel;

import app.ui.adapter.RecyclerViewUtils;
import app.ui.adapter.ViewMarginUtils;
import mall.module.AppDrawable;
import app.BR;
import mall.module.LayoutIds;
import mall.module.ViewIds;
import mall.listener.ItemClickListener;

public class ShopActivityBinding extends ShopBinding implements
        ItemClickListener.ItemClickCallback{

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views reached by id rather than bound: map, ll and tv_title go to array indexes 5, 6 and
        // 7.
        sViewsWithIds.put(ViewIds.map, 5);
        sViewsWithIds.put(ViewIds.ll, 6);
        sViewsWithIds.put(ViewIds.tv_title, 7);
    }
    public final CoordinatorLayout mRootLayout;
    public final TextView mTitleView;
    /**
     * Created once in the constructor; the number each listener carries is the sourceId
     * onItemClick switches on.
     */
    public final View.OnClickListener mCallbackTwo;
    public final View.OnClickListener mCallbackThree;
    public final View.OnClickListener mCallbackOne;

    /**
     * All bits set at start, so every mask test passes and hasPendingBindings is true until the
     * first pass.
     */
    public long mDirtyFlags = -1L;
    public ShopActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // activity and model are the two variables accepted; any other id returns false.
        if (BR.activity == variableId) {
            setActivity((ShopActivity) variable);
        }
        else
        if (BR.model == variableId) {
            setViewModel((ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 title, 1 offset, 2 shop
        // list; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeCountData((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeShopListData((ListLiveData<ShopListResult.ShopBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleData(androidx.lifecycle.MutableLiveData<String> TitleData, int fieldId) {
        // Only a whole-object change (BR._all) marks the title bit; returning true tells the base
        // class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountData(androidx.lifecycle.MutableLiveData<Integer> CountData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShopListData(ListLiveData<ShopListResult.ShopBean> ShopListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps changes that arrive mid-pass for a
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopActivity activity = this.mActivity;
        ShopViewModel viewModel = this.mViewModel;

        String titleDataGet = null;
        ListLiveData<ShopListResult.ShopBean> shopListData = null;
        java.util.List<ShopListResult.ShopBean> shopListDat1 = null;
        int countDataAndroidViewViewVis = 0;
        androidx.lifecycle.MutableLiveData<String> titleData = null;
        androidx.lifecycle.MutableLiveData<Integer> countData = null;
        java.lang.Integer countDataGet = null;

        // 0x3f is the union of all six bits; a zero snapshot skips every read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means title, view model or full rebind changed. Registration runs even when
            // titleData is null, so the observer follows the view model when it is replaced or
            // cleared.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        titleData = viewModel.cityName;
                    }
                    updateLiveDataRegistration(0, titleData);


                    if (titleData != null) {
                        // read viewModel.title.getValue()
                        titleDataGet = titleData.getValue();
                    }
            }
            // 0x32 covers offset, view model or full rebind. safeUnbox turns a null model, null
            // LiveData or null value into 0.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        countData = viewModel.offset;
                    }
                    updateLiveDataRegistration(1, countData);


                    if (countData != null) {
                        // read viewModel.count.getValue()
                        countDataGet = countData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.count.getValue())
                    countDataAndroidViewViewVis = ViewDataBinding.safeUnbox(countDataGet);
            }
            // 0x3c adds the activity bit because setupList also receives the activity; setActivity
            // alone (0x8), for example, re-runs setupList with the same LiveData.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shopList
                        shopListData = viewModel.shopList;
                    }
                    updateLiveDataRegistration(2, shopListData);


                    // The plain list value is read only when the list, view model or full-rebind
                    // bit is set (0x34), not for an activity-only change.
                    if ((dirtyFlags & 0x34L) != 0) {

                            if (shopListData != null) {
                                // read viewModel.shopList.getValue()
                                shopListDat1 = shopListData.getValue();
                            }
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full rebind (0x20), which the constructor triggers;
            // they read mActivity at click time, so a later setActivity needs no re-attach.
            this.ivBack.setOnClickListener(mCallbackOne);
            this.ivAvatar.setOnClickListener(mCallbackThree);
            this.mTitleView.setOnClickListener(mCallbackTwo);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The unboxed offset value is applied both as top padding of the back button and as
            // top margin of the title view.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.ivBack, countDataAndroidViewViewVis);
            ViewMarginUtils.setTopMargin(this.mTitleView, countDataAndroidViewViewVis);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, titleDataGet);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // setupList gets the LiveData itself rather than its value, together with the
            // item_shop row layout, the activity and an empty_data drawable looked up from the
            // RecyclerView's resources; the remaining arguments are fixed.
            RecyclerViewUtils.setupList(this.recyclerView, shopListData, LayoutIds.item_shop, activity, true, null, ViewDataBinding.getDrawableFromResource(this.recyclerView, AppDrawable.empty_data), 0);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The activity is read at click time; if it is null the click is dropped.
        ShopActivity activity = this.mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            // 1 is the back button, 2 the title view and 3 the avatar, matching the numbers given
            // to the listeners in the constructor; any other id does nothing.
            switch(sourceId) {
                case 1: {
                    if(activityJavaLangObjectNull) {
                        {
                            activity.onBackPressed();
                        }
                    }
                    return;
                }
                case 3: {
                    if(activityJavaLangObjectNull) {
                        {
                            activity.showLocatedShop();
                        }
                    }
                    return;
                }
                case 2: {
                    if(activityJavaLangObjectNull) {
                        {
                            activity.openCitySelect();
                        }
                    }
                    return;
                }
            }
        }
    }
    // setters

    @Override
    public void setActivity(ShopActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Bit 0x8 reaches only the 0x3c block, so an activity change refreshes the list setup
            // but not the title or spacing.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x20, which lies in every mask of executeBindings, so
                // the next pass refreshes all views and attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(ShopViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in the 0x31, 0x32 and 0x3c masks, so a new view model re-reads all three
            // LiveData and moves the observers onto them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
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

    public ShopActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, matching onFieldChange cases 0 to 2.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (MapView) bindings[5]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[7]
            );
        this.ivBack.setTag(null);
        this.ivAvatar.setTag(null);
        // Root and title view are taken from indexes 0 and 2 here and kept in this class's own
        // fields.
        this.mRootLayout = (CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackTwo = new ItemClickListener(this, 2);
        mCallbackThree = new ItemClickListener(this, 3);
        mCallbackOne = new ItemClickListener(this, 1);
        invalidateAll();
    }

}
