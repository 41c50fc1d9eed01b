/*
 * Gives direct access to the search input field of a search bar layout and holds the
 * SearchViewModel it binds to. The view model is null after construction, and a subclass
 * implements setViewModel to supply it.
 */
package app.mall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.view.ClearEditText;
import com.belrivel.member.mall.ui.search.SearchViewModel;

public abstract class SearchBarBinding extends ViewDataBinding {
  public final ClearEditText searchInput;

  public SearchViewModel viewModel;

  public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
  }

  public abstract void setViewModel(SearchViewModel viewModel);
}
