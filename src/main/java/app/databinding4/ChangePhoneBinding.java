/*
 * Binds a phone-change screen to its view model. LiveData values flow into two edit texts, a
 * status label and two buttons, edited text flows back into the view model, and the two button
 * clicks are routed to the activity or the view model. The setters and the LiveData change
 * callbacks record changes as bits in mDirtyFlags. executeBindings then takes those bits, clears
 * them, and refreshes only the views whose mask matches. Six LiveData slots are observed, and each
 * pass that reads a slot decides again which object fills it, so replacing the view model
 * re-points all six.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belrivel.member.user.ui.changePhone.ChangePhoneViewModel;
import app.common.click.PositionClickListener;
import app.databinding3.IdResources;
import app.databinding3.StringResources;
import app.databinding3.ViewTypes;

public class ChangePhoneBinding extends AbstractChangePhoneBinding implements PositionClickListener.ItemClickCallback {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 6 to 11 of the bindings
     * array. Slots 0 to 5 hold the root and the five bound views, which the constructor reads by
     * index.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.title, 6);
        sViewsWithIds.put(IdResources.textView, 7);
        sViewsWithIds.put(IdResources.tv_code, 8);
        sViewsWithIds.put(IdResources.view, 9);
        sViewsWithIds.put(IdResources.guideline_begin, 10);
        sViewsWithIds.put(IdResources.guideline_end, 11);
    }

    /**
     * Reads the current text of smsEdit and stores it in viewModel.verifyCode. executeBindings
     * attaches this watcher to smsEdit, and the setText of smsEdit from verifyCode is the other
     * half of that two-way link.
     */
    public InverseBindingListener phoneChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String codeInputGetText = TextViewBindingAdapter.getTextString(smsEdit);

            ChangePhoneViewModel viewModel = ChangePhoneBinding.this.viewModel;

            // If the view model or its verifyCode field is null, the edit is dropped and the text
            // stays only in the view.
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> verifyCodeData = viewModel.verifyCode;

                if ((verifyCodeData == null ? 0 : 1) != 0) {
                    verifyCodeData.setValue(codeInputGetText);
                }
            }
        }
    };
    /**
     * Reads the current text of phoneEdit and stores it in viewModel.phoneNumber. executeBindings
     * attaches this watcher to phoneEdit, pairing it with the setText of phoneEdit from
     * phoneNumber.
     */
    public InverseBindingListener codeChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneInputGetText = TextViewBindingAdapter.getTextString(phoneEdit);

            ChangePhoneViewModel viewModel = ChangePhoneBinding.this.viewModel;

            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> phoneNumberData = viewModel.phoneNumber;

                if ((phoneNumberData == null ? 0 : 1) != 0) {
                    phoneNumberData.setValue(phoneInputGetText);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x20 mark LiveData slots 0 to 5, 0x40 marks the view model, 0x80 the activity
     * and 0x100 a full rebind. The initial -1 sets every bit. The constructor's invalidateAll then
     * narrows the flags to 0x100, which lies inside every mask in executeBindings, so the first
     * pass refreshes every view.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listeners
    public final android.view.View.OnClickListener modelClickListener;
    public final android.view.View.OnClickListener activityClickListener;

    public ChangePhoneBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: indices 0 to 5 for the root and the bound views, and 6 to 11 for the ids
        // listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ChangePhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData slots, matching the indices 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[4]
            , (com.allen.library.SuperButton) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (com.belrivel.common.view.CustomTitle) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Clears the tag on each bound view now that mapBindings has located it by that tag.
        this.button5.setTag(null);
        this.getCodeButton.setTag(null);
        this.smsEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        modelClickListener = new PositionClickListener(this, 2);
        activityClickListener = new PositionClickListener(this, 1);
        // Placed after both listeners are assigned, so the pass it schedules finds them set when
        // it attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and change handlers use, so a bit set on
        // another thread is seen.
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
                // Replaces the flags rather than ORing into them. Bit 0x100 alone matches every
                // mask, so the next pass re-reads all six LiveData values and reattaches the click
                // listeners and text watchers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than ViewTypes.ITEM or ViewTypes.FOOTER, telling the
        // caller the variable is not used here. A value of the wrong type for a known id fails at
        // the cast.
        boolean variableSet = true;
            if (ViewTypes.ITEM == variableId) {
                setViewModel((com.belrivel.member.user.ui.changePhone.ChangePhoneViewModel) variable);
            }
            else if (ViewTypes.FOOTER == variableId) {
                setActivity((com.belrivel.member.user.ui.changePhone.ChangePhoneActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(com.belrivel.member.user.ui.changePhone.ChangePhoneViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The field is assigned before this bit is set, so the pass the bit triggers reads the
            // new view model. Bit 0x40 is in every LiveData mask, so all six slots are
            // re-registered against the new object's fields. A null view model empties them,
            // leaving null text and false enabled states.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(ViewTypes.ITEM);
        super.requestRebind();
    }
    @Override
    public void setActivity(com.belrivel.member.user.ui.changePhone.ChangePhoneActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x80 is in none of the masks checked by executeBindings, so a new activity alone
            // changes no view. onItemClick reads this field when a click happens.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(ViewTypes.FOOTER);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateLiveDataRegistration in executeBindings: 0 is
        // submitEnabled, 1 phone, 2 verifyCode, 3 phoneNumber, 4 sendButtonText and 5 canResend. A
        // true result makes the base class schedule a rebind, while an unknown slot returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeLoadingState((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangePhoneText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeHintText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeCodeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 5 :
            return onChangeSendEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadingState(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        // Only a change reported with ViewTypes.HEADER as its field id sets bit 0x1 for slot 0.
        // Any other id returns false and leaves the flags untouched. The five handlers below
        // follow the same rule for bits 0x2 to 0x20.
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
    public final boolean onChangeHintText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == ViewTypes.HEADER) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCodeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == ViewTypes.HEADER) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == ViewTypes.HEADER) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSendEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSendEnabled, int fieldId) {
        if (fieldId == ViewTypes.HEADER) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives during this pass
        // therefore sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works with a single view model even if
        // setViewModel runs meanwhile.
        ChangePhoneViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelSubmitEnabled = null;
        boolean viewModelSubmitEnabledGetValue = false;
        LiveData<String> viewModelPhone = null;
        String viewModelPhoneGetValue = null;
        String f2ChangePhoneViewModelPhoneGetValueF2ViewModelTitle = null;
        LiveData<String> viewModelVerifyCode = null;
        String viewModelVerifyCodeGetValue = null;
        LiveData<String> viewModelPhoneNumber = null;
        String viewModelPhoneNumberGetValue = null;
        LiveData<String> viewModelSendButtonText = null;
        String viewModelSendButtonTextGetValue = null;
        LiveData<Boolean> viewModelCanResend = null;
        boolean viewModelCanResendGetValue = false;

        // 0x17f is every bit except the activity bit 0x80. Each nested block tests its own slot
        // bit plus 0x40 and 0x100. For example, a new submitEnabled value sets only 0x1, so only
        // the 0x141 block runs and only the enabled state of getCodeButton is reapplied.
        if ((dirtyFlags & 0x17fL) != 0) {

            if ((dirtyFlags & 0x141L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModel.submitEnabled;
                }
                // Points slot 0 at the current LiveData and drops the observer on any previous
                // object. With a null view model the slot is emptied.
                updateLiveDataRegistration(0, viewModelSubmitEnabled);

                // safeUnbox turns a null Boolean into false, so an unset value leaves
                // getCodeButton disabled.
                viewModelSubmitEnabledGetValue = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x142L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateLiveDataRegistration(1, viewModelPhone);

                // Slot 1 feeds only statusText. The label is the change_phone string followed by
                // this value, and a null value is appended as the letters null under Java string
                // concatenation.
                if (viewModelPhone != null) {
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }

                // "change phone" label followed by the current phone
                f2ChangePhoneViewModelPhoneGetValueF2ViewModelTitle = statusText.getResources().getString(StringResources.change_phone) + viewModelPhoneGetValue;
            }
            if ((dirtyFlags & 0x144L) != 0) {

                if (viewModel != null) {
                    // read viewModel.verifyCode
                    viewModelVerifyCode = viewModel.verifyCode;
                }
                // Slot 2 tracks verifyCode, the same LiveData that the smsEdit watcher writes to.
                updateLiveDataRegistration(2, viewModelVerifyCode);

                if (viewModelVerifyCode != null) {
                    viewModelVerifyCodeGetValue = viewModelVerifyCode.getValue();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.phoneNumber;
                }
                // Slot 3 tracks phoneNumber, the same LiveData that the phoneEdit watcher writes
                // to.
                updateLiveDataRegistration(3, viewModelPhoneNumber);

                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sendButtonText
                    viewModelSendButtonText = viewModel.sendButtonText;
                }
                updateLiveDataRegistration(4, viewModelSendButtonText);

                if (viewModelSendButtonText != null) {
                    viewModelSendButtonTextGetValue = viewModelSendButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                if (viewModel != null) {
                    // read viewModel.canResend
                    viewModelCanResend = viewModel.canResend;
                }
                updateLiveDataRegistration(5, viewModelCanResend);

                // A null canResend value also becomes false, which disables button5.
                viewModelCanResendGetValue = ViewDataBinding.safeUnbox(viewModelCanResend != null ? viewModelCanResend.getValue() : null);
            }
        }
        // Views are written only after every read, and each write repeats its read block's mask,
        // so a value is applied only in a pass that also refreshed it.
        if ((dirtyFlags & 0x160L) != 0) {
            this.button5.setEnabled(viewModelCanResendGetValue);
        }
        // Click listeners and text watchers are attached only on a full rebind, meaning after
        // construction or a later invalidateAll, not on each data change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.button5.setOnClickListener(activityClickListener);
            this.getCodeButton.setOnClickListener(modelClickListener);
            // The watcher on smsEdit feeds verifyCode and the one on phoneEdit feeds phoneNumber.
            // With the setText calls below, each edit text stays in step with one LiveData in both
            // directions.
            TextViewBindingAdapter.setTextWatcher(this.smsEdit, null, null, null, phoneChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, codeChangedListener);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            TextViewBindingAdapter.setText(this.button5, viewModelSendButtonTextGetValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.getCodeButton.setEnabled(viewModelSubmitEnabledGetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // TextViewBindingAdapter.setText leaves the view unchanged when its text is already
            // equal. A value the watcher just wrote back therefore does not re-set the text and
            // start the round trip again.
            TextViewBindingAdapter.setText(this.smsEdit, viewModelVerifyCodeGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, f2ChangePhoneViewModelPhoneGetValueF2ViewModelTitle);
        }
    }
    // callback impls
    @Override
    public final  void onItemClick(int mViewId, View view) {
        com.belrivel.member.user.ui.changePhone.ChangePhoneActivity activity;

        com.belrivel.member.user.ui.changePhone.ChangePhoneViewModel viewModel;

        // Id 1 comes from the listener on button5 and calls the activity, and id 2 comes from
        // getCodeButton and calls the view model. Each target is read at click time, and a null
        // target makes the click do nothing. Other ids reach the empty default.
        switch(mViewId) {
        case 1: {
            activity = this.activity;

            if ((activity != null ? 1 : 0) != 0) {
                activity.onSendCodeClicked();
            }
            break;
        }
        case 2: {
            viewModel = this.viewModel;

            if ((viewModel != null ? 1 : 0) != 0) {
                viewModel.submitPhoneChange();
            }
            break;
        }
        default:
        }
    }
}
