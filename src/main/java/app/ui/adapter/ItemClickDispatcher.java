/*
 * Static target of ItemClickListener's default methods, so an item callback left unoverridden does
 * nothing.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickDispatcher {

    public static void invokeItemClick(BaseDataAdapter.ItemClickListener listener,
                                       RecyclerView.Adapter adapter, Object item, int position) {
        // Intentionally empty.
    }
}
