/*
 * Shows a drop-down list of two sort orders and reports a changed choice to a listener.
 * createPopupWindow inflates the layout, and bindViews fills the list from loadSortItems and makes
 * this object the click handler. A click marks only the tapped SortOption as selected, calls the
 * listener if that option was not already selected, refreshes the adapter and dismisses the
 * window. The one shared instance keeps items, adapter and listener between uses.
 */
package app.search.sort;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import mall.module.LayoutIds;
import mall.module.ViewIds;
import app.mall.widget.PopupItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SortPopup implements AdapterView.OnItemClickListener {
    /**
     * Created on the first getInstance call and reused afterwards, so the last window, adapter and
     * listener set stay on it.
     */
    public static SortPopup instance;
    public final String[] sortNames = {"综合排序", "新品优先"};
    public PopupWindow popupWindow;
    public PopupItemAdapter adapter;
    public List<SortOption> items = new ArrayList<>();
    public OnSortSelectListener selectListener;

    public static SortPopup getInstance() {
        if (instance == null) {
            instance = new SortPopup();
        }

        return instance;
    }

    public PopupWindow createPopupWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.popup_window_search, null);
        bindViews(view, context);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; true makes the window
        // focusable.
        popupWindow = new PopupWindow(view, -1, -2, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return popupWindow;
    }

    public List<SortOption> loadSortItems() {
        // Clearing first keeps the list at two entries when the window is rebuilt. Entry 0 starts
        // selected, so each rebuild resets the choice to the first order.
        this.items.clear();
        for (int index = 0; index < sortNames.length; index++) {
            SortOption item = new SortOption();
            item.title = sortNames[index];
            if (index == 0) {
                item.selected = true;
            }
            this.items.add(item);
        }
        return this.items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener fires only when the choice changes; tapping the already selected entry just
        // dismisses. selectListener must be set before any click, and adapter exists only after
        // createPopupWindow has run.
        for (int index = 0; index < items.size(); index++) {
            if (index == position) {
                if (!items.get(index).selected) {
                    selectListener.onSortSelected(index);
                }
                items.get(index).selected = true;
            } else {
                items.get(index).selected = false;
            }
        }
        adapter.notifyDataSetChanged();
        dismiss();
    }

    public void bindViews(View view, Context context) {
        ListView lvContent = view.findViewById(ViewIds.lv_content);

        // A tap on the view with id view closes the popup without changing the choice.
        view.findViewById(ViewIds.view).setOnClickListener(v -> dismiss());

        adapter = new PopupItemAdapter(context, loadSortItems());
        lvContent.setAdapter(adapter);
        lvContent.setOnItemClickListener(this);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public SortPopup setSelectListener(OnSortSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public interface OnSortSelectListener {
        void onSortSelected(int index);
    }
}
