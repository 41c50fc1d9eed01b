package com.belrivel.member.ui.messagecenter;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.a_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.GetMessagesResult;
import com.belrivel.member.R;

import java.util.List;

/**
 * Binds one message row: a type icon, the title, a trimmed date, the content, an unread dot, and a
 * top margin that depends on the row's position.
 */
public class MessageAdapter extends BaseQuickAdapter<GetMessagesResult.DatasBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId, List<GetMessagesResult.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMessagesResult.DatasBean item) {
        convertItem(helper, item);
    }

    protected void convertItem(final BaseViewHolder helper, final GetMessagesResult.DatasBean item) {
        // Type codes are compared as strings. "1" to "4" each get their own icon, and any other
        // value falls back to the system icon.
        switch (item.getType()){
            case "1":
                ((SimpleDraweeView)helper.getView(R.id.sdv_img)).setActualImageResource(R.drawable.icon_message_broadcast);
                break;
            case "2":
                ((SimpleDraweeView)helper.getView(R.id.sdv_img)).setActualImageResource(R.drawable.icon_message_gift);
                break;
            case "3":
                ((SimpleDraweeView)helper.getView(R.id.sdv_img)).setActualImageResource(R.drawable.icon_message_warning);
                break;
            case "4":
                ((SimpleDraweeView)helper.getView(R.id.sdv_img)).setActualImageResource(R.drawable.icon_message_bell);
                break;
            default:
                ((SimpleDraweeView)helper.getView(R.id.sdv_img)).setActualImageResource(R.drawable.icon_message_system);
                break;
        }
        helper.setText(R.id.title_tv,item.getTypeName());
        String createdDate = item.getLastModifiedDate();
        // Only the first 16 characters of the date are shown, so a 19-character value loses its
        // last 3. A null value, or one shorter than 16 characters, is not written.
        if (createdDate != null&&createdDate.length()>=16) {
            helper.setText(R.id.date_tv,createdDate.substring(0,16));
        }
        helper.setText(R.id.content_tv,item.getContent());

        // Status 0 shows the dot. Any other status hides it with INVISIBLE, so the dot keeps its
        // space in the layout.
        switch (item.getContentStatus()){

            case 0:
                //未读
                helper.getView(R.id.red_point_iv).setVisibility(View.VISIBLE);
                break;
            default:
                //已读
               helper.getView(R.id.red_point_iv).setVisibility(View.INVISIBLE);

                break;
        }

        ViewGroup.MarginLayoutParams lp;
        // The first item in the data list gets a larger top margin than the others. Both branches
        // set the margin because row views are reused across positions. The cast requires the
        // row's layout params to be MarginLayoutParams.
        if (getData().indexOf(item) == 0) {
            lp = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
            lp.topMargin = a_2.a(10.0F);
            helper.itemView.setLayoutParams(lp);
        } else {
            lp = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
            lp.topMargin =a_2.a(5.0F);
            helper.itemView.setLayoutParams(lp);
        }

    }
}
