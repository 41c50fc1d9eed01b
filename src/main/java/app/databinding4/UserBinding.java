/*
 * Binds a user page layout to a UserViewModel: it observes the view model's userInfoLive and shows
 * the member's avatar and name from its current value. Bits in mDirtyFlags record what changed
 * (0x1 the LiveData value, 0x4 a new view model, 0x8 a full rebind); setters, the LiveData
 * observer and invalidateAll set them and request a rebind, and executeBindings takes them and
 * refreshes both views.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.member.user.ui.userfragment.UserViewModel;
import app.BR;
import app.R;
import app.user.fragment.QrCodeFragment;
import app.ui.adapter.ImageLoaderUtils;

public class UserBinding extends BaseUserBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no binding expressions, placed by mapBindings at indices 3 to 5; the
        // constructor passes them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.iv_qrcode, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    // Bit set of bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public UserBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the avatar and name text at 1 and 2, then the three id-only
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public UserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for userInfoLive; it must match the slot used in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1

                , (android.widget.ImageView) bindings[1]

                , (android.widget.ImageView) bindings[5]

                , (android.view.View) bindings[4]

                , (android.widget.TextView) bindings[2]

                , (android.widget.TextView) bindings[3]

        );

        // Clearing the tags that mapBindings used frees them for other code; setRootTag then ties
        // the root view to this binding.
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.memberNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of the 0xd mask, so the first pass always loads both views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.footer == variableId) {
            setPresenter((QrCodeFragment) variable);
        } else if (BR.item == variableId) {
            setViewModel((UserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserViewModel ViewModel) {
        // Bit 0x4 makes the next pass re-read userInfoLive from the new model and move the slot 0
        // observer to it; passing null drops that observer.
        this.userViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable QrCodeFragment Presenter) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMemberInfo((MutableLiveData<UserInfoResult.Data>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelMemberInfo(MutableLiveData<UserInfoResult.Data> ViewModelMemberInfo, int fieldId) {
        // LiveData changes arrive with BR._all; any other id is ignored. Example: a new Data value
        // sets 0x1, and 0x1 & 0xd is nonzero, so the next pass reloads avatar and name.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String viewModelMemberInfoDataMemberName = null;
        // Flags are swapped out under the lock so changes arriving mid-pass set bits again and
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String viewModelMemberInfoDataMemberImg = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.userInfoLive
        LiveData<UserInfoResult.Data> viewModelMemberInfo = null;
        // viewModel.userInfoLive.getValue()
        UserInfoResult.Data viewModelMemberInfoData = null;
        // viewModel
        UserViewModel viewModel = userViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if ((dirtyFlags & 0xdL) != 0) {



            if (viewModelJavaLangObjectNull) {

                // read viewModel.userInfoLive
                viewModelMemberInfo = viewModel.userInfoLive;
            }
            // Called even when the LiveData is null, which unregisters the old observer rather
            // than leaving it on a previous model.
            updateLiveDataRegistration(0, viewModelMemberInfo);

            if (viewModelMemberInfo != null) {
                // read viewModel.userInfoLive.getValue()
                viewModelMemberInfoData = viewModelMemberInfo.getValue();
            }
            // A null view model, LiveData or value leaves both name and image URL null.
            if (viewModelMemberInfoData != null) {
                // read viewModel.userInfoLive.getValue().memberName
                viewModelMemberInfoDataMemberName = viewModelMemberInfoData.memberName;
                // read viewModel.userInfoLive.getValue().memberImg
                viewModelMemberInfoDataMemberImg = viewModelMemberInfoData.memberImg;
            }

        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The URL goes to the loader along with the default user icon drawable from resources;
            // the name text is set even when null.
            ImageLoaderUtils.loadImageWithOptions(this.avatarImage, viewModelMemberInfoDataMemberImg, ViewDataBinding.getDrawableFromResource(this.avatarImage, R.drawable.icon_default_user), null, true);
            TextViewBindingAdapter.setText(this.memberNameText, viewModelMemberInfoDataMemberName);
        }
    }
}
