/*
 * Adapter for forum posts with two row layouts. A post with exactly one image uses the big-image
 * layout, and any other post uses the regular layout with up to three thumbnails. The constructor
 * registers a delegate that picks the type for each item, and binding reads that type back from
 * the view holder.
 */
package com.belrivel.member.chat.ui.chat;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.UserModule;
import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.common.utils.ImageLoader2;
import com.belrivel.member.chat.R;

import java.util.List;

public class ArticleMultiAdapter extends BaseQuickAdapter<ForumInfoResult.Data, BaseViewHolder> {
    /**
     * Row type ids registered with the delegate: 1 maps to item_chat_article and 2 maps to
     * item_chat_article_big_img.
     */
    private final int itemTypeText = 1;
    private final int itemTypeBigImg = 2;

    private int imageSize;

    public ArticleMultiAdapter(List<ForumInfoResult.Data> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<ForumInfoResult.Data>() {
            @Override
            protected int getItemType(ForumInfoResult.Data entity) {
                return resolveItemType(entity);
            }

            protected int resolveItemType(ForumInfoResult.Data entity) {
                // Only a non-null list of size exactly 1 selects the big-image layout; null,
                // empty, or two or more images fall through to the text layout.
                if (entity.imgList != null && entity.imgList.size() == 1) {
                    return itemTypeBigImg;
                }
                return itemTypeText;
            }
        });
        getMultiTypeDelegate().registerItemType(itemTypeBigImg, R.layout.item_chat_article_big_img)
                .registerItemType(itemTypeText, R.layout.item_chat_article);
        imageSize = com.blankj.utilcode.util.a_2.a(80.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumInfoResult.Data item) {
        bindArticle(helper, item);
    }

    /**
     * An empty or null memberImg falls back to the default avatar supplied by UserModule. Counts
     * are turned into strings so setText does not read them as resource ids.
     */
    protected void bindArticle(BaseViewHolder helper, ForumInfoResult.Data item) {
        ((SimpleDraweeView) helper.getView(R.id.sdv_img)).setImageURI(TextUtils.isEmpty(item.memberImg) ? ImageLoader2.toUri(((UserModule) com.alibaba.android.arouter.d.a_2.a().a(UserModule.class)).getDefaultAvatar()) : Uri.parse(item.memberImg));
        ((TextView) helper.getView(R.id.tv_name)).setText(item.memberName);
        ((TextView) helper.getView(R.id.tv_date)).setText(item.createdDate);
        ((TextView) helper.getView(R.id.tv_topic)).setText(item.plateName);
        ((TextView) helper.getView(R.id.tv_content)).setText(item.content);
        ((TextView) helper.getView(R.id.tv_view)).setText(item.readCount + "");
        ((TextView) helper.getView(R.id.tv_comment)).setText(item.replyCount + "");
        ((TextView) helper.getView(R.id.tv_up)).setText(item.praiseCount + "");

        // This relies on the delegate's rule: the big-image type is chosen only when imgList has
        // exactly one entry, so get(0) is present here.
        if (helper.getItemViewType() == itemTypeBigImg) {
            helper.getView(R.id.sdv_img1).setVisibility(View.VISIBLE);
            ImageLoader2.loadResized((SimpleDraweeView) helper.getView(R.id.sdv_img1), Uri.parse(item.imgList.get(0)), imageSize);
        } else {
            List<String> urls = item.imgList;
            // A single image never reaches the text layout, so a filled list here has at least two
            // urls; for example, three urls fill all slots, and five still show only the first
            // three.
            if (urls == null || urls.size() == 0) {
                helper.getView(R.id.sdv_img1).setVisibility(View.GONE);
                helper.getView(R.id.sdv_img2).setVisibility(View.GONE);
                helper.getView(R.id.sdv_img3).setVisibility(View.GONE);
            } else {
                ImageLoader2.loadResized((SimpleDraweeView) helper.getView(R.id.sdv_img1), Uri.parse(urls.get(0)), imageSize);
                helper.getView(R.id.sdv_img1).setVisibility(View.VISIBLE);
                // Unused slots are INVISIBLE rather than GONE so that the shown thumbnails keep
                // their places.
                helper.getView(R.id.sdv_img2).setVisibility(View.INVISIBLE);
                helper.getView(R.id.sdv_img3).setVisibility(View.INVISIBLE);

                if (urls.size() > 1) {
                    ImageLoader2.loadResized((SimpleDraweeView) helper.getView(R.id.sdv_img2), Uri.parse(urls.get(1)), imageSize);
                    helper.getView(R.id.sdv_img2).setVisibility(View.VISIBLE);
                }

                if (urls.size() > 2) {
                    ImageLoader2.loadResized((SimpleDraweeView) helper.getView(R.id.sdv_img3), Uri.parse(urls.get(2)), imageSize);
                    helper.getView(R.id.sdv_img3).setVisibility(View.VISIBLE);
                }

            }
        }
    }
}
