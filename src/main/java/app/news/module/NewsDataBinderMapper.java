/*
 * Maps layout resource ids and layout tag strings to generated binding classes for eleven layouts.
 * The static layoutIdMap turns a layout id into a local index from 1 to 11. getDataBinder switches
 * on that index, checks that the root view's tag is the matching "layout/<name>_0" string, and
 * constructs the binding. LayoutTagMap runs the other way, from tag string back to layout id, for
 * getLayoutId. collectDependencies returns two further mappers that cover layouts not listed here.
 */
package app.news.module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.DataBinderMapperImpl;
import app.binding2.ArticleCheckItemBinding;
import app.binding2.ArticleDetailBindingImpl;
import app.binding2.ArticleItemBinding;
import app.binding2.ArticleListBindingImpl;
import app.binding2.ArticleListBlockBinding;
import app.binding2.ArticleTitleBinding;
import app.binding2.ArticleVideoBinding;
import app.binding2.ArticleVideoBinding2;
import app.binding2.NewsFragmentBinding;
import app.binding2.SearchBinding2;
import app.binding2.SearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsDataBinderMapper extends androidx.databinding.DataBinderMapper {
    /**
     * Local index per layout id, sized for its eleven entries. The indices only serve as switch
     * cases in getDataBinder, so a new layout needs a put here, a case there and a tag in
     * LayoutTagMap.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(11);

    static {
        layoutIdMap.put(LayoutIds.activity_block, 1);
        layoutIdMap.put(LayoutIds.activity_detail, 2);
        layoutIdMap.put(LayoutIds.activity_search_news, 3);
        layoutIdMap.put(LayoutIds.fragment_block, 4);
        layoutIdMap.put(LayoutIds.fragment_news, 5);
        layoutIdMap.put(LayoutIds.item_article, 6);
        layoutIdMap.put(LayoutIds.item_article_big, 7);
        layoutIdMap.put(LayoutIds.item_article_detail, 8);
        layoutIdMap.put(LayoutIds.item_video, 9);
        layoutIdMap.put(LayoutIds.item_video2, 10);
        layoutIdMap.put(LayoutIds.search_layout_et, 11);
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an absent key, so a layout id this mapper does not list
        // fails the check below and the method returns null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The root view must carry the tag its layout was built with; a missing tag is an
            // error, not a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must be exactly this layout's "_0" string. A view from another
                    // layout passed with this id throws rather than being bound to the wrong
                    // class.
                    if ("layout/activity_block_0".equals(tag)) {
                        return new ArticleListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_block is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_detail_0".equals(tag)) {
                        return new ArticleDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_search_news_0".equals(tag)) {
                        return new SearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_news is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/fragment_block_0".equals(tag)) {
                        return new ArticleListBlockBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_block is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/fragment_news_0".equals(tag)) {
                        return new NewsFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/item_article_0".equals(tag)) {
                        return new ArticleCheckItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/item_article_big_0".equals(tag)) {
                        return new ArticleItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_article_big is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/item_article_detail_0".equals(tag)) {
                        return new ArticleTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_article_detail is invalid. Received: " + tag);
                }
                // item_video builds ArticleVideoBinding2, while item_video2 below builds
                // ArticleVideoBinding.
                case 9: {
                    if ("layout/item_video_0".equals(tag)) {
                        return new ArticleVideoBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/item_video2_0".equals(tag)) {
                        return new ArticleVideoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video2 is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/search_layout_et_0".equals(tag)) {
                        return new SearchBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_layout_et is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from layoutIdMap, since every known id either returns
        // a binding or throws above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views,
                             int layoutId) {
        // Multi-root variant: a null or empty array gives null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. For a known layout id a missing tag throws; in
            // every other case the method returns null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Base adapters mapper first, then the app-wide DataBinderMapperImpl; capacity 2 matches
        // the two entries.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new DataBinderMapperImpl());
        return result;
    }

    public static class LayoutTagMap {
        /**
         * Reverse of layoutIdMap: tag string to layout id, for the same eleven layouts and the
         * same tag strings that getDataBinder checks.
         */
        public final static HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(11);

        static {
            tagToLayoutId.put("layout/activity_block_0", LayoutIds.activity_block);
            tagToLayoutId.put("layout/activity_detail_0", LayoutIds.activity_detail);
            tagToLayoutId.put("layout/activity_search_news_0", LayoutIds.activity_search_news);
            tagToLayoutId.put("layout/fragment_block_0", LayoutIds.fragment_block);
            tagToLayoutId.put("layout/fragment_news_0", LayoutIds.fragment_news);
            tagToLayoutId.put("layout/item_article_0", LayoutIds.item_article);
            tagToLayoutId.put("layout/item_article_big_0", LayoutIds.item_article_big);
            tagToLayoutId.put("layout/item_article_detail_0", LayoutIds.item_article_detail);
            tagToLayoutId.put("layout/item_video_0", LayoutIds.item_video);
            tagToLayoutId.put("layout/item_video2_0", LayoutIds.item_video2);
            tagToLayoutId.put("layout/search_layout_et_0", LayoutIds.search_layout_et);
        }

    }

}
