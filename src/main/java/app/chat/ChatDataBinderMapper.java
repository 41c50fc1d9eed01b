/*
 * Resolves the chat module's data-binding layouts to their generated binding classes for the
 * Android data binding framework. A layout resource id is first turned into a local index through
 * LAYOUT_IDS, then the root view's tag is checked against the expected "layout/<name>_0" string
 * before the matching binding is built. getLayoutId does the reverse lookup from tag to resource
 * id through ChatLayoutTags, and collectDependencies names further mappers whose layouts are
 * resolved alongside these. Adding a layout means updating LAYOUT_IDS, the switch in getDataBinder
 * and TAG_LAYOUT_MAP together.
 */
package app.chat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chat.ui.binding.ChatBindingImpl;
import chat.ui.binding.ForumImageBinding;
import chat.ui.binding.PlateNameBinding;
import chat.ui.binding.SearchBindingImpl;
import chat.ui.binding.SearchInputBindingImpl;
import chat.ui.binding.TopicBindingImpl;
import chat.ui.binding.TopicItemBinding;
import chat.ui.binding.TopicListBindingImpl;
import app.databinding.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatDataBinderMapper extends DataBinderMapper {

    /**
     * Maps each layout resource id to an index from 1 to 8 used by the switch below;
     * SparseIntArray.get returns 0 for an absent key, which is why 0 is never used as an index.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(8);

    static {
        LAYOUT_IDS.put(LayoutRes.activity_search_content, 1);
        LAYOUT_IDS.put(LayoutRes.activity_topic, 2);
        LAYOUT_IDS.put(LayoutRes.chat_search_layout_et, 3);
        LAYOUT_IDS.put(LayoutRes.fragment_chat, 4);
        LAYOUT_IDS.put(LayoutRes.fragment_topic, 5);
        LAYOUT_IDS.put(LayoutRes.item_forum, 6);
        LAYOUT_IDS.put(LayoutRes.item_forum_title, 7);
        LAYOUT_IDS.put(LayoutRes.item_media_img, 8);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id not in LAYOUT_IDS yields 0, skips the block and returns null, leaving the layout
        // to the mappers listed in collectDependencies.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag carries the layout name and the suffix "_0"; a root view without one cannot
            // be matched, so this throws instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // E.g. layoutId activity_search_content gives index 1; a view tagged
                    // "layout/activity_search_content_0" yields a SearchBindingImpl, while any
                    // other non-null tag throws.
                    if ("layout/activity_search_content_0".equals(tag)) {
                        return new SearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_content is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_topic_0".equals(tag)) {
                        return new TopicBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/chat_search_layout_et_0".equals(tag)) {
                        return new SearchInputBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_search_layout_et is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/fragment_chat_0".equals(tag)) {
                        return new ChatBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/fragment_topic_0".equals(tag)) {
                        return new TopicListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/item_forum_0".equals(tag)) {
                        return new TopicItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_forum is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/item_forum_title_0".equals(tag)) {
                        return new PlateNameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_forum_title is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/item_media_img_0".equals(tag)) {
                        return new ForumImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_media_img is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array has no first view to inspect, so this returns null at once.
        if (views == null || views.length == 0) {
            return null;
        }

        // For a known id only the presence of the first view's tag is checked; no binding is built
        // here, so the result is null or an exception.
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
        // A null tag and an unknown tag both give 0, the same value LAYOUT_IDS uses for "not
        // found".
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = ChatLayoutTags.TAG_LAYOUT_MAP.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The library's base adapter mapper comes first, followed by the app-wide
        // DataBinderMapperImpl; the capacity matches these two entries.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new DataBinderMapperImpl());
        return result;
    }

    public static class ChatLayoutTags {
        /**
         * Inverse of LAYOUT_IDS keyed by tag string; its keys must match the tags tested in
         * getDataBinder exactly, or getLayoutId and getDataBinder will disagree about a layout.
         */
        public static final HashMap<String, Integer> TAG_LAYOUT_MAP = new HashMap<>(8);

        static {
            TAG_LAYOUT_MAP.put("layout/activity_search_content_0", LayoutRes.activity_search_content);
            TAG_LAYOUT_MAP.put("layout/activity_topic_0", LayoutRes.activity_topic);
            TAG_LAYOUT_MAP.put("layout/chat_search_layout_et_0", LayoutRes.chat_search_layout_et);
            TAG_LAYOUT_MAP.put("layout/fragment_chat_0", LayoutRes.fragment_chat);
            TAG_LAYOUT_MAP.put("layout/fragment_topic_0", LayoutRes.fragment_topic);
            TAG_LAYOUT_MAP.put("layout/item_forum_0", LayoutRes.item_forum);
            TAG_LAYOUT_MAP.put("layout/item_forum_title_0", LayoutRes.item_forum_title);
            TAG_LAYOUT_MAP.put("layout/item_media_img_0", LayoutRes.item_media_img);
        }
    }
}
