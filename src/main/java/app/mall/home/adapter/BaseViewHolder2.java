/*
 * Wraps one row's item view, finding child views by id and caching them, with chainable setters
 * that put a colour, background resource or text on a child by id.
 */
package app.mall.home.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public final SparseArray<View> views = new SparseArray<>();
    public Set<Integer> childClickViewIds = new LinkedHashSet<>();
    public Set<Integer> childLongClickViewIds = new LinkedHashSet<>();
    public Set<Integer> childTouchViewIds = new HashSet<>();

    public BaseViewHolder2(View view) {
        super(view);
    }

    public <T extends View> T getView(int viewId) {

        // A stored null reads back as absent, so an id missing from the layout is searched again
        // on every call. The cast to T is unchecked and fails at the caller if the view is of
        // another type.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Returns this so calls can chain; the adapter passed in is not kept.
     */
    public BaseViewHolder2 setAdapter(BaseRecyclerAdapter adapter) {
        return this;
    }

    public BaseViewHolder2 setBackgroundColor(@IdRes int viewId, int backgroundColor) {
        getView(viewId).setBackgroundColor(backgroundColor);
        return this;
    }

    public BaseViewHolder2 setBackgroundRes(@IdRes int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder2 setText(@IdRes int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }


}
