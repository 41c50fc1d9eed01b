/*
 * Shows a user's orders as one paged tab per status, backed by OrderListViewModel, whose titles
 * and statusCodes arrays set the tab count and each page's status. The pager adapter creates or
 * recovers one OrderListFragment per tab and keeps it in the fragments array. The activity later
 * uses that array to reload pages. Order actions finished in the view model come back through
 * actionResult, and the activity reacts by opening the cart or by reloading the affected pages.
 */
package com.belrivel.member.mall.ui.orderlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import app.base2.ViewModelActivity;
import mall.module.LayoutIds;
import app.mall.databinding.AbstractOrderListActivityBinding;
import app.order.list.OrderListFragment;

@Route(path = "/mall/order/list")
public class OrderListActivity extends ViewModelActivity<OrderListViewModel, AbstractOrderListActivityBinding> {
    /**
     * Start tab from the "tab" intent extra, 0 when the extra is absent.
     */
    public int tabIndex;

    /**
     * One slot per title, filled by the adapter; a slot stays null until its page has been
     * created.
     */
    public OrderListFragment[] fragments;


    /**
     * True until the first onResume, so the resume that follows onCreate does not trigger an extra
     * reload.
     */
    public boolean firstResume2 = true;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_order_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabIndex = getIntent().getIntExtra("tab", 0);
        binding.setViewModel(viewModel);
        fragments = new OrderListFragment[viewModel.titles.length];
        // The adapter reads and writes fragments, so the array must exist before the adapter is
        // set.
        binding.viewPager.setAdapter(new OrderListPagerAdapter(getSupportFragmentManager()));
        for (int i = 0; i < viewModel.titles.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(viewModel.titles[i]);
            binding.tabLayout.addTab(tab);
        }
        // setupWithViewPager links tab taps with page swipes, and the tab labels come from the
        // adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // With the four titles the view model defines, a limit of 3 keeps every page alive, so the
        // fragments slots stay usable for the reloads below.
        binding.viewPager.setOffscreenPageLimit(3);
        selectTab(tabIndex);

        binding.titleBar.setRightListener(view -> {
            ARouter.getInstance().build("/mall/cart").navigation(getSelf());
        });

        viewModel.actionResult.observe(this, str -> {
            if (!TextUtils.isEmpty(str)) {
                if (str.equals("3")) {
                    ARouter.getInstance().build("/mall/cart").navigation(getSelf());
                } else if (str.equals("2") || str.equals("1")) {
                    // Cancel ("1") and delete ("2") change the visible list and others with it.
                    // For example, on tab 2 this reloads pages 2 and 0, while on tab 0 it reloads
                    // pages 0, 1, 2 and 3.
                    fragments[binding.viewPager.getCurrentItem()].loadPage();
                    if (binding.viewPager.getCurrentItem() != 0) {
                        fragments[0].loadPage();
                    } else {
                        fragments[1].loadPage();
                        fragments[2].loadPage();
                        fragments[3].loadPage();
                    }

                }
            }
        });

        // Seeded with 0 because the view model reads this index to find the current tab's list;
        // the listener below keeps it in step with later tab changes.
        viewModel.selectedTabIndex.setValue(0);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewModel.selectedTabIndex.setValue((Integer) tab.getPosition());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume2) {
            firstResume2 = false;
        } else {
            // Later resumes, such as coming back from another screen, reload only the visible
            // page.
            fragments[binding.viewPager.getCurrentItem()].loadPage();
        }
    }

    /**
     * Ignores an index past the last title or equal to the current page. Otherwise the switch is
     * posted to the tab layout's queue so it runs after the current pass, with smooth scrolling.
     */
    public void selectTab(int index) {
        if (index >= viewModel.titles.length) {
            return;
        }

        if (binding.viewPager.getCurrentItem() == index) {
            return;
        }

        binding.tabLayout.post(() -> binding.viewPager.setCurrentItem(index, true));
    }

    public class OrderListPagerAdapter extends FragmentPagerAdapter {
        public OrderListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Creates the fragment only once per position and passes the status code at the same
            // index as the title.
            if (fragments[i] == null) {
                OrderListFragment orderListFragment = OrderListFragment.newInstance(viewModel.statusCodes[i]);
                fragments[i] = orderListFragment;
            }
            return fragments[i];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super can hand back a fragment the FragmentManager already holds instead of calling
            // getItem, so the slot is overwritten to point at the instance actually shown.
            OrderListFragment fragment = (OrderListFragment) super.instantiateItem(container, position);
            fragments[position] = fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            return viewModel.titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return viewModel.titles[position];
        }

    }

    @Override
    public OrderListViewModel getViewModel() {
        return viewModel;
    }

}
