/*
 * Builds the whole menu in create: one TextView per Item, in list order, inside a vertical
 * LinearLayout that becomes the window's content. The listener can be set after create, because
 * each row reads it only when tapped.
 */
package com.belrivel.member.chat.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A drop-down menu of icon-and-text rows. A tap on a row reports its position, then the menu
 * closes.
 */
public class MenuPopupWindow extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class Item {
        /**
         * Resource ids: text goes to setText(int), and icon becomes the left drawable, where 0
         * leaves the row without an icon.
         */
        public final int icon, text;

        public Item(int icon, int text) {
            this.icon = icon;
            this.text = text;
        }
    }

    private OnItemClickListener listener;

    private MenuPopupWindow(LinearLayout content) {
        // The last argument makes the window focusable, so it takes key events such as back.
        super(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With a background set, a touch outside the window closes it.
        setOutsideTouchable(true);
    }

    public static MenuPopupWindow create(Activity activity, List<Item> items) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        MenuPopupWindow menu = new MenuPopupWindow(content);
        // 12dp in pixels; at density 2 a row gets 24px of padding and 48px on the right, which
        // leaves room after the text.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            TextView row = new TextView(activity);
            row.setText(items.get(i).text);
            row.setCompoundDrawablesWithIntrinsicBounds(items.get(i).icon, 0, 0, 0);
            row.setCompoundDrawablePadding(padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding * 2, padding);
            // A copy of i, since the lambda can capture only an effectively final value.
            int position = i;
            row.setOnClickListener(v -> {
                // Without a listener, a tap still closes the menu.
                if (menu.listener != null) menu.listener.onItemClick(position);
                menu.dismiss();
            });
            content.addView(row);
        }
        return menu;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
