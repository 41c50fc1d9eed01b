/*
 * Shows service shops on an AMap map with a list below it. The stored user city, or a default
 * label, goes into viewModel.cityName, whose observer reloads the shop list; loadCity also
 * requests the user's own shop, which is selected on the map when it arrives and may replace
 * cityName. Selecting a shop, either that shop or a list tap, moves one reused marker, shows
 * markerView as its info window, animates the camera and collapses the bottom sheet. Tapping the
 * marker opens the store page only for the user's own shop. Map view lifecycle calls are forwarded
 * from the activity's.
 */
package com.belrivel.member.mall.ui.shop;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belrivel.common.network.entities.AreaListResult;
import com.belrivel.common.network.entities.ShopListResult;

import app.base2.ViewModelActivity;
import app.mall.databinding.ShopBinding;
import app.mall.databinding.ShopSelectBinding;
import app.ui.adapter.BaseDataAdapter;
import app.util.UserStore;
import mall.module.AppDrawable;
import mall.module.LayoutIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AdaptScreenUtils;

@Route(path = "/mall/stores")
public class ShopActivity extends ViewModelActivity<ShopViewModel, ShopBinding> implements BaseDataAdapter.ItemClickListener {

    public boolean isLoggedIn = true;
    public int zoomLevel = 16;
    public ShopListResult.ShopBean selectedShop;
    /**
     * List position of the selected shop; -1 when it came from myShop or nothing is selected, so
     * no row is flagged.
     */
    public int selectedIndex = -1;
    /**
     * Built once on the first selection and reused for every later one.
     */
    public MarkerOptions markerOptions;
    public LatLng latLng;
    public Marker selectedMarker;
    public AMap map;

