/*
 * Abstract data-binding base for the order detail screen. It keeps the two action buttons, the
 * recommendation list and the title bar handed in by the subclass constructor, and declares the
 * setters through which the subclass's setVariable() delivers the view model and the activity.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.mall.view.LikeRecycleView;

public abstract class AbstractOrderDetailActivityBinding extends ViewDataBinding {

    public final com.allen.library.SuperButton primaryButton;
    public final com.allen.library.SuperButton secondaryButton;
    public final LikeRecycleView likeRecycleView;
    public final CustomTitle titleBar;
    /**
     * Holds the view model that the concrete binding reads in executeBindings(); setViewModel()
     * replaces it.
     */
    public com.belrivel.member.mall.ui.orderDetail.OrderDetailViewModel mViewModel;

    public AbstractOrderDetailActivityBinding(Object _bindingComponent,
        View _root, int _localFieldCount,
        com.allen.library.SuperButton primaryButton,
        com.allen.library.SuperButton secondaryButton,
        LinearLayout bottomActionBar,
        LikeRecycleView likeRecycleView,
        CustomTitle titleBar
      ) {
          super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.likeRecycleView = likeRecycleView;
    this.titleBar = titleBar;
          }

    /**
     * The concrete binding routes BR.model here from setVariable(); its version stores the model
     * and raises dirty bit 0x4, so both the button block and the count block rerun.
     */
    public abstract void setViewModel(com.belrivel.member.mall.ui.orderDetail.OrderDetailViewModel ViewModel);

    public abstract void setActivity(com.belrivel.member.mall.ui.orderDetail.OrderDetailActivity Activity);

}
