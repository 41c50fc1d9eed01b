/*
 * Binds a user-info screen: name, avatar, gender and phone come from the userInfo LiveData of a
 * UserInfoViewModel, and five row views forward clicks to a UserInfoActivity. Setters and the
 * LiveData callback set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits under the lock, rereads the LiveData when any of 0x1, 0x2 or 0x8 is set, and attaches
 * the row listeners only on a full refresh. onItemClick maps each listener id to one activity
 * method, reading the activity at click time.
 */
package app.databinding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.click.PositionClickListener;
import app.databinding3.Drawables;
import app.databinding3.IdResources;
import app.databinding3.ViewTypes;
import app.ui.adapter.ImageLoaderUtils;

import com.belrivel.common.network.entities.UserInfoResult;
import com.belrivel.member.user.ui.userinfo.UserInfoActivity;
import com.belrivel.member.user.ui.userinfo.UserInfoViewModel;

public class UserInfoBinding extends UserInfoBindingBase implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The only unbound view, the title with id IdResources.title, lands in slot 10; slots 0 to 9
     * are the root and the views with expressions or listeners.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(IdResources.title, 10);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final TextView phoneText;
    // listeners
    public final View.OnClickListener changePhoneClickListener;
    public final View.OnClickListener sexClickListener;
    public final View.OnClickListener avatarClickListener;
    public final View.OnClickListener dealerClickListener;
    public final View.OnClickListener nicknameClickListener;
    // state
    public long mDirtyFlags = 0xffffffffffffffffL;

    public UserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the only local field and watches userInfo. Argument order must match the base
        // constructor: bindings[4] is nameText and bindings[10] the custom title.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (com.belrivel.common.view.CustomTitle) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
        );
        this.nameText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.genderText = (android.widget.TextView) bindings[6];
        this.genderText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[8];
        this.phoneText.setTag(null);
        this.avatarRow.setTag(null);
        this.nicknameRow.setTag(null);
        this.dealerRow.setTag(null);
        this.sexRow.setTag(null);
        this.changePhoneRow.setTag(null);
        setRootTag(root);
        // listeners
        changePhoneClickListener = new PositionClickListener(this, 4);
        // Id to action in onItemClick: 1 (avatarRow) opens the image picker, 2 (nicknameRow) edits
        // the nickname, 3 (sexRow) toggles sex, 4 (changePhoneRow) edits the mobile number, and 5
        // (dealerRow) shows the action dialog.
        sexClickListener = new PositionClickListener(this, 3);
        avatarClickListener = new PositionClickListener(this, 1);
        dealerClickListener = new PositionClickListener(this, 5);
        nicknameClickListener = new PositionClickListener(this, 2);
        // Starts at 0x8 so the first pass fills the user fields and attaches all five row
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // ViewTypes.ITEM takes the view model and ViewTypes.FOOTER the activity; other ids return
        // false.
        if (variableId == ViewTypes.ITEM) {
            setViewModel((UserInfoViewModel) variable);
            return true;
        } else if (variableId == ViewTypes.FOOTER) {
            setActivity((UserInfoActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the userInfo LiveData; other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeUserInfo((androidx.lifecycle.MutableLiveData<UserInfoResult.Data>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UserInfoViewModel viewModel) {
        // Bit 0x2 falls in the 0xb mask. The next pass re-registers slot 0 on the new model's
        // userInfo, or drops it for a null model, and rewrites every user field.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewTypes.ITEM);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable UserInfoActivity activity) {
        // Bit 0x4 is in no mask in executeBindings, so a new activity changes no view; onItemClick
        // reads this.activity when a click happens.
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewTypes.FOOTER);
        super.requestRebind();
    }

    public final boolean onChangeUserInfo(androidx.lifecycle.MutableLiveData<UserInfoResult.Data> observable, int fieldId) {
        // Only field id ViewTypes.HEADER sets bit 0x1 and returns true, letting the base class
        // schedule the rebind.
        if (fieldId == ViewTypes.HEADER) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit map: 0x1 is a userInfo value change, 0x2 a replaced view model, 0x4 a replaced activity
     * and 0x8 a full refresh. 0xb groups the bits that can change the user fields.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step leaves bits set during this pass for the
            // following pass.
            mDirtyFlags = 0;
        }
        java.lang.String userInfoGenderStr = null;
        java.lang.String userInfoMemberImg = null;
        java.lang.String userInfoMemberPhoneS = null;
        java.lang.String userInfoMemberName = null;
        @Nullable com.belrivel.member.user.ui.userinfo.UserInfoViewModel viewModel = this.viewModel;
        // read viewModel.userInfo.getValue() != null
        boolean viewModelUserInfoGetValueNotNull = false;
        // read viewModel.userInfo.getValue().getMemberPhoneS()
        java.lang.String userInfoMemberPhoneS1 = null;
        // read viewModel.userInfo.getValue().getGenderStr()
        java.lang.String userInfoGenderStr1 = null;
        // read viewModel.userInfo
        androidx.lifecycle.LiveData<UserInfoResult.Data> userInfo = null;
        // read viewModel.userInfo.getValue().memberName
        java.lang.String userInfoMemberName1 = null;
        // read viewModel.userInfo.getValue().memberImg
        java.lang.String userInfoMemberImg1 = null;
        // read viewModel.userInfo.getValue()
        UserInfoResult.Data userInfoGetValue = null;

        if ((dirtyFlags & 0xbL) != 0) {


            if (viewModel != null) {
                // read viewModel.userInfo
                userInfo = viewModel.userInfo;
            }
            // read viewModel.userInfo.getValue()
            updateLiveDataRegistration(0, userInfo);


            if (userInfo != null) {
                // read viewModel.userInfo.getValue()
                userInfoGetValue = userInfo.getValue();
            }
            // read viewModel.userInfo.getValue() != null
            viewModelUserInfoGetValueNotNull = (userInfoGetValue) != (null);
            // With no model, no LiveData or a null value, all four strings stay null and are still
            // written to the views below.
            if (viewModelUserInfoGetValueNotNull) {


                // read viewModel.userInfo.getValue().getMemberPhoneS()
                userInfoMemberPhoneS1 = userInfoGetValue.getMemberPhoneS();
                // read viewModel.userInfo.getValue().getGenderStr()
                userInfoGenderStr1 = userInfoGetValue.getGenderStr();
                // read viewModel.userInfo.getValue().memberName
                userInfoMemberName1 = userInfoGetValue.memberName;
                // read viewModel.userInfo.getValue().memberImg
                userInfoMemberImg1 = userInfoGetValue.memberImg;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            userInfoGenderStr = userInfoGenderStr1;
            userInfoMemberImg = userInfoMemberImg1;
            userInfoMemberPhoneS = userInfoMemberPhoneS1;
            userInfoMemberName = userInfoMemberName1;
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, userInfoMemberName);
            // The avatar is reloaded on every pass that touches user fields, with the default-user
            // drawable passed as the fallback. A null image string is still handed to the loader.
            Drawable fallbackDrawable = getDrawableFromResource(this.avatarImage, Drawables.icon_default_user);
            ImageLoaderUtils.loadImageWithOptions(this.avatarImage, userInfoMemberImg, fallbackDrawable, null, true);
            TextViewBindingAdapter.setText(this.genderText, userInfoGenderStr);
            TextViewBindingAdapter.setText(this.phoneText, userInfoMemberPhoneS);
        }
        // Only a full refresh attaches the row listeners; bits 0x1, 0x2 and 0x4 leave them as they
        // are.
        if ((dirtyFlags & 0x8L) != 0) {

            this.avatarRow.setOnClickListener(avatarClickListener);
            this.nicknameRow.setOnClickListener(nicknameClickListener);
            this.dealerRow.setOnClickListener(dealerClickListener);
            this.sexRow.setOnClickListener(sexClickListener);
            this.changePhoneRow.setOnClickListener(changePhoneClickListener);
        }
    }

    /**
     * Each case copies this.activity once and skips the call when it is null, so clicks before
     * setActivity do nothing; an id outside 1 to 5 matches no case.
     */
    @Override
    public final void onItemClick(int clickId, View view) {
        boolean saveLocal2;
        switch (clickId) {
            case 5: {
                // activity
                UserInfoActivity activity = this.activity;
                // activity != null
                saveLocal2 = (activity != null);
                if (saveLocal2) {
                    // callback
                    activity.showActionDialog();
                }
                break;
            }
            case 3: {
                // activity
                UserInfoActivity activity = this.activity;
                // activity != null
                saveLocal2 = (activity != null);
                if (saveLocal2) {
                    // callback
                    activity.toggleSex();
                }
                break;
            }
            case 1: {
                // activity
                UserInfoActivity activity = this.activity;
                // activity != null
                saveLocal2 = (activity != null);
                if (saveLocal2) {
                    // callback
                    activity.openImagePicker();
                }
                break;
            }
            case 4: {
                // activity
                UserInfoActivity activity = this.activity;
                // activity != null
                saveLocal2 = (activity != null);
                if (saveLocal2) {
                    // callback
                    activity.editMobile();
                }
                break;
            }
            case 2: {
                // activity
                UserInfoActivity activity = this.activity;
                // activity != null
                saveLocal2 = (activity != null);
                if (saveLocal2) {
                    // callback
                    activity.editNickname();
                }
                break;
            }
        }
    }
}
