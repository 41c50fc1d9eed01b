/*
 * Base list adapter that sends each row to a per-view-type bind method. Subclasses must bind types
 * 1 and 2. Type 3 does nothing unless overridden.
 */
package com.belrivel.member.mall.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class ThreeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        // Any view type other than 1, 2 or 3 falls through and binds nothing.
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                convertType1(baseViewHolder, multiItemEntity);
                break;
            case 2:
                convertType2(baseViewHolder, multiItemEntity);
                break;
            case 3:
                convertType3(baseViewHolder, multiItemEntity);
                break;
        }
    }


    protected ThreeAdapter() {
        // Starts without a data list. In this library, subclasses must register each view type's
        // layout before items are shown.
        super(null);
    }

    public abstract void convertType1(BaseViewHolder holder, MultiItemEntity multiItemEntity);

    public abstract void convertType2(BaseViewHolder holder, MultiItemEntity multiItemEntity);

    /**
     * Empty by default, so type-3 rows stay as inflated unless a subclass overrides this.
     */
    public void convertType3(BaseViewHolder holder, MultiItemEntity multiItemEntity) {

    }
}
