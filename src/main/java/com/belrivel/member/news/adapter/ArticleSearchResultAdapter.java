package com.belrivel.member.news.adapter;

import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.member.news.R;

import java.util.List;

/**
 * Binds the title, subtitle and optional image of each search result into the layout given by the
 * caller.
 */
public class ArticleSearchResultAdapter extends BaseQuickAdapter<ArticleListResult.DatasBean, BaseViewHolder> {

    protected void bindArticle (BaseViewHolder h, ArticleListResult.DatasBean article){

        h.setText(R.id.tv_title, article.getArticleTitle())
                .setText(R.id.tv_content, article.getArticleViceTitle());

        // A null or empty image skips setImageURI, leaving the drawee as it was.
        if (!TextUtils.isEmpty(article.getArticleImg())) {
            ((SimpleDraweeView) h.getView(R.id.simpleDraweeView))
                    .setImageURI(Uri.parse(article.getArticleImg()));
        }
    }

    public ArticleSearchResultAdapter(int layoutResId, List<ArticleListResult.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListResult.DatasBean item) {
        bindArticle(helper, item);
    }
}
