/*
 * Connects layout resource ids to data-binding classes in both directions. layoutIdMap turns a
 * layout id into a local index from 1 to 5, and the single-view getDataBinder switches on that
 * index. It checks that the root view's tag is the expected "layout/<name>_0" string and then
 * constructs the matching binding. getLayoutId goes the other way, from tag to layout id, through
 * LayoutTagMap. collectDependencies returns the androidx base-adapters mapper as this mapper's one
 * dependency.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.AddressSelectBindingImpl;
import app.databinding2.AreaItemBinding2;
import app.databinding2.SingleViewBinding;
import app.databinding2.UpdateAppBindingImpl;
import app.databinding2.ViewModelBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so local indices start at 1 and 0 means the
     * layout id is not one of these five; the capacity of 5 matches the five entries.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(5);
    static {
        layoutIdMap.put(LayoutRes.adapter_empty_layout, 1);
        layoutIdMap.put(LayoutRes.bottomsheet_address_select, 2);
        layoutIdMap.put(LayoutRes.dialog_update_app, 3);
        layoutIdMap.put(LayoutRes.item_address_select, 4);
        layoutIdMap.put(LayoutRes.one_adapter_item, 5);
    }
    /**
     * As a nested class, it is initialized on first use of layoutIdByTag, so the tag table is
     * built only when getLayoutId first runs.
     */
    public static class LayoutTagMap {
        public static final HashMap<String, Integer> layoutIdByTag = new HashMap<>(5);
        static {
            // Each tag string must stay identical to the literal compared in the matching
            // getDataBinder case, or getLayoutId and getDataBinder disagree about the same layout.
            layoutIdByTag.put("layout/adapter_empty_layout_0", LayoutRes.adapter_empty_layout);
            layoutIdByTag.put("layout/bottomsheet_address_select_0", LayoutRes.bottomsheet_address_select);
            layoutIdByTag.put("layout/dialog_update_app_0", LayoutRes.dialog_update_app);
            layoutIdByTag.put("layout/item_address_select_0", LayoutRes.item_address_select);
            layoutIdByTag.put("layout/one_adapter_item_0", LayoutRes.one_adapter_item);
        }
    }

    // Creates the binding for a single inflated view, checked against its layout tag.
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, LayoutRes.dialog_update_app gives 3, which reaches the case that builds
        // UpdateAppBindingImpl; an unknown layout id gives 0 and the method returns null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag throws instead of returning null, so callers
            // can tell a view inflated without its binding tag from a layout this mapper doesn't
            // handle.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch because layoutIdMap only yields 1 to 5; any other
            // positive value would fall through to the null return.
            switch (localizedLayoutId) {
                case  1: {
                    // The string literal comes first, so a non-String tag compares false and ends
                    // in the IllegalArgumentException below, which carries the received tag.
                    if ("layout/adapter_empty_layout_0".equals(tag)) {
                        return new ViewModelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_empty_layout is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/bottomsheet_address_select_0".equals(tag)) {
                        return new AddressSelectBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_address_select is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/dialog_update_app_0".equals(tag)) {
                        return new UpdateAppBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/item_address_select_0".equals(tag)) {
                        // Binding class names don't follow layout names here (item_address_select
                        // builds AreaItemBinding2), so this switch is the only link between them.
                        return new AreaItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_address_select is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/one_adapter_item_0".equals(tag)) {
                        return new SingleViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for one_adapter_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    // Multi-root layouts: none are mapped, only the tag is checked.
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. A known layout with no tag there still throws,
            // while a present tag falls through to null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    // Returns the layout id for a layout tag, or 0 if unknown.
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 early instead of reaching the map lookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.layoutIdByTag.get(tag);
        // The null check avoids unboxing a missing entry. For example, "layout/one_adapter_item_0"
        // gives LayoutRes.one_adapter_item, while "layout/one_adapter_item_1" gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    // Mappers of the modules this one depends on.
    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // A new list is built on every call, sized for its single entry.
        List<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
