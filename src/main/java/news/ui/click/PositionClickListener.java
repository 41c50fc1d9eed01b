/*
 * Adapts a View click into a position-aware callback: each listener instance captures one fixed
 * position and forwards it, together with the clicked view, to the ItemClickCallback it was built
 * with.
 */
package news.ui.click;

import android.view.View;

/**
 * 如何把位置参数传递给界面点击处理逻辑？
 * 如果点击事件的位置可变，而绑定在 View 的点击回调不能改变，此时就需要 Position 附加其中呐。
 */
public final class PositionClickListener implements View.OnClickListener {

    public final ItemClickCallback callback;
    /**
     * Fixed at construction, so a view that is rebound to another position needs a new listener to
     * report the new position.
     */
    public final int position;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }


    public interface ItemClickCallback {
        /**
         * 界面点击回调
         *
         * @param position 位置
         * @param view     view
         */
        void onItemClick(int position, View view);
    }


}
