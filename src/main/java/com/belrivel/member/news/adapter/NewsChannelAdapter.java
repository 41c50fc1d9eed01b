/*
 * Binds channel beans into rows. convert hands each item to bindChannel, which sets the name,
 * description and article count, loads the channel image when its URL is non-empty, and hides the
 * divider under the last row. The caller supplies the row layout and the starting list.
 */
package com.belrivel.member.news.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.NewsChannelResult;
import com.belrivel.member.news.R;

import java.util.List;

public class NewsChannelAdapter extends BaseQuickAdapter<NewsChannelResult.DatasBean, BaseViewHolder> {

    protected void bindChannel(BaseViewHolder h, NewsChannelResult.DatasBean channel){

        h.setText(R.id.tv_title, channel.getBlockName())
                .setText(R.id.tv_content, channel.getBlockDesc())
                .setText(R.id.tv_article_number, channel.getArticleNumber());

        // With an empty image URL no setImageURI call is made, so the view keeps its earlier
        // image.
        if (!TextUtils.isEmpty(channel.getBlockImg())) {
            ((SimpleDraweeView) h.getView(R.id.sdv_img))
                    .setImageURI(Uri.parse(channel.getBlockImg()));
        }

        View divider = h.getView(R.id.divider);
        // Reference comparison with the last element of the data list, so only that row's divider
        // is INVISIBLE and keeps its space.
        if(getData().get(getData().size() - 1) == channel){
            divider.setVisibility(View.INVISIBLE);
        }else{
            divider.setVisibility(View.VISIBLE);
        }

    }

    public NewsChannelAdapter(int layoutResId, List<NewsChannelResult.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsChannelResult.DatasBean item) {
        bindChannel(helper, item);
    }
}
