/*
 * Resolves the main module's three data-binding layouts (message center, scan and push message
 * item) to their generated bindings. getDataBinder maps a resource id to an index via LAYOUT_IDS,
 * checks the root view's tag and builds the matching binding; getLayoutId does the reverse through
 * MainLayoutTags. collectDependencies adds the chat, mall and news mappers plus the app-level and
 * library ones, so layouts from those modules are reached when this mapper is queried.
 */
package app.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.MessageCenterBindingImpl;
import app.binding.MessageItemBindingImpl;
import app.binding.ScanBindingImpl;
import app.chat.ChatDataBinderMapper;
import app.databinding.DataBinderMapperImpl;
import app.news.module.NewsDataBinderMapper;

import com.belrivel.member.R;

import mall.module.MallDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainDataBinderMapper extends DataBinderMapper {

    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);

    static {
        LAYOUT_IDS.put(R.layout.activity_message_center, 1);
        LAYOUT_IDS.put(R.layout.activity_scan, 2);
        LAYOUT_IDS.put(R.layout.item_push_message, 3);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Unknown ids read as 0 from the SparseIntArray and fall through to null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/activity_message_center_0".equals(tag)) {
                        return new MessageCenterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_scan_0".equals(tag)) {
                        return new ScanBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
                }
                case 3: {
                    // E.g. layoutId item_push_message gives index 3; only the tag
                    // "layout/item_push_message_0" produces a MessageItemBindingImpl, any other
                    // non-null tag throws.
                    if ("layout/item_push_message_0".equals(tag)) {
                        return new MessageItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_push_message is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }

        // Only the presence of the first view's tag is checked; the method returns null or throws,
        // never a binding.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Null and unknown tags both map to 0.
        Integer tmpVal = MainLayoutTags.TAG_LAYOUT_MAP.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Six mappers, including ChatDataBinderMapper, so chat layouts are resolved through this
        // list as well; ChatDataBinderMapper itself lists the library and app mappers again.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new DataBinderMapperImpl());
        result.add(new ChatDataBinderMapper());
        result.add(new MallDataBinderMapper());
        result.add(new NewsDataBinderMapper());
        result.add(new app.databinding3.DataBinderMapperImpl());
        return result;
    }

    public static class MainLayoutTags {
        /**
         * Must stay in step with LAYOUT_IDS and the tag strings in getDataBinder.
         */
        public static final HashMap<String, Integer> TAG_LAYOUT_MAP = new HashMap<>(3);

        static {
            TAG_LAYOUT_MAP.put("layout/activity_message_center_0", R.layout.activity_message_center);
            TAG_LAYOUT_MAP.put("layout/activity_scan_0", R.layout.activity_scan);
            TAG_LAYOUT_MAP.put("layout/item_push_message_0", R.layout.item_push_message);
        }
    }
}
