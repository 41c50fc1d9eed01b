/*
 * Declares the single edit-text handle and the SearchViewModel variable for the search input
 * layout; SearchInputBindingImpl implements the setter and the two-way text binding.
 */
package chat.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.view.ClearEditText;
import com.belrivel.member.chat.ui.search.SearchViewModel;

public abstract class SearchInputBinding extends ViewDataBinding {

    public final ClearEditText editText;

    public SearchViewModel viewModel;

    public SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount, ClearEditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    public abstract void setViewModel(SearchViewModel viewModel);

}
