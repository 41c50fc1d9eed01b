/*
 * Abstract binding base that keeps one TextView and a mutable SearchSuggest field;
 * SearchSuggestBinding fills the field in setSuggest and writes its name to the view.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.SearchSuggest;

public abstract class SuggestBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameView;
    public SearchSuggest suggest;

    public SuggestBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
    }

}