    public ShopSelectBinding markerView;
    public ShopListResult.ShopBean locatedShop;
    public BottomSheetBehavior<LinearLayout> sheetBehavior;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_shop;
    }

    public void openCitySelect() {
        // 888 is the request code onActivityResult matches to read the chosen city.
        ARouter.getInstance().build("/common/cityselect").navigation(
                getSelf(), 888
        );
    }

    public final void loadCity() {
        // Uses the same default label as the city picker when the stored city is empty; loadMyShop
        // follows either way.
        if (TextUtils.isEmpty(UserStore.getUserInfo().city)) {
            viewModel.cityName.setValue("武汉市");
        } else {
            viewModel.cityName.setValue(UserStore.getUserInfo().city);
        }

        viewModel.loadMyShop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 888) {
                // Setting cityName makes its observer reload the shop list; the list selection is
                // cleared and the user's own shop is selected again.
                AreaListResult.AreaBean areaBean = data.getParcelableExtra("city");
                viewModel.cityName.setValue(areaBean.label);
                selectedIndex = -1;
                showLocatedShop();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.setActivity(this);
        binding.setViewModel(viewModel);

        // Every value set on cityName, even an unchanged one, reloads the shop list.
        viewModel.cityName.observe(this, s -> {
            viewModel.loadShopList();
        });

        viewModel.myShop.observe(this, shopBean -> {
            locatedShop = shopBean;
            if (locatedShop != null) {
                showLocatedShop();

                // Switches cityName only when the shop's city is non-empty and differs from the
                // stored user city.
                if (!TextUtils.isEmpty(locatedShop.city) &&
                        !locatedShop.city.equals(UserStore.getUserInfo().city)) {
                    // 切换用户所在城市
                    viewModel.cityName.setValue(locatedShop.city);
                }
            }
        });

        // isLoggedIn is taken from isLogin(). When it is false the login route opens
        // and loading the city waits for onResume.
        isLoggedIn = isLogin();
        if (!isLoggedIn) {
            navigate("/user/loginregister");
        } else {
            loadCity();
        }

        binding.mapView.onCreate(savedInstanceState);
        map = binding.mapView.getMap();
        // Both callbacks return markerView's root, so an info window shows whichever shop
        // markerView was last bound to.
        map.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoContents(Marker marker) {
                return markerView.getRoot();
            }

            @Override
            public View getInfoWindow(Marker marker) {
                return markerView.getRoot();
            }
        });
        // Returns true only when it opened the store page; otherwise the map handles the click
        // itself.
        map.setOnMarkerClickListener(marker -> {
            return onMarkerClick(marker);
        });
        map.setOnInfoWindowClickListener(marker -> onMarkerClick(marker));

        UiSettings settings = map.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setZoomInByScreenCenter(false);

        // Consumes every touch on the title view, so none pass to the views under it.
        binding.titleView.setOnTouchListener((v, event) -> true);

        markerView = DataBindingUtil.inflate(LayoutInflater.from(getSelf()),
                LayoutIds.item_shop_marker,
                null,
                false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();

        // Skips the first resume. After the user comes back from login, the city loads once
        // isLogin() is true.
        if (!firstResume && !isLoggedIn) {
            // 登录成功
            if (isLogin()) {
                isLoggedIn = true;
                loadCity();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * 定位
     * */
    public void showLocatedShop() {
        // With no own shop, or one whose isNoGps() is true, an error message is shown and nothing
        // is selected.
        if (locatedShop == null || locatedShop.isNoGps()) {
            showError("当前服务网点没有开通线上店铺");
        } else {
            selectShop(locatedShop, -1);
        }
    }

    // 点击标记
    public final boolean onMarkerClick(Marker marker) {
        // Compares references, so only the exact object delivered by myShop opens the store page.
        if (selectedShop != null && selectedShop == locatedShop) {
            // 跳转店铺
            ARouter.getInstance().build("/mall/store")
                    .withParcelable("shop", selectedShop)
                    .navigation(getSelf());
            return true;
        }
        return false;
    }

    @Override
    public <T> void onItemPreClick(RecyclerView.Adapter adapter, T data, int position) {

    }

    @Override
    public <T> void onItemClick(RecyclerView.Adapter adapter, T data, int position) {
        if (data instanceof ShopListResult.ShopBean) {
            // A tap on the row already selected is ignored. Otherwise the previous flag is cleared
            // and that row refreshed before the new shop is selected.
            if (position == selectedIndex) {
                return;
            }
            if (selectedShop != null) {
                selectedShop.select = false;
            }
            adapter.notifyItemChanged(selectedIndex);
            selectShop((ShopListResult.ShopBean) data, position);
        }
    }

    /**
     * Position -1 means the shop was not picked from the list, so no row is flagged. If building
     * the LatLng throws, the exception is printed and the previous latLng is used for the marker
     * and camera.
     */
    public final void selectShop(ShopListResult.ShopBean shopBean, int position) {
        selectedShop = shopBean;
        markerView.setSelected(selectedShop != null && selectedShop == locatedShop);
        if (position > -1) {
            selectedShop.select = true;
            binding.recyclerView.getAdapter().notifyItemChanged(position);
        }
        selectedIndex = position;

        if (markerOptions == null) {
            markerOptions = new MarkerOptions();
            markerOptions.setFlat(false);
            markerOptions.draggable(false);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                    getResources(), AppDrawable.icon_gps_point)));
            // 目标点下方距离表示目标点位置偏移像素。
            markerOptions.setInfoWindowOffset(0, AdaptScreenUtils.pt2Px(15f));
        }

        try {
            latLng = new LatLng(shopBean.latitude, shopBean.longitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        markerOptions.position(latLng);

        markerOptions.title(shopBean.name);
        markerOptions.snippet("");

        // Exactly one marker is added, on the first selection; later selections update it with the
        // shared options.
        if (selectedMarker == null) {
            selectedMarker = map.addMarker(markerOptions);
        } else {
            selectedMarker.setMarkerOptions(markerOptions);
        }
        selectedMarker.setVisible(true);

        markerView.setShop(shopBean);

        selectedMarker.showInfoWindow();
        // Moves the camera over 240 ms to the shop at zoomLevel with no tilt or bearing.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(latLng, zoomLevel, 0f, 0f)),
                240, null);
        // Looked up once from binding.container, then collapsed on every selection.
        if (sheetBehavior == null) {
            sheetBehavior = BottomSheetBehavior.from(binding.container);
        }
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
