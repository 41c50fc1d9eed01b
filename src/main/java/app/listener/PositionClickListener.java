/*
 * Click listener that passes the clicked view and a position fixed at construction to an
 * ItemClickCallback, so one callback can serve many list items.
 */
package app.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface ItemClickCallback{
        void onItemClick(int position, View view);
    }

    public final ItemClickCallback callback;
    public final int position;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // callback must be non-null; the position is the one captured when the listener was built.
        callback.onItemClick(position, v);
    }
}
