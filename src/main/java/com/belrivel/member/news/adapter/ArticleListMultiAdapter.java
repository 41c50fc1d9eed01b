/*
 * Binds article beans into four row layouts chosen per item: a large cover, text only, one
 * thumbnail, or two or three thumbnails. The delegate set up in the constructor picks a type from
 * articleImg and articleImgList, and each type is registered with its own item layout. bindArticle
 * fills the text fields shared by all types, then switches on the holder's view type to load the
 * images for that type. Thumbnails go through ImageUtils with a size of 80dp in pixels, computed
 * once.
 */
package com.belrivel.member.news.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.ArticleListResult;
import app.util.ImageUtils;
import com.belrivel.member.news.R;

import java.util.List;
import java.util.Locale;

public class ArticleListMultiAdapter extends BaseQuickAdapter<ArticleListResult.ArticleBean, BaseViewHolder> {

    // 没有图
    private final int typeText = 1;
    // 大图
    private final int typeBig = 2;
    // 单张小图
    private final int typeOne = 3;
    // 多图(2张以上)
    private final int typeMul = 4;

    /**
     * Holds 80dp in pixels; dp2px depends on screen density, so it is worked out once here and not
     * on every bind.
     */
    private int thumbSize;

    public ArticleListMultiAdapter(List<ArticleListResult.ArticleBean> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<ArticleListResult.ArticleBean>() {
            @Override
            protected int getItemType(ArticleListResult.ArticleBean article) {
                // articleImg takes priority: an item with a cover URL and three list images is
                // typeBig. Otherwise a null or empty list gives typeText, a single image gives
                // typeOne, and two or more give typeMul.
                if(!TextUtils.isEmpty(article.articleImg)){
                    return typeBig;
                }else if(article.articleImgList == null || article.articleImgList.size() == 0){
                    return typeText;
                }else if(article.articleImgList.size() == 1){
                    return typeOne;
                }else{
                    return typeMul;
                }
            }
        });

        // Every type that getItemType can return is registered here, so each type has a layout to
        // inflate.
        getMultiTypeDelegate().registerItemType(typeBig, R.layout.item_article_list_big)
                .registerItemType(typeText, R.layout.item_article_list_text)
                .registerItemType(typeOne, R.layout.item_article_list_one)
                .registerItemType(typeMul, R.layout.item_article_list_mul)
        ;
        // thumbSize is computed once here and passed to every ImageUtils.loadImage call.
        thumbSize = SizeUtils.dp2px(80f);
    }

    private String formatCount(int count){
        if(count < 10000){
            return String.valueOf(count);
        }else{
            return String.format(Locale.CHINA, "%.1fw", ((float)count)/10000f);
        }
    }

    protected void bindArticle(BaseViewHolder h, ArticleListResult.ArticleBean article){
        String lastModifiedDate = article.lastModifiedDate;

        // Set visible on every bind, so this adapter never hides the divider of the last row.
        h.getView(R.id.divider).setVisibility(View.VISIBLE);

        // The title comes from articleAppearanceTitle, while the subtitle and like count use the
        // same fields as ArticleListAdapter.
        h.setText(R.id.tv_title, article.articleAppearanceTitle)
                .setText(R.id.tv_content, article.articleViceTitle)
                .setText(R.id.tv_like_number, formatCount(article.fabulousNumber));

        // Null or short dates leave the date view as it is; longer values keep only their first
        // ten characters.
        if(lastModifiedDate != null && lastModifiedDate.length() >= 10){
            ((TextView)h.getView(R.id.tv_date)).setText(lastModifiedDate.substring(0, 10));
        }

        // The view type comes from getItemType, so typeBig items have a non-empty articleImg,
        // typeOne items have at least one list image, and typeMul items have at least two. This is
        // why get(0) and get(1) below do not go past the list's end.
        switch (h.getItemViewType()){
            case typeText:
                break;
            case typeBig:
                ((SimpleDraweeView) h.getView(R.id.sdv_img))
                        .setImageURI(Uri.parse(article.articleImg));
                break;
            case typeOne:
                ImageUtils.loadImage(
                        ((SimpleDraweeView) h.getView(R.id.sdv_img)),
                        Uri.parse(article.articleImgList.get(0)),
                        thumbSize
                );
                break;
            case typeMul:
                ImageUtils.loadImage(
                        ((SimpleDraweeView) h.getView(R.id.sdv_img)),
                        Uri.parse(article.articleImgList.get(0)),
                        thumbSize
                );
                ImageUtils.loadImage(
                        ((SimpleDraweeView) h.getView(R.id.sdv_img1)),
                        Uri.parse(article.articleImgList.get(1)),
                        thumbSize
                );
                // Only the first three images are shown. A list of five fills all three views,
                // while a list of two hides sdv_img2 as INVISIBLE, keeping the row's spacing.
                if(article.articleImgList.size() >= 3){
                    ImageUtils.loadImage(
                            ((SimpleDraweeView) h.getView(R.id.sdv_img2)),
                            Uri.parse(article.articleImgList.get(2)),
                            thumbSize
                    );
                    h.getView(R.id.sdv_img2).setVisibility(View.VISIBLE);
                }else{
                    h.getView(R.id.sdv_img2).setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListResult.ArticleBean item) {
        bindArticle(helper, item);
    }
}
