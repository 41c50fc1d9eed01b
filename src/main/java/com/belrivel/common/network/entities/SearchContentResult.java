/*
 * Search response that groups forum posts under their plates; each DatasBean is a top-level
 * expandable header row whose children are ForumInfoResult.ForumBean posts.
 */
package com.belrivel.common.network.entities;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.network.ApiResponse;

import java.util.List;

public class SearchContentResult extends ApiResponse {
    public SearchContentResult(int code,String msg) {
        super(code,msg);
    }

    public List<DatasBean> datas;

    /**
     * A plate is a header row (type 0) that the older search page expands into its posts.
     */
    public static class DatasBean extends AbstractExpandableItem<ForumInfoResult.ForumBean> implements MultiItemEntity {
        public String forumPlateId;
        public String forumPlateName;

        /**
         * Parsed posts for this plate; they appear as expanded children only after being added as
         * sub-items of this node.
         */
        public List<ForumInfoResult.ForumBean> forumList;

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public int getLevel() {
            // Level 0 makes this the outermost node in the expandable tree.
            return 0;
        }
    }
}
