/*
 * Declares the typed base for a phone-change screen binding. The constructor passes the binding
 * component, root and slot count to ViewDataBinding. It keeps five of the views it receives: the
 * submit button, stored as button5, the get-code button, the phone and SMS edit texts and the
 * status text. The guideline, hint, title, heading and plain view arguments are accepted but kept
 * in no field. Subclasses implement the two setters for the activity and viewModel variables.
 */
package app.databinding4;

import android.view.View;

public abstract class AbstractChangePhoneBinding extends androidx.databinding.ViewDataBinding {



    public final android.widget.Button button5;
    public final com.allen.library.SuperButton getCodeButton;
    public final android.widget.EditText phoneEdit;
    public final android.widget.EditText smsEdit;
    public final android.widget.TextView statusText;
    // variables
    public com.belrivel.member.user.ui.changePhone.ChangePhoneActivity activity;
    public com.belrivel.member.user.ui.changePhone.ChangePhoneViewModel viewModel;

    public AbstractChangePhoneBinding(java.lang.Object bindingComponent, View root_, int localFieldCount
        , android.widget.Button button_submit
        , com.allen.library.SuperButton button_getCode
        , android.widget.EditText editText_phone
        , android.widget.EditText editText_sms
        , androidx.constraintlayout.widget.Guideline guideline_begin
        , androidx.constraintlayout.widget.Guideline guideline_end
        , android.widget.TextView textView_hint
        , com.belrivel.common.view.CustomTitle title
        , android.widget.TextView status
        , android.widget.TextView textView_title
        , android.view.View view
    ) {
        super(bindingComponent, root_, localFieldCount);
        // The button_submit argument is stored under the name button5.
        this.button5 = button_submit;
        this.getCodeButton = button_getCode;
        this.phoneEdit = editText_phone;
        this.smsEdit = editText_sms;
        this.statusText = status;
    }
    public abstract void setActivity(com.belrivel.member.user.ui.changePhone.ChangePhoneActivity activity);

    public abstract void setViewModel(com.belrivel.member.user.ui.changePhone.ChangePhoneViewModel viewModel);

}
