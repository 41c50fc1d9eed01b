/*
 * Bottom-sheet dialog for choosing an area in up to three levels, with one tab per level. Tab
 * positions index the view model's state: selectedAreas holds the choice for each level,
 * getAreas(position) holds the cached list for a level, and areaList holds the list on screen.
 * Selecting a tab swaps in its cached list, or loads one if the list is empty. Clicking an item
 * fills the current tab and drops deeper tabs, then either opens a prompt tab for the next level
 * or, at the third level, hands selectedAreas to the listener and dismisses. binding and viewModel
 * are set in onCreate, so every tab method depends on it having run.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.belrivel.common.dialog.AddressSelectViewModel;
import com.belrivel.common.network.entities.AreaListResult;
import com.belrivel.common.network.entities.UserAddress;

import com.blankj.utilcode.util.ActivityUtils;

import app.databinding.LayoutRes;
import app.databinding.ViewIds;
import app.base.BaseActivity;
import app.databinding2.AddressSelectBinding;
import app.ui.adapter.BaseDataAdapter;
import app.util.FragmentRegistry;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectDialog extends BottomSheetBaseDialog implements BaseDataAdapter.ItemClickListener {
    /**
     * May be null; onItemClick checks it before reporting the result.
     */
    public OnAreaSelectedListener listener;
    public AddressSelectBinding binding;
    public AddressSelectViewModel viewModel;

    public AddressSelectDialog(Context context) {
        super(context);
    }

    public interface OnAreaSelectedListener {
        void onAreaSelected(AreaListResult.AreaBean... areas);
    }

    /**
     * <p>按省级, 市级, 县级的顺序设置地区信息, 只会取最前的 3 个 AreaBean, 多余的会被抛弃.</p>
     */
    public void initAreas(AreaListResult.AreaBean... areas) {
        // A null or empty array leaves the dialog with only the prompt tab added in onCreate.
        if (areas == null || areas.length == 0) return;
        // Runs 50 ms later on the UI thread. showWithAreas calls this before show(), and
        // populateTabs needs the binding and view model that onCreate sets.
        getWindow().getDecorView().postDelayed(() -> populateTabs(areas), 50);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.bottomsheet_address_select;
    }

    public final void resetTabs() {
        // Adding the tab as selected already fires onTabSelected for the new position. After that,
        // the shown list is emptied and the areas for that position are requested.
        binding.tabLayout.addTab(createPromptTab(), true);
        viewModel.areaList.setValue(new ArrayList<>());
        viewModel.loadAreas(binding.tabLayout.getSelectedTabPosition());
    }

    @Override
    public void dismiss() {
        // The view model is taken from the activity's ViewModelProviders scope, so it outlives the
        // dialog. It is released on each dismiss before the dialog closes.
        viewModel.release();
        super.dismiss();
    }

    /**
     * 创建一个最初的提示标签
     */
    public final TabLayout.Tab createPromptTab() {
        return createTab("请选择");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity activity = FragmentRegistry.getCurrentBaseActivity();
        // With no current BaseActivity, setup stops here, and binding and viewModel stay null.
        if (activity == null) return;
        viewModel = ViewModelProviders.of(activity).get(AddressSelectViewModel.class);
        findViewById(ViewIds.iv_dismiss).setOnClickListener(v -> dismiss());
        // bottomSheet was set by BottomSheetBaseDialog.onCreate, which super.onCreate has just
        // run.
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setSkipCollapsed(false);
        }
        // The first child of the sheet container is the root of the inflated layout, and binding
        // is attached to it.
        binding = androidx.databinding.DataBindingUtil.bind(bottomSheet.getChildAt(0));
        binding.setAdapter(this);
        binding.setViewModel(viewModel);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is the level, and it indexes both selectedAreas and the
                // per-level lists.
                int position = tab.getPosition();
                viewModel.currentPosition = position;
                List<AreaListResult.AreaBean> areaBeans = viewModel.getAreas(position);
                viewModel.areaList.setValue(areaBeans);
                // A cached non-empty list is reused, and only a null or empty one triggers
                // loadAreas.
                if (areaBeans == null || areaBeans.isEmpty()) {
                    viewModel.loadAreas(position);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener is registered first, so selecting this first tab already runs onTabSelected
        // for position 0 before the explicit load.
        binding.tabLayout.addTab(createPromptTab(), true);
        viewModel.loadAreas(0);
    }

    /**
     * 初始化tab选项卡
     */
    public final void populateTabs(AreaListResult.AreaBean... areas) {
        if (areas == null) return;
        // For example, two areas give count 2: two tabs are added, only the second is selected,
        // and loadAreas(1) fetches the list for that level.
        int count = Math.min(3, areas.length);
        if (count <= 0) return;
        // Returns quietly if onCreate has not yet set the sheet and view model.
        if (bottomSheet == null || viewModel == null) return;
        int tabCount = binding.tabLayout.getTabCount();
        if (tabCount > 0) {
            for (int i = 0; i < tabCount; i++) {
                binding.tabLayout.removeTabAt(i);
            }
        }
        for (int i = 0; i < count; i++) {
            viewModel.selectedAreas[i] = areas[i];
            // Tab text comes from the bean's label. Only the last tab is added as selected, which
            // fires onTabSelected for the deepest given level.
            binding.tabLayout.addTab(createTab(viewModel.selectedAreas[i].label), i == count - 1);
        }
        viewModel.loadAreas(count - 1);
    }

    /**
     * 显示弹窗, 并需指定回调
     */
    public static AddressSelectDialog showWithListener(OnAreaSelectedListener listener) {
        AddressSelectDialog dialog = new AddressSelectDialog(ActivityUtils.getTopActivity());
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    @Override
    public <T> void onItemPreClick(RecyclerView.Adapter adapter, T item, int position) {

    }

    @Override
    public <T> void onItemClick(RecyclerView.Adapter adapter, T item, int position) {
        // Clicks on anything that is not an AreaBean, or on an area already marked selected, are
        // ignored.
        if (!(item instanceof AreaListResult.AreaBean)) return;
        AreaListResult.AreaBean bean = (AreaListResult.AreaBean) item;
        if (bean.select) return;
        int selectIndex = binding.tabLayout.getSelectedTabPosition();
        // The tab shows the bean's value here, while populateTabs shows its label. showWithAddress
        // sets the two to the same string.
        setTabText(selectIndex, bean.value);
        viewModel.selectedAreas[selectIndex] = bean;
        bean.select = true;
        int tabCount = binding.tabLayout.getTabCount();
        // Example: with three tabs and selectIndex 0, i runs 2 then 1, removing from the end so
        // the lower indices stay valid, and clearing each removed level's selection and cached
        // list.
        int i = tabCount - 1;
        if (selectIndex < i) {
            for (; i > selectIndex; i--) {
                viewModel.selectedAreas[i] = null;
                viewModel.getAreas(i).clear();
                binding.tabLayout.removeTabAt(i);
            }
        }
        // Levels 0 and 1 open a prompt tab for the next level. Level 2 is the last, so the result
        // goes to the listener and the dialog closes.
        if (selectIndex < 2) {
            resetTabs();
        } else {
            if (listener != null) {
                // The view model's array is passed as the varargs array itself, not as a copy.
                listener.onAreaSelected(viewModel.selectedAreas);
            }
            dismiss();
        }
    }

    public final void setTabText(int tabIndex, String text) {
        // getTabAt returns null for an index outside the tab range, so no text is set then.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(tabIndex);
        if (tab != null) {
            tab.setText(text);
        }
    }

    public final TabLayout.Tab createTab(String title) {
        TabLayout.Tab newTab = binding.tabLayout.newTab();
        newTab.setText(title);
        return newTab;
    }

    public void setListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * <p>按省级, 市级, 县级的顺序设置地区信息, 只会取最前的 3 个 AreaBean, 多余的会被抛弃.</p>
     */
    public static AddressSelectDialog showWithAreas(OnAreaSelectedListener listener, AreaListResult.AreaBean... areas) {
        AddressSelectDialog dialog = new AddressSelectDialog(ActivityUtils.getTopActivity());
        dialog.setListener(listener);
        dialog.initAreas(areas);
        dialog.show();
        return dialog;
    }

    public static AddressSelectDialog showWithAddress(OnAreaSelectedListener listener, UserAddress address) {
        // A null address, or one without a province, opens the picker with no levels prefilled.
        if (address == null || TextUtils.isEmpty(address.province)) return showWithListener(listener);
        AreaListResult.AreaBean province = new AreaListResult.AreaBean();
        // Label and value get the same string because the tabs read label in populateTabs and
        // value after a click.
        province.label = province.value = address.province;
        List<AreaListResult.AreaBean> areaBeans = new ArrayList<>();
        areaBeans.add(province);
        if (!TextUtils.isEmpty(address.city)) {
            AreaListResult.AreaBean city = new AreaListResult.AreaBean();
            city.label = city.value = address.city;
            areaBeans.add(city);
        }
        // District and county each add one more level. With all four fields present, four beans
        // are built and populateTabs keeps the first three, so the county is dropped.
        if (!TextUtils.isEmpty(address.district)) {
            AreaListResult.AreaBean city = new AreaListResult.AreaBean();
            city.label = city.value = address.district;
            areaBeans.add(city);
        }
        if (!TextUtils.isEmpty(address.county)) {
            AreaListResult.AreaBean city = new AreaListResult.AreaBean();
            city.label = city.value = address.county;
            areaBeans.add(city);
        }
        return showWithAreas(listener, areaBeans.toArray(new AreaListResult.AreaBean[0]));
    }
}
