/*
 * Binds products into a grid of cards. Each card shows an image, a name, a secondary name, a
 * formatted real price and a struck-through market price, and a tap routes to the product detail
 * page by item id. Constructors either take a ready layout helper or build a grid from a span
 * count and point gaps, and onCreateLayoutHelper hands that helper to vlayout. Binding lives in
 * bindItemAt, so the position is available to pick a card colour.
 */
package app.mall.home.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.ProductEntity;

import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import mall.module.AppString;
import mall.module.LayoutIds;
import mall.module.ViewIds;
import mall.ui.cart.PriceFormatter;

import java.util.List;

public class ProductAdapter extends PrefetchRecyclerAdapter<ProductEntity> {
    public BaseLayoutHelper layoutHelper;
    public String priceFormat;
    /**
     * Six card background colours, picked by position modulo 6.
     */
    public static final int[] CARD_COLORS=new int[6];
    static {
        CARD_COLORS[0]= Color.parseColor("#DAF2EE");
        CARD_COLORS[1]= Color.parseColor("#FCE6E6");
        CARD_COLORS[2]= Color.parseColor("#FFE9EC");
        CARD_COLORS[3]= Color.parseColor("#E6F1FC");
        CARD_COLORS[4]= Color.parseColor("#DFF6F6");
        CARD_COLORS[5]= Color.parseColor("#FCF2E6");
    }

    public ProductAdapter(){
        // Uses the default product layout with a three-column grid.
        this(LayoutIds.mall_item_home2);
    }

    public ProductAdapter(int layoutId) {
        // Passes 3, 0 and 4 as spanCount, hGap and vGap. The gaps go through com.blankj.utilcode.util.AdaptScreenUtils.a.
        this(layoutId,3,0,4);
    }

    public BaseLayoutHelper getLayoutHelper(){
        return layoutHelper;
    }
    /**
     * 设置新数据
     *
     * @param data
     */
    @Override
    public void setNewData(List<ProductEntity> data) {
        super.setNewData(data);
    }

    public ProductAdapter(int layoutId, BaseLayoutHelper layoutHelper) {
        super(layoutId);
        this.layoutHelper = layoutHelper;
    }

    public ProductAdapter(int layoutId, int spanCount, int hGap, int vGap) {
        super(layoutId);
        // The gaps and margins are in points and pt2Px turns them into pixels; the left and right
        // margins are 5 points each, with no top or bottom margin.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(spanCount, -1, com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(hGap), com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(vGap));
        layoutHelper.setMargin(com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(5.0F), 0, com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(5.0F), 0);
        this.layoutHelper = layoutHelper;
        if (layoutHelper instanceof GridLayoutHelper) {
            ((GridLayoutHelper) layoutHelper).setAutoExpand(false);
        }
    }

    @Override
    public void convert(BaseViewHolder2 holder, ProductEntity data) {

    }
    @Override
    public void bindItemAt(BaseViewHolder2 holder, ProductEntity item,int position) {
        if (item==null){
            return;
        }
        // The item view's tag stores the last bound itemId. The same id again skips the whole
        // bind, so a holder reused for the same product keeps its views.
        if(item.itemId.equals(holder.itemView.getTag())){
            return;
        }
        holder.itemView.setTag(item.itemId);
        SimpleDraweeView draweeView = holder.getView(ViewIds.icon_sdv);
        // The price template is read from resources on the first bind and then kept; formatPrice
        // needs it to be set.
        if(TextUtils.isEmpty(priceFormat)){
            priceFormat=draweeView.getResources().getString(AppString.mall_home_price);
        }

        draweeView.setImageURI(item.mainImage);
        holder.setText(ViewIds.tv_mall_title,item.name);
        holder.setText(ViewIds.tv_price,formatPrice(item.realPrice));
        holder.setText(ViewIds.tv_mall_title2,item.viceName);
        TextView tvPrice2=holder.getView(ViewIds.tv_price2);
        if(tvPrice2!=null){
            // Strike-through is applied on every bind because holders are reused, and an empty
            // market price clears any earlier text.
            tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |
                    Paint.ANTI_ALIAS_FLAG);
            if(TextUtils.isEmpty(item.marketPrice)){
                tvPrice2.setText("");
            }else{
                tvPrice2.setText("¥"+PriceFormatter.formatPrice(item.marketPrice));
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/mall/commodity/detail")
                        .withString("itemId", item.itemId)
                        .navigation(context);
            }
        });
        // This holds only when getItemViewType returns 2003, which this class's own override does
        // not. When it holds, position 7 picks CARD_COLORS[1].
        if(getItemViewType(0)==2003){
            draweeView.setBackgroundColor(CARD_COLORS[position%6]);
        }

    }
    /**
     * The two parts from PriceFormatter.splitPrice fill the template's two slots. The second part
     * gets a leading "." only when it is non-empty: parts "12" and "50" give "12" and ".50", while
     * "12" and "" give "12" and "". The result is then parsed as HTML.
     */
    public final Spanned formatPrice(String p){
        String[] prices=PriceFormatter.splitPrice(p);
        Spanned body;
        if(TextUtils.isEmpty(prices[1])){
            body=Html.fromHtml(String.format(priceFormat,prices[0],""));
        }else{
            body=Html.fromHtml(String.format(priceFormat,prices[0],"."+prices[1]));
        }
        return body;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports 2000, so prefillRecycledPool and the 2003 check read this one
        // constant for each row.
        return 2000;
    }
}
