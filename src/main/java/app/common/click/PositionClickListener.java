/*
 * Forwards a view's clicks to a callback together with the position fixed when the listener was
 * built, so one callback can serve many rows.
 */
package app.common.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final ItemClickCallback callback;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }


    public interface ItemClickCallback {
        void onItemClick(int position, View v);
    }
}
