/*
 * Builds the commodity detail screen. It has header controls for back, shop, customer service and
 * cart, a two-page pager of goods and introduction fragments linked to tabs, and an add-to-cart
 * button. showDetail stores the item and forwards it to both fragments; the add button ignores
 * taps until that has happened. The add button opens a spec dialog, and each count chosen there is
 * passed to addCountSubject, which getAddCountObservable hands out. initView must run before
 * showDetail, since the fragments are created there.
 */
package com.belrivel.member.mall.ui.commoditydetail;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.h;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.dialog.SpecSelectDialog;
import com.belrivel.common.network.entities.CommodityDetailResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;
import com.belrivel.member.mall.MallResources;
import com.belrivel.member.mall.dialog.CallServiceDialog;

import io.a.j;

import java.util.ArrayList;

public class CommodityDetailWidgetImpl extends SimpleWidget implements CommodityDetailWidget {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private GoodsFragment goodsFragment;
    private IntroduceFragment introduceFragment;
    /**
     * Created on the first non-null cart count and reused after that.
     */
    private d.a.a.e_2 badge;
    private ArrayList<h> fragments;
    private ArrayList<String> titles;
    private TextView shoppingCarTv;
    private CommodityDetailResult.CommodityDetailBean detail;
    /**
     * Created with the widget and returned unchanged by getAddCountObservable, so every caller
     * gets this one object.
     */
    private io.a.i.a_2<Integer> addCountSubject = io.a.i.a_2.k();

    private void onCartClick(View v) {
        ARouter.getInstance().build("/mall/cart")
                .navigation(context);
    }

    private void onServiceClick(View v) {
        // The number shown in the dialog is a spaced form of the digits that callService dials;
        // the two must be changed together.
        new CallServiceDialog()
                .setPhone("400 000 0000")
                .setCancelable(true)
                .setButtonText("呼叫")
                .setOnCallListener(() -> callService())
                .show(context.getSupportFragmentManager(), "dialog");
    }

    private void callService() {
        Uri uri = Uri.parse("tel:" + "4000000000");
        // ACTION_DIAL only pre-fills the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void onShopClick(View v) {
        Toast.makeText(context, "敬请期待", Toast.LENGTH_SHORT).show();
    }

    private void onBackClick(View v) {
        context.finish();
    }

    @Override
    public void initView(View view) {
        com.blankj.utilcode.util.c_2.a(context, Color.TRANSPARENT);
        com.blankj.utilcode.util.c_2.b(context, true);
        int height = com.blankj.utilcode.util.c_2.a();
        View layout = view.findViewById(MallResources.IdRes.constraintLayout);
        // The top padding equals the height read just above, so the layout's content starts below
        // that offset.
        layout.setPadding(0, height, 0, 0);
        view.findViewById(MallResources.IdRes.iv_back).setOnClickListener(v -> onBackClick(v));
        view.findViewById(MallResources.IdRes.tv_shop).setOnClickListener(v -> onShopClick(v));
        view.findViewById(MallResources.IdRes.tv_shopping_service)
                .setOnClickListener(v -> onServiceClick(v));
        tabLayout = (TabLayout) view.findViewById(MallResources.IdRes.tabLayout);
        viewPager = (ViewPager) view.findViewById(MallResources.IdRes.view_pager);
        shoppingCarTv = (TextView) view.findViewById(MallResources.IdRes.tv_shopping_car);
        shoppingCarTv.setOnClickListener(v -> onCartClick(v));
        View button = view.findViewById(MallResources.IdRes.btn_add_shopping);
        button.setOnClickListener(new View.OnClickListener() {
            private void onSpecSelected(int count) {
                addCountSubject.a_(count);
            }

            @Override
            public void onClick(View view) {
                // Without details there is no image, price, inventory or spec to show, so taps
                // before showDetail are ignored.
                if (detail == null) {
                    return;
                }
                SpecSelectDialog dialog =
                        new SpecSelectDialog(context, detail.getMainImage(), detail.getRealPrice(), detail.getOccupiedInventory(), detail.getSpecValue());
                // Each count chosen in the dialog goes to onSpecSelected, which passes it to
                // addCountSubject.
                dialog.setOnSpecSelectedListener(count -> onSpecSelected(count));
                dialog.show();
            }
        });
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // The fragments are also kept in fields so showDetail can reach them directly after the
        // pager adapter holds them.
        goodsFragment = GoodsFragment.newInstance();
        fragments.add(goodsFragment);
        introduceFragment = IntroduceFragment.newInstance();
        fragments.add(introduceFragment);
        // Titles are added in the same order as fragments: goods first, introduction second.
        titles.add("商品");
        titles.add("详情");
        viewPager.setAdapter(new DetailPagerAdapter(context.getSupportFragmentManager(), context, fragments, titles));
        // setupWithViewPager builds the tabs from the pager adapter's page titles, so it must come
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showDetail(CommodityDetailResult.CommodityDetailBean detail) {
        // Kept so the add-to-cart button can open the spec dialog later.
        this.detail = detail;
        goodsFragment.showDetail(detail);
        introduceFragment.showDetail(detail);
    }

    @Override
    public void showShoppingCarNum(ShoppingCarNumResult result) {
        if (result == null) {
            return;
        }
        // The badge is created on the first non-null result even when that count is 0.
        if (badge == null) {
            badge = new d.a.a.e_2(context);
        }
        // A count of 0 takes the short path through a(false) and skips the attach and count calls
        // below.
        if (result.getDatas() == 0 && badge != null) {
            badge.a(false);
            return;
        }
        badge.a(8f, 0f, true);
        // On every non-zero result the badge is bound to shoppingCarTv and given the current
        // count.
        badge.a(shoppingCarTv).a(result.getDatas());
    }

    @Override
    public int getLayoutId() {
        return MallResources.LayoutRes.activity_commodity_detail;
    }

    @Override
    public j<Integer> getAddCountObservable() {
        return addCountSubject;
    }
}
