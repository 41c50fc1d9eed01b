/*
 * List adapter that binds forum posts into rows: author avatar and name, date, topic, text, view,
 * comment and like counts, plus up to three image thumbnails loaded at 80dp.
 */
package com.belrivel.member.chat.ui.chat;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.ForumInfoResult;
import app.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.belrivel.member.chat.R;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<ForumInfoResult.ForumBean, BaseViewHolder> {

    /**
     * Thumbnail target size in pixels, converted once from 80dp in the constructor.
     */
    private int imageSize;

    protected ArticleAdapter() {
        super(0);
        imageSize = SizeUtils.dp2px(80.0F);
    }

    /**
     * Fills every view of the row for one post. Counts are concatenated with an empty string
     * because TextView.setText(int) would read a plain int as a string resource id.
     */
    protected void bindArticle(BaseViewHolder helper, ForumInfoResult.ForumBean item) {
        ((SimpleDraweeView) helper.getView(R.id.sdv_img)).setImageURI(item.memberImg);
        ((TextView) helper.getView(R.id.tv_name)).setText(item.memberName);
        ((TextView) helper.getView(R.id.tv_date)).setText(item.createdDate);
        ((TextView) helper.getView(R.id.tv_topic)).setText(item.plateName);
        ((TextView) helper.getView(R.id.tv_content)).setText(item.content);
        ((TextView) helper.getView(R.id.tv_view)).setText(item.readCount + "");
        ((TextView) helper.getView(R.id.tv_comment)).setText(item.replyCount + "");
        ((TextView) helper.getView(R.id.tv_up)).setText(item.praiseCount + "");

        List<String> urls = item.imgList;
        // With no images, all three slots are GONE and take no space; otherwise unused slots
        // become INVISIBLE so the filled ones keep their positions.
        if (urls == null || urls.size() == 0) {
            helper.getView(R.id.sdv_img1).setVisibility(View.GONE);
            helper.getView(R.id.sdv_img2).setVisibility(View.GONE);
            helper.getView(R.id.sdv_img3).setVisibility(View.GONE);
        } else {
            ImageUtils.loadImage((SimpleDraweeView) helper.getView(R.id.sdv_img1), Uri.parse(urls.get(0)), imageSize);
            helper.getView(R.id.sdv_img1).setVisibility(View.VISIBLE);
            helper.getView(R.id.sdv_img2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.sdv_img3).setVisibility(View.INVISIBLE);

            // For example, two urls show slots 1 and 2 and leave slot 3 invisible; any urls beyond
            // the third are ignored.
            if (urls.size() > 1) {
                ImageUtils.loadImage((SimpleDraweeView) helper.getView(R.id.sdv_img2), Uri.parse(urls.get(1)), imageSize);
                helper.getView(R.id.sdv_img2).setVisibility(View.VISIBLE);
            }

            if (urls.size() > 2) {
                ImageUtils.loadImage((SimpleDraweeView) helper.getView(R.id.sdv_img3), Uri.parse(urls.get(2)), imageSize);
                helper.getView(R.id.sdv_img3).setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumInfoResult.ForumBean item) {
        bindArticle(helper, item);
    }
}
