/*
 * Binds article beans into list rows. convert hands each item to bindArticle, which sets the
 * title, subtitle and a compact like count, cuts the modification date to its first ten
 * characters, loads the cover when a URL exists, and hides the divider under the last row. The
 * constructor passes 0 to the base adapter as the layout id.
 */
package com.belrivel.member.news.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.member.news.R;

import java.util.Locale;

public class ArticleListAdapter extends BaseQuickAdapter<ArticleListResult.ArticleBean, BaseViewHolder> {

    /**
     * Counts below 10000 print as they are, so 9999 gives "9999"; larger ones print in units of
     * ten thousand with one decimal, so 12345 gives 1.2345 and then "1.2w". Locale.CHINA fixes the
     * decimal point.
     */
    private String formatCount(int count){
        if(count < 10000){
            return String.valueOf(count);
        }else{
            return String.format(Locale.CHINA, "%.1fw", ((float)count)/10000f);
        }
    }

    protected void bindArticle(BaseViewHolder h, ArticleListResult.ArticleBean article){
        h.setText(R.id.tv_title, article.articleTitle)
                .setText(R.id.tv_content, article.articleViceTitle)
                .setText(R.id.tv_like_number, formatCount(article.fabulousNumber));

        String lastModifiedDate = article.lastModifiedDate;
        // Dates that are null or shorter than ten characters leave the date view untouched; longer
        // ones keep only the first ten characters.
        if(lastModifiedDate != null && lastModifiedDate.length() >= 10){
            ((TextView)h.getView(R.id.tv_date)).setText(lastModifiedDate.substring(0, 10));
        }

        if (!TextUtils.isEmpty(article.articleImg)) {
            ((SimpleDraweeView) h.getView(R.id.sdv_img))
                    .setImageURI(Uri.parse(article.articleImg));
        }

        View divider = h.getView(R.id.divider);
        // Compares by reference with the last element of the data list, so only that row's divider
        // turns INVISIBLE, which keeps its space in the layout.
        if(getData().get(getData().size() - 1) == article){
            divider.setVisibility(View.INVISIBLE);
        }else{
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListResult.ArticleBean item) {
        bindArticle(helper, item);
    }

    protected ArticleListAdapter() {
        super(0);
    }
}
