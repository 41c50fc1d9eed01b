/*
 * Shows forum search results as an expandable list. Each plate header card shows the plate's first
 * post. Expanding a header shows its other posts as article rows, and a footer row collapses them
 * again. The row type chooses the layout and the binding branch in bindEntity, so these type
 * numbers must match what the entities return from getItemType. Tapping a header card or an
 * article opens the post detail with a copy of the post made by toForumInfo.
 */
package com.belrivel.member.chat.ui.searchcontent;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.common.network.entities.SearchContentResult;
import com.belrivel.member.chat.R;

import java.util.List;

public class SearchContentAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Type of plate header rows (SearchContentResult.DatasBean); the widget's child-click handler
     * also compares against 0x00.
     */
    private final int itemTypeLv0 = 0x00;
    /**
     * Type of article rows, the ForumBean children shown when a header is expanded.
     */
    private final int itemTypeArticle = 66666;
    /**
     * Type of the footer row; the widget gives its footer bean viewType 2 to match.
     */
    private final int itemTypeFoot = 0x02;

    public SearchContentAdapter(List list) {
        super(list);

        // Each type gets its own layout; an entity whose type is not registered here has no
        // layout.
        addItemType(itemTypeLv0, R.layout.item_search_content_lv0);
        addItemType(itemTypeArticle, R.layout.item_chat_article);
        addItemType(itemTypeFoot, R.layout.item_search_content_foot);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the list must be a MultiItemEntity, or this cast fails.
        bindEntity(helper, (MultiItemEntity) item);
    }

    /**
     * Builds a new ForumBean holding only the listed fields; any other field, such as viewType,
     * keeps its default. imgList is shared by reference, not copied.
     */
    private ForumInfoResult.ForumBean  toForumInfo(ForumInfoResult.ForumBean forum){
        ForumInfoResult.ForumBean data = new ForumInfoResult.ForumBean();
        data.content = forum.content;
        data.createdDate =forum.createdDate;
        data.createdId = forum.createdId;
        data.forumMainPostsId = forum.forumMainPostsId;
        data.imgList = forum.imgList;
        data.praiseCount = forum.praiseCount;
        data.memberImg = forum.memberImg;
        data.memberName = forum.memberName;
        data.plateId = forum.plateId;
        data.plateName = forum.plateName;
        data.readCount = forum.readCount;
        data.replyCount = forum.replyCount;
        data.sortStatus = forum.sortStatus;
        data.praiseStatus = forum.praiseStatus;
        data.city = forum.city;
        data.province = forum.province;
        return data;
    }

    protected void bindEntity(BaseViewHolder helper, MultiItemEntity entity) {
        // The branch is chosen by the holder's view type, which comes from the item's getItemType.
        switch (helper.getItemViewType()) {
            case itemTypeLv0:
                // Taps on the more icon go to the item-child listener, which the widget uses to
                // open the plate's topic page.
                helper.addOnClickListener(R.id.iv_more);
                // A header stands for its plate's first post, so forumList must not be empty.
                SearchContentResult.DatasBean bean = (SearchContentResult.DatasBean) entity;
                helper.getView(R.id.cl_item).setOnClickListener((view1)-> {
                        ARouter.getInstance().build("/chat/forum/info").withParcelable("data",toForumInfo(bean.forumList.get(0))).navigation(mContext);
                });
                helper.setText(R.id.tv_title, bean.forumPlateName);
                helper.addOnClickListener(R.id.iv_more);
                SimpleDraweeView simpleDraweeView = helper.getView(R.id.sdv_img);
                simpleDraweeView.setImageURI(bean.forumList.get(0).memberImg);

                // The position is read when the tap happens, not when the row was bound, so it
                // stays correct after rows above are inserted or removed.
                helper.getView(R.id.tv_expand).setOnClickListener((view) -> {
                    int position = helper.getAdapterPosition();
                    if (!bean.isExpanded()){
                        expand(position);
                    }
                });

                // Once a header is expanded its expand button is hidden; only the footer can
                // collapse it.
                if (bean.isExpanded()){
                    helper.getView(R.id.tv_expand).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.tv_expand).setVisibility(View.VISIBLE);
                }

                ((TextView)helper.getView(R.id.tv_name)).setText(bean.forumList.get(0).memberName);
                ((TextView)helper.getView(R.id.tv_date)).setText(bean.forumList.get(0).createdDate);
                ((TextView)helper.getView(R.id.tv_topic)).setText(bean.forumList.get(0).plateName);
                ((TextView)helper.getView(R.id.tv_content)).setText(bean.forumList.get(0).content);
                ((TextView)helper.getView(R.id.tv_view)).setText(bean.forumList.get(0).readCount+"");
                ((TextView)helper.getView(R.id.tv_comment)).setText(bean.forumList.get(0).replyCount+"");
                ((TextView)helper.getView(R.id.tv_up)).setText(bean.forumList.get(0).praiseCount+"");

                // Up to three images are shown. With no images all three views are GONE and the
                // row takes no space. With two images, views 1 and 2 are visible and view 3 is
                // INVISIBLE, so it keeps its space.
                List<String> imgList = bean.forumList.get(0).imgList;
                if (imgList == null || imgList.size() == 0) {
                    helper.getView(R.id.sdv_img1).setVisibility(View.GONE);
                    helper.getView(R.id.sdv_img2).setVisibility(View.GONE);
                    helper.getView(R.id.sdv_img3).setVisibility(View.GONE);
                }else {
                    com.facebook.drawee.view.SimpleDraweeView imgView = helper.getView(R.id.sdv_img1);
                    imgView.setImageURI(imgList.get(0));
                    helper.getView(R.id.sdv_img1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.sdv_img2).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.sdv_img3).setVisibility(View.INVISIBLE);
                    if (imgList.size() > 1){
                        imgView = helper.getView(R.id.sdv_img2);
                        imgView.setImageURI(imgList.get(1));
                        helper.getView(R.id.sdv_img2).setVisibility(View.VISIBLE);
                    }
                    if (imgList.size() > 2){
                        imgView = helper.getView(R.id.sdv_img3);
                        imgView.setImageURI(imgList.get(2));
                        helper.getView(R.id.sdv_img3).setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Article rows bind the same fields as the header, but from their own ForumBean.
            case itemTypeArticle:
                ForumInfoResult.ForumBean forum = (ForumInfoResult.ForumBean) entity;
                // Tapping the whole article row opens the detail screen with a copy of this post.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/chat/forum/info").withParcelable("data",toForumInfo(forum)).navigation(mContext);
                    }
                });

                ((SimpleDraweeView)helper.getView(R.id.sdv_img)).setImageURI(forum.memberImg);

                ((TextView)helper.getView(R.id.tv_name)).setText(forum.memberName);
                ((TextView)helper.getView(R.id.tv_date)).setText(forum.createdDate);
                ((TextView)helper.getView(R.id.tv_topic)).setText(forum.plateName);
                ((TextView)helper.getView(R.id.tv_content)).setText(forum.content);
                ((TextView)helper.getView(R.id.tv_view)).setText(forum.readCount+"");
                ((TextView)helper.getView(R.id.tv_comment)).setText(forum.replyCount+"");
                ((TextView)helper.getView(R.id.tv_up)).setText(forum.praiseCount+"");

                // Same image rule as the header: GONE when there are none, and unused slots
                // INVISIBLE when at least one exists.
                imgList = forum.imgList;
                if (imgList == null || imgList.size() == 0) {
                    helper.getView(R.id.sdv_img1).setVisibility(View.GONE);
                    helper.getView(R.id.sdv_img2).setVisibility(View.GONE);
                    helper.getView(R.id.sdv_img3).setVisibility(View.GONE);
                }else {
                    com.facebook.drawee.view.SimpleDraweeView imgView = helper.getView(R.id.sdv_img1);
                    imgView.setImageURI(imgList.get(0));
                    helper.getView(R.id.sdv_img1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.sdv_img2).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.sdv_img3).setVisibility(View.INVISIBLE);
                    if (imgList.size() > 1){
                        imgView = helper.getView(R.id.sdv_img2);
                        imgView.setImageURI(imgList.get(1));
                        helper.getView(R.id.sdv_img2).setVisibility(View.VISIBLE);
                    }
                    if (imgList.size() > 2){
                        imgView = helper.getView(R.id.sdv_img3);
                        imgView.setImageURI(imgList.get(2));
                        helper.getView(R.id.sdv_img3).setVisibility(View.VISIBLE);
                    }
                }
                break;
            // The footer's expand view collapses the group the footer belongs to.
            case itemTypeFoot:
                helper.getView(R.id.tv_expand).setOnClickListener((view) -> {
                    collapseItem(helper, view);
                });
                break;
        }
    }

    // Walks back from the footer to its expandable header and collapses it
    private void collapseItem(BaseViewHolder helper, View view) {
        // For a header at 3 with articles at 4 and 5 and the footer at 6, the loop tests 5, then
        // 4, then 3, and collapses 3, as long as the article rows are not expandable.
        int position = helper.getAdapterPosition();
        do {
            position--;
        } while (!isExpandable((MultiItemEntity) getItem(position)));
        collapse(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
