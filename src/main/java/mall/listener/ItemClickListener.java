/*
 * Wraps a callback and a fixed position. Each click calls onItemClick with that position and the
 * clicked view, so one callback can serve many positions.
 */
package mall.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    public final int position;

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
