/*
 * Backs a popup list of sort options. Each row shows the option's title, and only a selected
 * option shows the check image. The title's selected state follows the option.
 */
package app.mall.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.search.sort.SortOption;
import mall.module.LayoutIds;
import mall.module.ViewIds;

import java.util.List;

public class PopupItemAdapter extends BaseAdapter {

    public List<SortOption> items;
    public Context context;

    public PopupItemAdapter(Context context, List<SortOption> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated once and then reused; inflating with no parent means the root's
            // layout params from the XML are not applied.
            convertView = LayoutInflater.from(context).inflate(LayoutIds.popup_item,null);
        }
        TextView textView = convertView.findViewById(ViewIds.tv_title);
        ImageView imageView = convertView.findViewById(ViewIds.iv_select);
        textView.setText(items.get(position).title);
        // The image is hidden first because a recycled row may still show it from an earlier
        // selected option.
        imageView.setVisibility(View.GONE);
        textView.setSelected(items.get(position).selected);
        if (items.get(position).selected)
            imageView.setVisibility(View.VISIBLE);
        return convertView;
    }

}
