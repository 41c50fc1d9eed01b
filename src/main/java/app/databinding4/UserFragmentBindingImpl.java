/*
 * Connects the user screen to its view model and presenter. Two LiveData values, user info and
 * toolbar height, are observed as local fields 0 and 1; onFieldChange turns their changes into
 * dirty bits, and the setters add bits for the view model and presenter. executeBindings reads
 * only the sources whose bits are set and writes the avatar, member name, integral text and the
 * message icon's top padding. Twelve PositionClickListeners, each holding a source id, are
 * attached on a full pass and call back into onItemClick, which dispatches that id to presenter
 * navigation or actions.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.belrivel.common.network.entities.UserInfoResult;
import app.base.BaseView;
import app.ui.adapter.ImageLoaderUtils;
import app.databinding3.Drawables;
import app.databinding3.IdResources;
import app.databinding3.ViewTypes;
import app.common.click.PositionClickListener;
import app.user.fragment.UserFragment;

public class UserFragmentBindingImpl extends UserFragmentBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views looked up by id fill slots 14 to 20 and become extra constructor arguments. Slots
        // 0 to 13 hold the root and the views the constructor reads directly.
        sViewsWithIds.put(IdResources.iv_bg, 14);
        sViewsWithIds.put(IdResources.bnt_sign, 15);
        sViewsWithIds.put(IdResources.cv_order, 16);
        sViewsWithIds.put(IdResources.view_line, 17);
        sViewsWithIds.put(IdResources.cv_me, 18);
        sViewsWithIds.put(IdResources.view_line2, 19);
        sViewsWithIds.put(IdResources.view_line3, 20);
    }

    /**
     * Message icon from slot 1. Its click carries source id 1, and its top padding follows the
     * toolbar height.
     */
    public final ImageView ivMessage;
    /**
     * Each listener is built once in the constructor and passes its fixed id, from 1 to 12, to
     * onItemClick. These ids are the cases in its switch.
     */
    public final View.OnClickListener settingClickListener;
    public final View.OnClickListener qrCodeClickListener;
    public final View.OnClickListener cartClickListener;
    public final View.OnClickListener orderTab3ClickListener;
    public final View.OnClickListener orderTab1ClickListener;
    public final View.OnClickListener nameInfoClickListener;
    public final View.OnClickListener allOrdersClickListener;
    public final View.OnClickListener messageClickListener;
    public final View.OnClickListener favoriteClickListener;
    public final View.OnClickListener logoutClickListener;
    public final View.OnClickListener orderTab2ClickListener;
    public final View.OnClickListener avatarInfoClickListener;
    public long mDirtyFlags = -1L;

    public UserFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 21 covers indexes 0 through 20, as used in the constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public UserFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, matching local field ids 0 and 1 in onFieldChange(). Each
        // bindings index must hold the view type it is cast to.
        super(bindingComponent, root, 2, (com.allen.library.SuperButton) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.view.View) bindings[18]
                , (android.view.View) bindings[16], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[13], (android.view.View) bindings[17]
                , (android.view.View) bindings[19], (android.view.View) bindings[20]);
        // Tags on the bound views are cleared, and setRootTag then tags the root with this
        // binding.
        this.layoutRoot.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivSetting.setTag(null);
        this.ivMessage = (android.widget.ImageView) bindings[1];
        this.ivMessage.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvAddress.setTag(null);
        this.tvMemberName.setTag(null);
        this.tvAllOrders.setTag(null);
        this.tvOrderPending.setTag(null);
        this.tvOrderPaid.setTag(null);
        this.tvOrderShipped.setTag(null);
        this.tvLogout.setTag(null);
        this.tvSettings.setTag(null);
        setRootTag(root);
        // listeners
        settingClickListener = new PositionClickListener(this, 12);
        qrCodeClickListener = new PositionClickListener(this, 2);
        cartClickListener = new PositionClickListener(this, 10);
        orderTab3ClickListener = new PositionClickListener(this, 8);
        orderTab1ClickListener = new PositionClickListener(this, 6);
        nameInfoClickListener = new PositionClickListener(this, 4);
        allOrdersClickListener = new PositionClickListener(this, 5);
        messageClickListener = new PositionClickListener(this, 1);
        favoriteClickListener = new PositionClickListener(this, 11);
        logoutClickListener = new PositionClickListener(this, 9);
        orderTab2ClickListener = new PositionClickListener(this, 7);
        avatarInfoClickListener = new PositionClickListener(this, 3);
        // Sets only the invalidate-all bit 0x10. Every mask in executeBindings() includes it, so the first pass
        // wires the listeners and all values.
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any earlier bits, but no change is lost, because with 16 (0x10)
            // set every section of executeBindings runs.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a change or an invalidation is waiting for executeBindings, including
            // a lone presenter bit 0x8 that no section acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // ITEM maps to the view model and FOOTER to the presenter, and any other id returns false.
        // A non-null value of the wrong type throws ClassCastException at its cast.
        if (ViewTypes.ITEM == variableId) {
            setViewModel((com.belrivel.member.user.ui.userfragment.UserViewModel) variable);
        } else if (ViewTypes.FOOTER == variableId) {
            setPresenter((UserFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateLiveDataRegistration calls in executeBindings: 0 for
        // user info and 1 for toolbar height.
        if (localFieldId == 0) {
            return onChangeUserInfo((androidx.lifecycle.MutableLiveData<UserInfoResult.Data>) object, fieldId);
        } else if (localFieldId == 1) {
            return onChangeToolbarHeight((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeUserInfo(androidx.lifecycle.MutableLiveData<UserInfoResult.Data> UserInfo, int fieldId) {
        // Only the HEADER field id counts as a change. Returning true makes ViewDataBinding
        // schedule a rebind.
        if (fieldId == ViewTypes.HEADER) {
            synchronized (this) {
                // 0x1 is in masks 0x17 and 0x15 only, so only the avatar and member name are
                // refreshed.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeToolbarHeight(androidx.lifecycle.MutableLiveData<Integer> toolbarHeight, int fieldId) {
        if (fieldId == ViewTypes.HEADER) {
            synchronized (this) {
                // 0x2 is in masks 0x17 and 0x16 only, so only the message icon's padding is
                // refreshed.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.belrivel.member.user.ui.userfragment.UserViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in masks 0x17, 0x15, 0x16 and 0x14, so a new view model rereads all three
            // sources and re-registers both observers, but listeners are not reattached.
            mDirtyFlags |= 0x4L;
        }
        // Property listeners are told about ITEM before requestRebind schedules the pass.
        notifyPropertyChanged(ViewTypes.ITEM);
        super.requestRebind();
    }

    @Override
    public void setPresenter(UserFragment Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 0x8 is in no mask used by executeBindings(). Handlers read presenter at click time, so a new
            // presenter needs no view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ViewTypes.FOOTER);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // If a change lands after this swap, it sets its bit again and triggers another pass.
            mDirtyFlags = 0L;
        }
        java.lang.Integer componentsToolbarHeightGetValue = null;
        java.lang.String userInfoMemberName = null;
        java.lang.String userInfoMemberImg = null;
        // Read once so that the pass uses one model even if setViewModel runs during it.
        com.belrivel.member.user.ui.userfragment.UserViewModel viewModel = this.viewModel;
        java.lang.String viewModelIntegralText = null;
        LiveData toolbarHeight = null;
        LiveData userInfo = null;
        com.belrivel.common.network.entities.UserInfoResult.Data userInfoGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxComponentsToolbarHeightGetValue = 0;

        // 0x17 is the union of the three data masks. Example: after only setPresenter the flags
        // are 0x8, and both 0x8 & 0x17 and 0x8 & 0x10 are 0, so no view changes.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userInfoLive
                        userInfo = viewModel.userInfoLive;
                    }
                    // Registers the observer for field 0, replacing any earlier one. Passing null,
                    // when there is no view model, drops the previous observer.
                    updateLiveDataRegistration(0, userInfo);


                // getValue can be null before the LiveData holds a value. Name and image then stay
                // null.
                if (userInfo != null) {
                    // read viewModel.userInfoLive.getValue()
                    userInfoGetValue = (UserInfoResult.Data) userInfo.getValue();
                }

                if (userInfoGetValue != null) {
                    // read viewModel.userInfoLive.getValue().memberName
                    userInfoMemberName = userInfoGetValue.memberName;
                    // read viewModel.userInfoLive.getValue().memberImg
                    userInfoMemberImg = userInfoGetValue.memberImg;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarHeight
                        toolbarHeight = viewModel.toolbarHeight;
                    }
                    // Same registration for field 1. A null view model leaves the padding value at
                    // 0.
                    updateLiveDataRegistration(1, toolbarHeight);


                if (toolbarHeight != null) {
                    // read viewModel.toolbarHeight.getValue()
                    componentsToolbarHeightGetValue = (Integer) toolbarHeight.getValue();
                }


                // read viewModel.toolbarHeight.getValue() == null ? 0 : viewModel.toolbarHeight.getValue()
                androidxDatabindingViewDataBindingSafeUnboxComponentsToolbarHeightGetValue = ViewDataBinding.safeUnbox(componentsToolbarHeightGetValue);
            }
            // This mask has no LiveData bit, because the integral text comes from a plain getter
            // with no observer; it refreshes only on a new view model or a full pass.
            if ((dirtyFlags & 0x14L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getIntegralText()
                        viewModelIntegralText = viewModel.getIntegralText();
                    }
            }
        }
        // Listeners are attached only on a full pass. They are final and read presenter when
        // clicked, so later passes have nothing to rewire.
        if ((dirtyFlags & 0x10L) != 0) {

            // Each view's listener id selects its case in onItemClick. For example, ivSetting
            // carries id 2, which calls onQrCodeClick, and tvName carries id 10, which navigates
            // to "/mall/cart".
            this.ivAvatar.setOnClickListener(avatarInfoClickListener);
            this.ivSetting.setOnClickListener(qrCodeClickListener);
            this.ivMessage.setOnClickListener(messageClickListener);
            this.tvName.setOnClickListener(cartClickListener);
            this.tvPhone.setOnClickListener(favoriteClickListener);
            this.tvMemberName.setOnClickListener(nameInfoClickListener);
            this.tvAllOrders.setOnClickListener(allOrdersClickListener);
            this.tvOrderPending.setOnClickListener(orderTab1ClickListener);
            this.tvOrderPaid.setOnClickListener(orderTab2ClickListener);
            this.tvOrderShipped.setOnClickListener(orderTab3ClickListener);
            this.tvLogout.setOnClickListener(logoutClickListener);
            this.tvSettings.setOnClickListener(settingClickListener);
        }
        // Example: a user info change gives 0x1 & 0x15 = 0x1, so this block runs while the padding
        // block does not.
        if ((dirtyFlags & 0x15L) != 0) {

            // The image URL, null when no user info is present, is passed together with the
            // icon_default_user drawable.
            ImageLoaderUtils.loadImageWithOptions(this.ivAvatar, userInfoMemberImg, ViewDataBinding.getDrawableFromResource(this.ivAvatar, Drawables.icon_default_user), null, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberName, userInfoMemberName);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The toolbar height becomes ivMessage's top padding, and it is 0 when unset.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.ivMessage, androidxDatabindingViewDataBindingSafeUnboxComponentsToolbarHeightGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // tvAddress shows getIntegralText(), which is null when there is no view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelIntegralText);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // sourceId is the id the listener was built with. An id outside 1 to 12 matches no case
        // and does nothing.
        switch (sourceId) {
            // Cases whose handler is typed BaseView call navigate with a fixed path. Cases typed
            // UserFragment call that class's own methods.
            case 10: {
                // userHandlersNavigateMallCart
                BaseView userHandler = presenter;
                // presenter is read at click time, so a click before setPresenter, or after it is
                // set to null, does nothing.
                boolean userHandlerJavaLangObjectNull = (userHandler) != (null);
                if (userHandlerJavaLangObjectNull) {


                    userHandler.navigate("/mall/cart");
                }
                break;
            }
            case 12: {
                // userHandlersNavigateUserSetting
                BaseView userHandler = presenter;
                boolean userHandlerJavaLangObjectNull = (userHandler) != (null);
                if (userHandlerJavaLangObjectNull) {


                    userHandler.navigate("/user/setting");
                }
                break;
            }
            case 2: {
                // userHandlersOnQrCodeClick
                UserFragment userHandler = presenter;
                boolean userHandlerJavaLangObjectNull = (userHandler) != (null);
                if (userHandlerJavaLangObjectNull) {


                    userHandler.onQrCodeClick();
                }
                break;
            }
            case 1: {
                // userHandlersNavigateMessage
                BaseView userHandler = presenter;
                boolean userHandlerJavaLangObjectNull = (userHandler) != (null);
                if (userHandlerJavaLangObjectNull) {


                    userHandler.navigate("/main/message");
                }
                break;
            }
            // Ids 3 (avatar) and 4 (member name) both navigate to "/user/info".
            case 3: {
                // userHandlersNavigateUserInfo
                BaseView userHandler = presenter;
                boolean userHandlerJavaLangObjectNull = (userHandler) != (null);
                if (userHandlerJavaLangObjectNull) {


                    userHandler.navigate("/user/info");
                }
                break;
            }
            case 9: {
                // userHandlersLogout
                UserFragment userHandler = presenter;
                boolean userHandlerJavaLangObjectNull = (userHandler) != (null);
                if (userHandlerJavaLangObjectNull) {


                    userHandler.logout();
                }
                break;
            }
            case 4: {
                // userHandlersNavigateUserInfo
                BaseView userHandler = presenter;
                boolean userHandlerJavaLangObjectNull = (userHandler) != (null);
                if (userHandlerJavaLangObjectNull) {


                    userHandler.navigate("/user/info");
                }
                break;
            }
            // The order tab ids 6, 7 and 8 pass 1, 2 and 3 to navigateToOrders.
            case 8: {
                // userHandlersNavigateToOrders
                UserFragment userHandler = presenter;
                boolean userHandlerJavaLangObjectNull = (userHandler) != (null);
                if (userHandlerJavaLangObjectNull) {



                    userHandler.navigateToOrders(3);
                }
                break;
            }
            // Id 5, from tvAllOrders, opens the full order list rather than a numbered tab.
            case 5: {
                // userHandlersNavigateMallOrderList
                BaseView userHandler = presenter;
                boolean userHandlerJavaLangObjectNull = (userHandler) != (null);
                if (userHandlerJavaLangObjectNull) {


                    userHandler.navigate("/mall/order/list");
                }
                break;
            }
            case 11: {
                // userHandlersNavigateMallFavorite
                BaseView userHandler = presenter;
                boolean userHandlerJavaLangObjectNull = (userHandler) != (null);
                if (userHandlerJavaLangObjectNull) {


                    userHandler.navigate("/mall/favorite");
                }
                break;
            }
            case 7: {
                // userHandlersNavigateToOrders
                UserFragment userHandler = presenter;
                boolean userHandlerJavaLangObjectNull = (userHandler) != (null);
                if (userHandlerJavaLangObjectNull) {



                    userHandler.navigateToOrders(2);
                }
                break;
            }
            case 6: {
                // userHandlersNavigateToOrders
                UserFragment userHandler = presenter;
                boolean userHandlerJavaLangObjectNull = (userHandler) != (null);
                if (userHandlerJavaLangObjectNull) {



                    userHandler.navigateToOrders(1);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfoLive
        flag 1 (0x2L): viewModel.toolbarHeight
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): presenter
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
