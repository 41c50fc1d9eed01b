/*
 * Binds a login screen to its view model. LiveData values flow into two inputs and two buttons,
 * edited text flows back into the view model, and four click targets are routed to the activity or
 * the view model. The setters and the LiveData change callbacks set bits in mDirtyFlags.
 * executeBindings takes and clears those bits, then re-registers and reads only the slots whose
 * masks match before writing the matching views. Five LiveData slots are observed, and each is
 * re-pointed whenever the view model changes.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belrivel.member.user.ui.login.LoginActivity;
import com.belrivel.member.user.ui.login.LoginViewModel;
import app.common.click.PositionClickListener;
import app.databinding3.IdResources;
import app.databinding3.ViewTypes;

public class LoginBinding extends LoginBaseBinding implements PositionClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.tv, 7);
        sViewsWithIds.put(IdResources.textView, 8);
        sViewsWithIds.put(IdResources.tv_code, 9);
        sViewsWithIds.put(IdResources.view, 10);
        sViewsWithIds.put(IdResources.tv_title_argeement, 11);
    }

    /**
     * Reads the current text of phoneInput and stores it in viewModel.code. executeBindings
     * attaches it to phoneInput, which in turn displays viewModel.code, closing the two-way link.
     */
    public InverseBindingListener phoneChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneInputGetText = TextViewBindingAdapter.getTextString(phoneInput);

            LoginViewModel viewModel = LoginBinding.this.mViewModel;

            // A null view model or a null code field drops the edit, and the text remains only in
            // the view.
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> codeData = viewModel.code;

                if ((codeData == null ? 0 : 1) != 0) {
                    codeData.setValue(phoneInputGetText);
                }
            }
        }
    };
    /**
     * Reads the current text of codeInput and stores it in viewModel.phone. codeInput displays
     * viewModel.phone, so the two stay in step.
     */
    public InverseBindingListener codeChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String codeInputGetText = TextViewBindingAdapter.getTextString(codeInput);

            LoginViewModel viewModel = LoginBinding.this.mViewModel;

            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> phoneData = viewModel.phone;

                if ((phoneData == null ? 0 : 1) != 0) {
                    phoneData.setValue(codeInputGetText);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x10 mark LiveData slots 0 to 4, 0x20 marks the view model, 0x40 the activity
     * and 0x80 a full rebind. The initial -1 sets every bit until the constructor's invalidateAll
     * narrows it to 0x80, which lies inside every mask in executeBindings.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bound view in slot 6 that the base class keeps no field for, so it is held here to receive
     * agreementClickListener.
     */
    public final android.widget.TextView agreementText;
    // click listeners
    public final android.view.View.OnClickListener loginClickListener;
    public final android.view.View.OnClickListener registerClickListener;
    public final android.view.View.OnClickListener agreementClickListener;
    public final android.view.View.OnClickListener backClickListener;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: indices 0 to 6 for the root and the six bound views, and 7 to 11 for the
        // ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, matching indices 0 to 4 in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.allen.library.SuperButton) bindings[5]
            , (com.allen.library.SuperButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.belrivel.common.view.ClearEditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            );
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.agreementText = (android.widget.TextView) bindings[6];
        this.agreementText.setTag(null);
        this.protocolText.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // listeners
        loginClickListener = new PositionClickListener(this, 3);
        registerClickListener = new PositionClickListener(this, 1);
        agreementClickListener = new PositionClickListener(this, 2);
        backClickListener = new PositionClickListener(this, 4);
        // Placed after all four listeners are assigned, so the pass it schedules finds them set.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x80, which alone matches every mask. The next pass
                // therefore re-reads all five LiveData values and reattaches every listener and
                // watcher.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than ViewTypes.ITEM and ViewTypes.FOOTER. A value of the
        // wrong type for a known id fails at the cast.
        boolean variableSet = true;
            if (ViewTypes.ITEM == variableId) {
                setViewModel((com.belrivel.member.user.ui.login.LoginViewModel) variable);
            }
            else if (ViewTypes.FOOTER == variableId) {
                setActivity((com.belrivel.member.user.ui.login.LoginActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(com.belrivel.member.user.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The field is assigned before the bit, so the triggered pass reads the new view
            // model. Bit 0x20 is in every slot mask, so all five slots are re-registered. With a
            // null view model they are emptied, the inputs get null text and both buttons are
            // disabled.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(ViewTypes.ITEM);
        super.requestRebind();
    }
    @Override
    public void setActivity(com.belrivel.member.user.ui.login.LoginActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x40 is in no mask checked by executeBindings, so this only affects clicks,
            // which read mActivity when they happen.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(ViewTypes.FOOTER);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow executeBindings: 0 is code, 1 phone, 2 loginEnabled, 3 sendCodeText
        // and 4 codeButtonEnabled. A true result schedules a rebind, and other slots return false.
        switch (localFieldId) {
        case 0 :
            return onChangeTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangePhoneText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeLoadingState((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onChangePasswordText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeSendEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a change reported with ViewTypes.HEADER as its field id sets bit 0x1 for slot 0,
        // and any other id returns false. The four handlers below apply the same rule to bits 0x2
        // to 0x10.
        if (fieldId == ViewTypes.HEADER) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhoneText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == ViewTypes.HEADER) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadingState(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == ViewTypes.HEADER) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePasswordText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == ViewTypes.HEADER) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSendEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSendEnabled, int fieldId) {
        if (fieldId == ViewTypes.HEADER) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so bits set while this pass runs survive
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.mViewModel;
        LiveData<String> viewModelCode = null;
        String viewModelCodeGetValue = null;
        LiveData<String> viewModelPhone = null;
        String viewModelPhoneGetValue = null;
        LiveData<Boolean> viewModelLoginEnabled = null;
        boolean viewModelLoginEnabledGetValue = false;
        LiveData<String> viewModelSendCodeText = null;
        String viewModelSendCodeTextGetValue = null;
        LiveData<Boolean> viewModelCodeButtonEnabled = null;
        boolean viewModelCodeButtonEnabledGetValue = false;

        // 0xbf is every bit except the activity bit 0x40. For example, a new sendCodeText value
        // sets 0x8, so only the 0xa8 block runs and only the text of registerButton is rewritten.
        if ((dirtyFlags & 0xbfL) != 0) {

            if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.code;
                }
                // Points slot 0 at the current code LiveData, replacing any earlier observation. A
                // null view model empties the slot.
                updateLiveDataRegistration(0, viewModelCode);

                if (viewModelCode != null) {
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateLiveDataRegistration(1, viewModelPhone);

                if (viewModelPhone != null) {
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loginEnabled
                    viewModelLoginEnabled = viewModel.loginEnabled;
                }
                updateLiveDataRegistration(2, viewModelLoginEnabled);

                // safeUnbox maps a null Boolean to false, so loginButton stays disabled until
                // loginEnabled holds true.
                viewModelLoginEnabledGetValue = ViewDataBinding.safeUnbox(viewModelLoginEnabled != null ? viewModelLoginEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sendCodeText
                    viewModelSendCodeText = viewModel.sendCodeText;
                }
                updateLiveDataRegistration(3, viewModelSendCodeText);

                if (viewModelSendCodeText != null) {
                    viewModelSendCodeTextGetValue = viewModelSendCodeText.getValue();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.codeButtonEnabled
                    viewModelCodeButtonEnabled = viewModel.codeButtonEnabled;
                }
                updateLiveDataRegistration(4, viewModelCodeButtonEnabled);

                // Likewise, a null codeButtonEnabled value disables registerButton.
                viewModelCodeButtonEnabledGetValue = ViewDataBinding.safeUnbox(viewModelCodeButtonEnabled != null ? viewModelCodeButtonEnabled.getValue() : null);
            }
        }
        // Writes follow all reads, and each write repeats its read block's mask, so views change
        // only in passes that refreshed their values.
        if ((dirtyFlags & 0xa4L) != 0) {
            this.loginButton.setEnabled(viewModelLoginEnabledGetValue);
        }
        // All six wirings happen only on a full rebind, meaning after construction or a later
        // invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            this.loginButton.setOnClickListener(loginClickListener);
            this.registerButton.setOnClickListener(registerClickListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeChangedListener);
            this.agreementText.setOnClickListener(agreementClickListener);
            // protocolText gets id 4, whose click ends the activity.
            this.protocolText.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.registerButton.setEnabled(viewModelCodeButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.registerButton, viewModelSendCodeTextGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // setText skips the view when the text is already equal, so a value the watcher just
            // pushed into code or phone does not rewrite the input and start another round trip.
            TextViewBindingAdapter.setText(this.phoneInput, viewModelCodeGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelPhoneGetValue);
        }
    }
    // callback impls
    @Override
    public final  void onItemClick(int mViewId, View view) {
        com.belrivel.member.user.ui.login.LoginViewModel viewModel;

        // Ids come from the constructor: 1 is on registerButton, 2 on agreementText, 3 on
        // loginButton and 4 on protocolText. A null activity or view model makes the click do
        // nothing.
        switch(mViewId) {
        case 1: {
            LoginActivity loginActivity = this.mActivity;

            if ((loginActivity != null ? 1 : 0) != 0) {
                loginActivity.sendVerifyCode();
            }
            break;
        }
        case 2: {
            LoginActivity loginActivity = this.mActivity;

            if ((loginActivity != null ? 1 : 0) != 0) {
                loginActivity.openAgreement();
            }
            break;
        }
        case 3: {
            viewModel = this.mViewModel;

            if ((viewModel != null ? 1 : 0) != 0) {
                viewModel.login();
            }
            break;
        }
        case 4: {
            // LoginActivity is assignable to android.app.Activity, so finish() here ends that
            // screen.
            android.app.Activity activity = this.mActivity;

            if ((activity != null ? 1 : 0) != 0) {
                activity.finish();
            }
            break;
        }
        default:
        }
    }
}
