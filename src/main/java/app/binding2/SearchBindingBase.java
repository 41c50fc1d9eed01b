/*
 * Abstract search binding that keeps the view model and the non-null search edit field. Subclasses
 * pass their observed-field count and the edit view up to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.view.ClearEditText;
import com.belrivel.member.news.search.SearchViewModel;

public abstract  class SearchBindingBase  extends ViewDataBinding {

    public SearchBindingBase(Object bindingComponent, View root, int localFieldCount,
                                ClearEditText searchEdit){
        super(bindingComponent, root, localFieldCount);
        this.searchEdit = searchEdit;
    }

    @Nullable
    public SearchViewModel viewModel;
    @NonNull
    public final ClearEditText searchEdit;


    /**
     * SearchBinding2 implements this by storing the model, marking 0x2 and requesting a rebind.
     */
    public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
