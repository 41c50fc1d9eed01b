/*
 * Binds divider rows from strings, tinting the line view when the string is a colour.
 */
package app.mall.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import mall.module.LayoutIds;
import mall.module.ViewIds;

import java.util.List;

public class MallLineAdapter extends BaseItemAdapter<String> {


    public MallLineAdapter(List<String> data) {
        super(LayoutIds.mall_line, data);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, String data) {
        super.bindData(holder, data);
        if (!TextUtils.isEmpty(data)){
            // Only values with a "#" prefix, such as "#DAF2EE", recolour the line; other non-empty
            // strings keep the layout's own background.
            if (data.startsWith("#")){
                holder.getView(ViewIds.line).setBackgroundColor(Color.parseColor(data));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1110;
    }
}
