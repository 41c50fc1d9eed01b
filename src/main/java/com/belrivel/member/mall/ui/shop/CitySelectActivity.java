/*
 * Lets the user pick a city and returns it to the caller under the "city" extra with RESULT_OK.
 * onCreate settles the current city, asks the view model to load cities and wires the observers:
 * the city list drives section headers, the letters fill the side index bar, and touching a letter
 * scrolls to the first city with that acronym. After layout, a header row showing the current city
 * is added to the adapter. Tapping it, or any city item, calls returnResult, which finishes the
 * activity.
 */
package com.belrivel.member.mall.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.network.entities.AreaListResult;

import app.base2.ViewModelActivity;
import app.mall.databinding.AreaItemBinding;
import app.mall.databinding.CitySelectBaseBinding;
import app.shop.area.AreaHeaderDecoration;
import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.GenericBindingAdapter;
import app.ui.adapter.ItemClickDispatcher;
import app.util.UserStore;
import mall.module.LayoutIds;
import com.blankj.utilcode.util.LogUtils;

@Route(path = "/common/cityselect")
public class CitySelectActivity extends ViewModelActivity<CitySelectViewModel, CitySelectBaseBinding> implements BaseDataAdapter.ItemClickListener {

    /**
     * Kept so the previous decoration can be removed before a new one is added on each non-empty
     * list; otherwise headers would be drawn once per decoration.
     */
    public AreaHeaderDecoration sectionDecoration;

    public AreaItemBinding headerBinding;

    @Autowired(name = "city")
    public AreaListResult.AreaBean selectedCity;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_city_select;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 当前选择城市
        selectedCity = getIntent().getParcelableExtra("city");
        // Fallback order for the current city: the "city" extra, then the user's stored city when
        // isLogin() is true, then "武汉市". Only a non-empty label counts.
        if (selectedCity == null || TextUtils.isEmpty(selectedCity.label)) {
            // The stored user city is read only when isLogin() is true; an empty stored city
            // leaves the default below to apply.
            if (isLogin()) {
                // 当前选中城市
                String city = UserStore.getUserInfo().city;
                if (!TextUtils.isEmpty(city)) {
                    this.selectedCity = new AreaListResult.AreaBean();
                    this.selectedCity.label = city;
                }
            }
            // Also runs after the login branch, so a logged-in user with no stored city still gets
            // the default label.
            if (this.selectedCity == null || TextUtils.isEmpty(this.selectedCity.label)) {
                this.selectedCity = new AreaListResult.AreaBean();
                this.selectedCity.label = "武汉市";
            }
        }

        binding.setActivity(this);
        binding.setViewModel(viewModel);

        // 加载数据
        viewModel.loadCities();

        // 初始化索引
        binding.sideBar.setOnTouchLetterChangeListener(current -> {
            // Passes the touched letter to LogUtils.a before the list scrolls.
            LogUtils.a(new Object[]{current});

            // 置顶
            RecyclerView.LayoutManager manager = binding.recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                // 查找下标
                int index = viewModel.indexOfLetter(current);
                // indexOfLetter returns -1 when no city has the letter, so nothing scrolls. Index
                // 0 scrolls to the very top, header included. Otherwise the header offsets
                // positions by one, e.g. a first "B" city at list index 5 sits at adapter position
                // 6.
                if (index >= 0) {
                    if (index > 0) {
                        // 头部视图占一个位置
                        ((LinearLayoutManager) manager).scrollToPositionWithOffset(index + 1, 0);
                    } else {
                        ((LinearLayoutManager) manager).scrollToPositionWithOffset(0, 0);
                    }
                }
            }
        });

        viewModel.cityList.observe(this, list -> {
            if (list != null && !list.isEmpty()) {
                if (sectionDecoration != null) {
                    binding.recyclerView.removeItemDecoration(sectionDecoration);
                }
                // Rebuilt from each non-empty list; an empty list keeps the previous decoration.
                sectionDecoration = new AreaHeaderDecoration(getSelf(), list, 1, true);
                binding.recyclerView.addItemDecoration(sectionDecoration);
            }
        });

        // The side bar is hidden when letters are null or empty, which is what a failed load
        // delivers.
        viewModel.cityLetters.observe(this, list -> {
            if (list != null && !list.isEmpty()) {
                binding.sideBar.setLetters(list);
                binding.sideBar.setVisibility(View.VISIBLE);
            } else {
                binding.sideBar.setVisibility(View.GONE);
            }
        });

        // Inflated without a parent; it is attached to the adapter as a header after layout.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getSelf()),
                LayoutIds.header_layout_city,
                null, false);

        // Posted so it runs after the view's pending work, when the adapter is expected to be set;
        // with no GenericBindingAdapter or no selected city, no header is added.
        binding.recyclerView.post(() -> {
            RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
            if (adapter instanceof GenericBindingAdapter) {
                if (selectedCity != null) {
                    headerBinding.setArea(selectedCity);
                    ((GenericBindingAdapter) adapter).setHeaderView(headerBinding.getRoot());
                    // The header's button is made non-clickable and disabled; the root view's
                    // listener returns selectedCity as the result.
                    headerBinding.btnArea.setClickable(false);
                    headerBinding.btnArea.setEnabled(false);
                    headerBinding.getRoot().setOnClickListener(v -> {
                        returnResult(selectedCity);
                    });
                }
            }
        });
    }

    @Override
    public <T> void onItemPreClick(RecyclerView.Adapter adapter, T data, int position) {
        // Only AreaBean items return a result; other data types are ignored here.
        if (data instanceof AreaListResult.AreaBean) {
            returnResult((AreaListResult.AreaBean) data);
        }
    }

    public final void returnResult(AreaListResult.AreaBean city) {
        // Uses the same "city" key this activity reads its starting city from, so the result can
        // be passed straight back in.
        Intent data = new Intent();
        data.putExtra("city", city);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public <T> void onItemClick(RecyclerView.Adapter adapter, T data, int position) {
        ItemClickDispatcher.invokeItemClick(this, adapter, data, position);
    }
}
