/*
 * Binds video beans into items. Locked videos show a lock icon and a blank label; unlocked ones
 * show their label in red when selected and dark gray otherwise. The selection is adapter state:
 * setSelectedVideo stores it and rebinds every item so the highlight moves. Items whose layout has
 * bg_rl get a 14dp outer margin on the first item's left and the last item's right.
 */
package com.belrivel.member.news.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivel.common.network.entities.ArticleDetailResult;
import com.belrivel.member.news.R;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<ArticleDetailResult.ArticleVideoBean, BaseViewHolder> {

    public VideoAdapter(int layoutResId, List<ArticleDetailResult.ArticleVideoBean> data) {
        super(layoutResId, data);
    }

    /**
     * Compared by reference in bindVideo; null highlights no item.
     */
    private ArticleDetailResult.ArticleVideoBean selectedVideo;
    private int selectedColor = Color.rgb(255, 38, 38);
    private int normalColor = Color.rgb(51, 51, 51);
    private final int edgeMargin = SizeUtils.dp2px(14f);

    public ArticleDetailResult.ArticleVideoBean getSelectedVideo() {
        return selectedVideo;
    }

    protected void bindVideo(BaseViewHolder h, ArticleDetailResult.ArticleVideoBean video){

        TextView numberTv = h.getView(R.id.number_tv);
        ImageView lockIv = h.getView(R.id.lock_iv);

        // A locked item clears its label but keeps its previous text color, since setTextColor
        // runs only in the unlocked branch.
        if(video.isLocked){
            lockIv.setVisibility(View.VISIBLE);
            numberTv.setText("");
        } else {
            lockIv.setVisibility(View.INVISIBLE);
            numberTv.setText(video.label);
            numberTv.setTextColor(selectedVideo == video ? selectedColor : normalColor);
        }

        // 调整间距
        View bgView = h.getView(R.id.bg_rl);
        // Layouts without bg_rl skip the margin step.
        if(bgView != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bgView.getLayoutParams();

            // Reference checks against the first and last items, so a one-item list gets both
            // margins, 14dp each side.
            if (video == getData().get(0))
                params.leftMargin = edgeMargin;
            else
                params.leftMargin = 0;
            if (video == getData().get(getItemCount() - 1))
                params.rightMargin = edgeMargin;
            else
                params.rightMargin = 0;

            // setLayoutParams is called again so the changed margins are applied.
            bgView.setLayoutParams(params);
        }
    }

    public void setSelectedVideo(ArticleDetailResult.ArticleVideoBean selectedVideo) {
        this.selectedVideo = selectedVideo;
        // A full rebind is needed because both the previously selected item and the new one must
        // change color.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleDetailResult.ArticleVideoBean item) {
        bindVideo(helper, item);
    }
}
