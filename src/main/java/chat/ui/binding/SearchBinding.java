/*
 * Declares the view handles of the search screen layout (tag flow layout, search icon, result
 * list, refresh layout, title bar, empty text) and its two variables, a SearchViewModel and a
 * SearchActivity. SearchBindingImpl supplies the views from its binding array and implements the
 * setters, which record dirty bits and schedule a rebind.
 */
package chat.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.chat.ui.search.SearchActivity;
import com.belrivel.member.chat.ui.search.SearchViewModel;
import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SearchBinding extends ViewDataBinding {

    public final FlowLayout tagLayout;
    public final ImageView searchIcon;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final CustomTitle titleBar;
    public final TextView emptyText;

    /**
     * Writing these fields directly skips the setters, so no dirty bit is set and nothing is
     * re-applied to the views.
     */
    public SearchViewModel viewModel;
    public SearchActivity activity;

    public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount, FlowLayout tagLayout, ImageView searchIcon, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, CustomTitle titleBar, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagLayout = tagLayout;
        this.searchIcon = searchIcon;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(SearchViewModel viewModel);

    public abstract void setActivity(SearchActivity activity);

}
