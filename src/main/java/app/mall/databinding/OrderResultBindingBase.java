/*
 * Holds the two action buttons of an order result layout and the OrderResultActivity they belong
 * to. It also declares setActivity and setResultInfo, through which a subclass binds the activity
 * and an AppViewModel. Of the eleven views the constructor takes, only leftButton and rightButton
 * are kept.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.mall.ui.orderResult.OrderResultActivity;

import app.core.viewmodel.AppViewModel;

public abstract class OrderResultBindingBase extends ViewDataBinding {
    public final SuperButton leftButton;
    public final SuperButton rightButton;

    /**
     * Not assigned by the constructor, so it is null until set.
     */
    public OrderResultActivity activity;

    public OrderResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount, SuperButton leftButton, SuperButton rightButton, ImageView resultImage, SuperTextView resultTitle, SuperTextView resultCost, SuperTextView resultText, CustomTitle titleBar, TextView costName, TextView cost, TextView costStatus, View line) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public abstract void setActivity(OrderResultActivity activity);

    /**
     * This class has no field for the AppViewModel passed here, so a subclass has to hold it
     * itself.
     */
    public abstract void setResultInfo(AppViewModel resultInfo);

}
