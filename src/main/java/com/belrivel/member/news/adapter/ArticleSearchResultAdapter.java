/*
 * Binds article beans for search results. convert hands each item to bindArticle, which sets the
 * title and subtitle and loads the cover only when articleImg is non-empty. The caller supplies
 * the row layout and the starting list.
 */
package com.belrivel.member.news.adapter;

import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.member.news.R;

import java.util.List;

public class ArticleSearchResultAdapter extends BaseQuickAdapter<ArticleListResult.ArticleBean, BaseViewHolder> {

    protected void bindArticle (BaseViewHolder h, ArticleListResult.ArticleBean article){

        h.setText(R.id.tv_title, article.articleTitle)
                .setText(R.id.tv_content, article.articleViceTitle);

        // When the URL is empty, no setImageURI call is made, so the image view keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(article.articleImg)) {
            ((SimpleDraweeView) h.getView(R.id.simpleDraweeView))
                    .setImageURI(Uri.parse(article.articleImg));
        }
    }

    public ArticleSearchResultAdapter(int layoutResId, List<ArticleListResult.ArticleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListResult.ArticleBean item) {
        bindArticle(helper, item);
    }
}
