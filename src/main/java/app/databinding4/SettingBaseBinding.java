/*
 * Declares the fields shared by settings-screen bindings. Subclasses set the view model and
 * activity variables through two abstract setters, and ten text views are kept as fields.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrivel.member.user.ui.setting.SettingActivity;
import com.belrivel.member.user.ui.setting.SettingViewModel;

public abstract class SettingBaseBinding extends ViewDataBinding {
    /**
     * Non-final so a subclass setter can assign it. Nothing in this class sets it or mActivity, so
     * both stay null until a setter runs.
     */
    public SettingViewModel mViewModel;
    public SettingActivity mActivity;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView7;
    public final android.widget.TextView textView8;
    public final android.widget.TextView textView9;
    public final android.widget.TextView textView10;
    public final android.widget.TextView textView11;
    /**
     * title, view2 and view3 are received but not stored, so no field here refers to them. Only
     * textView2 to textView11 become fields, and the base class is given just the component, root
     * and slot count.
     */
    public SettingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.belrivel.common.view.CustomTitle title
        , android.view.View view2
        , android.view.View view3
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        , android.widget.TextView textView6
        , android.widget.TextView textView7
        , android.widget.TextView textView8
        , android.widget.TextView textView9
        , android.widget.TextView textView10
        , android.widget.TextView textView11
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
    }
    public abstract void setViewModel(SettingViewModel ViewModel);
    public abstract void setActivity(SettingActivity Activity);

}
