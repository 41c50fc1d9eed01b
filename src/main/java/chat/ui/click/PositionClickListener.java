/*
 * A View.OnClickListener that tags each click with a fixed integer and forwards it, with the view,
 * to a callback, so one callback can tell several clickable views apart.
 */
package chat.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
  public interface ClickCallback {
    void onItemClick(int position, View view);
  }

  public final ClickCallback listener;
  public final int position;

  public PositionClickListener(ClickCallback listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override public void onClick(View v) {
    listener.onItemClick(position, v);
  }
}
