/*
 * Abstract binding for the add-address form. It exposes the name, phone, postal code, address and
 * detail inputs, the default switch, the area label and the title bar as final fields. It also
 * holds view model and activity variables, whose setters subclasses implement. The remark input
 * and the two guidelines passed to the constructor are not kept.
 */
package app.databinding4;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.user.ui.address.AddAddressActivity;
import com.belrivel.member.user.ui.address.AddAddressViewModel;

public abstract class AddAddressActivityBinding extends ViewDataBinding {

    public final TextView tvArea;
    public final CustomTitle titleBar;
    public final Switch switchDefault;
    public final EditText etName;
    public final EditText etPhone;
    public final EditText etPostalCode;
    public final EditText etAddress;
    public final EditText etDetail;

    /**
     * Both variables are null until a subclass setter assigns them.
     */
    public AddAddressViewModel viewModel;
    public AddAddressActivity activity;

    /**
     * Each argument must be the widget inflated for its id. _localFieldCount tells ViewDataBinding
     * how many observable fields the subclass tracks.
     */
    public AddAddressActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Switch switchDefault, EditText etName, EditText etPhone,
                                        EditText etPostalCode, EditText etAddress, EditText etRemark,
                                        EditText etDetail, TextView tvArea, Guideline guidelineStart,
                                        Guideline guidelineEnd, CustomTitle titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchDefault = switchDefault;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etPostalCode = etPostalCode;
        this.etAddress = etAddress;
        this.etDetail = etDetail;
        this.tvArea = tvArea;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(AddAddressViewModel viewModel);

    public abstract void setActivity(AddAddressActivity activity);
}
