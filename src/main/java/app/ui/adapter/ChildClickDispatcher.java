/*
 * Static target of ItemChildClickListener's default methods, so a child callback left unoverridden
 * does nothing.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChildClickDispatcher {

    public static void invokeChildClick(BaseDataAdapter.ItemChildClickListener listener,
                                        RecyclerView.Adapter adapter, View view, Object item, int position) {
        // Intentionally empty.
    }
}
