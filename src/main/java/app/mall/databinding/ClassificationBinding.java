/*
 * Declares the base binding for the classification screen. It keeps the two recycler views and the
 * title bar handed in by the generated subclass, plus the view model and activity that the
 * abstract setters store and that executeBindings reads.
 */
package app.mall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.mall.ui.classification.ClassificationActivity;
import com.belrivel.member.mall.ui.classification.ClassificationViewModle;

public abstract class ClassificationBinding  extends ViewDataBinding {

    public ClassificationViewModle viewModel;

    public ClassificationActivity activity;

    public final RecyclerView rvOne;

    public final RecyclerView rvTwo;

    public final CustomTitle titleBar;

    public ClassificationBinding(Object bindingComponent, View root, int localFieldCount,
                                   RecyclerView rvOne, RecyclerView rvTwo, CustomTitle titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.rvOne = rvOne;
        this.rvTwo = rvTwo;
        this.titleBar = titleBar;
    }

    /**
     * Implementations store the model and mark it dirty, so its categories list is rebound.
     */
    public abstract void setViewModel(ClassificationViewModle viewModel);

    public abstract void setActivity(ClassificationActivity activity);
}
