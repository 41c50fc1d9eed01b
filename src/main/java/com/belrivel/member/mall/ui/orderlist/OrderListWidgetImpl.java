/*
 * Hosts the order list as five swipeable tabs, each backed by an OrderListFragment that is created
 * on first request and cached in the fragments array. tabTitles, tabKeys and fragments line up by
 * index: the title labels the tab and the key is passed to the new fragment. When the host is an
 * OrderListActivity, each new fragment's two source and handler pairs are bound to it. selectTab
 * lets callers jump to a tab once the views exist.
 */
package com.belrivel.member.mall.ui.orderlist;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.q;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.c_2;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.member.mall.MallResources;

public class OrderListWidgetImpl extends SimpleWidget implements OrderListWidget {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Must stay the same length as tabKeys; it also sizes the fragments array and sets the page
     * count.
     */
    private String[] tabTitles = {"全部", "待审核", "待收货", "已完成", "已取消"};
    private String[] tabKeys = {"0", "1", "2", "3", "4"};

    private OrderListFragment[] fragments;

    public OrderListWidgetImpl() {
        fragments = new OrderListFragment[tabTitles.length];
    }

    @Override
    public void selectTab(int type) {
        // Indices at or past the tab count are ignored, and so is the tab already showing.
        if (type >= tabTitles.length) return;
        if (viewPager.getCurrentItem() == type) return;
        // Posted so the page switch runs after the view's pending work on the UI thread.
        tabLayout.post(() -> setCurrentTab(type));
    }

    private void setCurrentTab(int type) {
        viewPager.setCurrentItem(type, true);
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        tabLayout = v.findViewById(MallResources.IdRes.tab);
        viewPager = v.findViewById(MallResources.IdRes.vp);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(activity.getSupportFragmentManager());
        viewPager.setAdapter(tabPagerAdapter);

        for (int i = 0, size = tabTitles.length; i < size; i++) {
            tabLayout.a(tabLayout.a().a(tabTitles[i]));
        }
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 4 with five pages keeps every other page retained from any position, so the
        // cached fragments stay attached.
        viewPager.setOffscreenPageLimit(4);

    }

    private class TabPagerAdapter extends q {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * 得到每个页面
         */
        @Override
        public Fragment getItem(int position) {
            // Each fragment is created and bound once; later calls return the cached instance.
            if (fragments[position] == null) {
                fragments[position] = OrderListFragment.newInstance(tabKeys[position]);
                if(activity instanceof OrderListActivity){
                    ((OrderListActivity)activity).bindSource(fragments[position].getPrimarySource(), fragments[position].getPrimaryHandler());
                    ((OrderListActivity)activity).bindSource(fragments[position].getSecondarySource(), fragments[position].getSecondaryHandler());
                }

            }
            return fragments[position];
        }

        /**
         * 每个页面的title
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * 页卡数
         */
        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }

    @Override
    public int getLayoutId() {
        c_2.a(activity, Color.TRANSPARENT);
        c_2.b(activity, false);
        return MallResources.LayoutRes.activity_order_list;
    }
}
