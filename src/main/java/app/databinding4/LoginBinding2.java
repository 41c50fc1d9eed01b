/*
 * Binds a login layout to a LoginViewModel and a LoginFragment handler. It keeps the phone and
 * code fields, the text and enabled state of loginButton and the enabled state of loginButton2 in
 * step with five LiveData values of the view model, and writes edits of the two fields back into
 * it. Bits in mDirtyFlags record what is stale; setters, LiveData callbacks and invalidateAll set
 * bits and request a rebind, and executeBindings takes the bits and updates only the views whose
 * mask they hit. Clicks come back through onItemClick by key and call the handler or view model
 * current at that moment.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belrivel.member.user.ui.login.LoginViewModel;
import app.BR;
import app.R;
import app.common.click.PositionClickListener;
import app.login.page.LoginFragment;

public class LoginBinding2 extends LoginBindingBase implements PositionClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no binding expressions; mapBindings puts them at indices 7 to 12, and
        // the constructor casts them from those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_end, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.tv_code, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.tv_title_argeement, 12);
    }

    public final ConstraintLayout rootLayout;

    // Two-way binding: writes the phone text back into viewModel.phone
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            String phoneGet = TextViewBindingAdapter.getTextString(phoneEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = LoginBinding2.this.viewModel;
            // viewModel.phone
            MutableLiveData<String> viewModelPhone = null;

            // Either check can fail, for example when the text changes before setViewModel has
            // run; the edit is then dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.phone;

                viewModelJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Setting the value fires the slot 0 observer, which sets bit 0x1, and the
                    // next pass writes the same text back to phoneEdit;
                    // TextViewBindingAdapter.setText leaves the field alone when the text is
                    // unchanged, so this does not loop.
                    viewModelPhone.setValue(phoneGet);
                }
            }
        }
    };
    public final com.allen.library.SuperButton loginButton2;
    // Two-way binding: writes the code text back into viewModel.code
    public InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.getValue()
            String codeGet = TextViewBindingAdapter.getTextString(codeEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = LoginBinding2.this.viewModel;
            // viewModel.code
            MutableLiveData<String> viewModelCode = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCode = viewModel.code;

                viewModelJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Same round trip as the phone watcher, through slot 1 and bit 0x2.
                    viewModelCode.setValue(codeGet);
                }
            }
        }
    };
    /**
     * Each listener holds the key it got in the constructor (agree 3, login 4, title 2, back 1),
     * and onItemClick picks the action by that key.
     */
    public final android.view.View.OnClickListener agreeClickListener;
    public final android.view.View.OnClickListener loginClickListener;
    public final android.view.View.OnClickListener titleClickListener;

    public final android.view.View.OnClickListener backClickListener;
    // Bit set of bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public LoginBinding2(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root at 0, the six views with binding expressions at 1 to 6, and the
        // id-only views at 7 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 reserves LiveData slots 0 to 4; observing another LiveData
        // needs a larger count, a new bit and a new case in onFieldChange.
        super(bindingComponent, root, 5

                , (com.allen.library.SuperButton) bindings[3], (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]

                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]

        );
        // Clearing the tags that mapBindings used to find these views frees them for other code.
        this.loginButton.setTag(null);
        this.phoneEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.clearImage.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginButton2 = (com.allen.library.SuperButton) bindings[6];
        this.loginButton2.setTag(null);
        this.sendCodeText.setTag(null);

        // Ties the root view to this binding so it can be looked up from the view.
        setRootTag(root);
        agreeClickListener = new PositionClickListener(this, 3);
        loginClickListener = new PositionClickListener(this, 4);
        titleClickListener = new PositionClickListener(this, 2);
        backClickListener = new PositionClickListener(this, 1);
        // Schedules the first pass, which attaches the listeners and text watchers and loads every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bits 0x1 to 0x10 mark LiveData slots 0 to 4, 0x20 a new view model, 0x40 a new handler
        // and 0x80 a full rebind; the field starts at -1 until this call narrows it. Replacing the
        // bits with 0x80 suffices because every mask tested in executeBindings includes 0x80, so
        // the pass refreshes every view.
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including 0x40, which no mask in executeBindings reads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.item maps to the view model and BR.footer to the handler; any other id returns false
        // so the caller knows this layout has no such variable, and an object of the wrong type
        // fails the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setViewModel((LoginViewModel) variable);
        } else if (BR.footer == variableId) {
            setHandler((LoginFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in every LiveData mask, so the next pass reads all five LiveData from the
            // new model and moves each slot's observer to them.
            mDirtyFlags |= 0x20L;
        }
        // Tells registered property callbacks that this variable changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable LoginFragment Handler) {
        this.handler = Handler;
        synchronized (this) {
            // 0x40 appears in no mask of executeBindings: the handler is read only in onItemClick
            // when a click happens, so no view needs updating.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.footer);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observer for slot localFieldId calls this; each case sets that slot's bit, and a
        // true result asks for a rebind. Slot numbers here must match those passed to
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPhone((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelCode((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeAgreeChecked((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelPhone(MutableLiveData<String> ViewModelPhone, int fieldId) {
        // LiveData changes arrive with BR._all; any other id changes nothing and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCode(MutableLiveData<String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAgreeChecked(androidx.lifecycle.MediatorLiveData<Boolean> AgreeChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEnabled(MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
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
        String viewModelSendCodeTextGet = null;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change during the pass sets bits
            // again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.phone.getValue()
        String phoneGet = null;
        // viewModel.code.getValue()
        String codeGet = null;
        // viewModel.loginEnabled.getValue(), unboxed
        boolean androidDatabindingAdaptersViewBindAdaptersSafeUnboxViewModelEnabledGet1 = false;
        // viewModel.codeButtonEnabled.getValue(), unboxed
        boolean androidDatabindingAdaptersViewBindAdaptersSafeUnboxViewModelCodeButtonEnabledGet1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LoginViewModel viewModel = this.viewModel;
        // viewModel.phone
        MutableLiveData<String> viewModelPhone = null;
        // viewModel.phone.getValue()
        String viewModelPhoneGet1 = null;
        // viewModel.code
        MutableLiveData<String> viewModelCode = null;
        // viewModel.code.getValue()
        String viewModelCodeGet1 = null;
        // viewModel.loginEnabled
        LiveData<Boolean> viewModelEnabled = null;
        // viewModel.loginEnabled.getValue()
        Boolean viewModelEnabledGet = null;
        // viewModel.sendCodeText
        MutableLiveData<String> viewModelSendCodeText = null;
        // viewModel.codeButtonEnabled
        MutableLiveData<Boolean> viewModelCodeButtonEnabled = null;
        // viewModel.codeButtonEnabled.getValue()
        Boolean viewModelCodeButtonEnabledGet = null;

        // A null view model still runs the blocks below: every LiveData stays null, its slot is
        // unregistered, and views get null text or false.
        viewModelJavaLangObjectNull = (viewModel) != (null);

        // 0xbf is every bit but 0x40, so a handler change alone skips all reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Example: a phone change sets 0x1; 0x1 & 0xa1 is 0x1, so phone is re-read, while 0x1
            // & 0xa2, 0xa4, 0xa8 and 0xb0 are all 0, so the other values and views are left as
            // they are.
            if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // Registering before reading moves the slot 0 observer to the current model's
                // LiveData, or removes it when that is null.
                updateLiveDataRegistration(0, viewModelPhone);



                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGet1 = viewModelPhone.getValue();
                }

                phoneGet = viewModelPhoneGet1;
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.code
                    viewModelCode = viewModel.code;
                }
                updateLiveDataRegistration(1, viewModelCode);



                if (viewModelCode != null) {
                    // read viewModel.code.getValue()
                    viewModelCodeGet1 = viewModelCode.getValue();
                }

                codeGet = viewModelCodeGet1;
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.loginEnabled
                    viewModelEnabled = viewModel.loginEnabled;
                }
                updateLiveDataRegistration(2, viewModelEnabled);



                if (viewModelEnabled != null) {
                    // read viewModel.loginEnabled.getValue()
                    viewModelEnabledGet = viewModelEnabled.getValue();
                }

                // safeUnbox turns a null Boolean into false, so the button is disabled until the
                // LiveData has a value.
                androidDatabindingAdaptersViewBindAdaptersSafeUnboxViewModelEnabledGet1 = ViewDataBinding.safeUnbox(viewModelEnabledGet);
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.sendCodeText
                    viewModelSendCodeText = viewModel.sendCodeText;
                }
                // No unboxing here: a null text is passed through to setText.
                updateLiveDataRegistration(3, viewModelSendCodeText);


                if (viewModelSendCodeText != null) {
                    // read viewModel.sendCodeText.getValue()
                    viewModelSendCodeTextGet = viewModelSendCodeText.getValue();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.codeButtonEnabled
                    viewModelCodeButtonEnabled = viewModel.codeButtonEnabled;
                }
                updateLiveDataRegistration(4, viewModelCodeButtonEnabled);



                if (viewModelCodeButtonEnabled != null) {
                    // read viewModel.codeButtonEnabled.getValue()
                    viewModelCodeButtonEnabledGet = viewModelCodeButtonEnabled.getValue();
                }

                androidDatabindingAdaptersViewBindAdaptersSafeUnboxViewModelCodeButtonEnabledGet1 = ViewDataBinding.safeUnbox(viewModelCodeButtonEnabledGet);
            }
        }
        // View writes use the same masks as the reads above, so a view is touched only when its
        // value was read in this pass.
        if ((dirtyFlags & 0xb0L) != 0) {

            this.loginButton.setEnabled(androidDatabindingAdaptersViewBindAdaptersSafeUnboxViewModelCodeButtonEnabledGet1);
        }
        // Listeners and watchers are attached only on a full rebind, since the listener objects
        // never change after the constructor.
        if ((dirtyFlags & 0x80L) != 0) {

            this.loginButton.setOnClickListener(titleClickListener);
            // The three plain text callbacks are null; phoneWatcher runs on each text change.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeWatcher);
            this.clearImage.setOnClickListener(backClickListener);
            this.loginButton2.setOnClickListener(loginClickListener);

            this.sendCodeText.setOnClickListener(agreeClickListener);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // loginButton shows sendCodeText and, above, takes its enabled state from
            // codeButtonEnabled.
            TextViewBindingAdapter.setText(this.loginButton, viewModelSendCodeTextGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdit, phoneGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            TextViewBindingAdapter.setText(this.codeEdit, codeGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.loginButton2.setEnabled(androidDatabindingAdaptersViewBindAdaptersSafeUnboxViewModelEnabledGet1);
        }
    }

    /**
     * Keys map to clicks as wired in the pass: 1 (clearImage) dismisses the handler, 2
     * (loginButton) calls focusPasswordField, 3 (sendCodeText) calls openAgreement, and 4
     * (loginButton2) calls login on the view model. Targets are read when the click happens, so
     * the latest set value is used and a null one makes the click do nothing.
     */
    @Override
    public final void onItemClick(int key, android.view.View view) {
        switch (key) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                androidx.fragment.app.DialogFragment handler = this.handler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Only dismiss is called here, so the handler is used through its
                    // DialogFragment type.
                    handler.dismiss();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean handlerJavaLangObjectNull = false;
                // viewModel
                LoginViewModel handler = this.viewModel;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.login();
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                LoginFragment handler = this.handler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.focusPasswordField();
                }
                break;
            }
            case 3: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                LoginFragment handler = this.handler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.openAgreement();
                }
                break;
            }
        }
    }
}
