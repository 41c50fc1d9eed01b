/*
 * Builds the classification screen: a column of category tabs plus one detail fragment that shows
 * the selected category. showClassifications puts a fragment for the first category into the
 * content container and adds one tab per category, disabling the first as the selected one.
 * Tapping a tab re-enables the previous tab, disables the tapped one and tells that same fragment
 * to switch category. initView must run before showClassifications so that classNameLayout exists.
 */
package com.belrivel.member.mall.ui.classification;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.GetClassificationResult;
import com.belrivel.member.mall.MallResources;

import java.util.List;

public class CommodityClassificationWidgetImpl extends SimpleWidget implements View.OnClickListener, CommodityClassificationWidget {
    private LinearLayout classNameLayout;
    private CategoryGoodsFragment detailFragment;
    private View selectedView;
    private View createTab(GetClassificationResult.Data data) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setTextSize(16);
        textView.setText(data.name);
        textView.setBackgroundResource(MallResources.DrawableRes.bg_commodity_classification);
        // The selected tab is the disabled one. Enabled tabs match the first state and get grey
        // text. The empty second state matches everything else, here a disabled tab, which gets
        // the darker text; order matters because the first matching state wins.
        int[][] state = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{}
        };
        int[] color = new int[]{
                Color.rgb(153, 153, 153),
                Color.rgb(51, 51, 51)
        };
        ColorStateList colorStateList = new ColorStateList(state, color);
        textView.setTextColor(colorStateList);
        return textView;
    }

    @Override
    public void initView(View view) {
        classNameLayout = view.findViewById(MallResources.IdRes.class_name_ll);
    }

    @Override
    public void showClassifications(List<GetClassificationResult.Data> data) {
        // Null or empty data returns before any fragment or tab is created.
        if (data == null || data.size() == 0) {
            return;
        }
        // One fragment serves every tab; clicks update it through setCategory rather than
        // replacing it.
        detailFragment = CategoryGoodsFragment.newInstance(data.get(0));
        context.getSupportFragmentManager()
                .beginTransaction()
                .replace(MallResources.IdRes.content_fl, detailFragment)
                .commit();
        // Each tab fills the column width and is 46dp tall; the same params object is shared by
        // every tab.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.blankj.utilcode.util.SizeUtils.dp2px(46f));
        for (int i = 0; i < data.size(); i++) {
            GetClassificationResult.Data inner = data.get(i);
            View tab = createTab(inner);
            // The tag carries the category so onClick can read it back without an index lookup.
            tab.setTag(inner);
            tab.setOnClickListener(this);
            classNameLayout.addView(tab, params);
            if (i == 0) {
                selectedView = tab;
                selectedView.setEnabled(false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Makes the status bar transparent with light mode off, as a side effect of returning the
        // layout id.
        BarUtils.setStatusBarColor(context, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(context, false);
        return MallResources.LayoutRes.activity_commodity_classification;
    }

    @Override
    public void onClick(View view) {
        // selectedView is null only before any tab exists; the selected tab itself cannot be
        // clicked again because disabled views do not perform clicks.
        if (selectedView != null) {
            selectedView.setEnabled(true);
        }
        selectedView = view;
        selectedView.setEnabled(false);
        detailFragment.setCategory((GetClassificationResult.Data)view.getTag());
    }

}
