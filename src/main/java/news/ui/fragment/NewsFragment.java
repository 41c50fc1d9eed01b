/*
 * Hosts a tab bar and a ViewPager with one BlockFragment per news block. onViewCreated styles the
 * tabs, links them to the pager, then observes viewModel.blocks and triggers the first loadBlocks.
 * On each block list it sizes the blockFragments array and installs a new NewsPagerAdapter, which
 * creates block fragments lazily per position and gives them one shared RecycledViewPool. A null
 * list shows the empty view, whose click hides it and reloads the blocks. newInstance also
 * configures the video player factories before returning the fragment.
 */
package news.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.belrivel.member.news.news.NewsViewModel;

import app.base.BaseApplication;
import app.base.BaseFragment;
import app.base2.ViewModelFragment;
import app.binding2.NewsBaseBinding;
import app.news.module.DrawableIds;
import app.news.module.LayoutIds;
import app.shop.member.news.StringIds;
import app.news.module.ViewIds;

/**
 * 新闻Fragment
 */
public class NewsFragment extends ViewModelFragment<NewsViewModel, NewsBaseBinding> {

    /**
     * Cache of created page fragments indexed by tab position; its length is the adapter's page
     * count and it is replaced with a fresh array on every block update.
     */
    public BlockFragment[] blockFragments = new BlockFragment[0];
    /**
     * Created lazily by the adapter and passed to every BlockFragment, so all block lists draw
     * item views from the same pool.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;

    public static BaseFragment newInstance() {
        NewsFragment newsFragment = new NewsFragment();
        // Video player setup runs as part of creating the fragment, before any page can play
        // video.
        initServices();
        return newsFragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_news;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setPresenter(this);
        binding.setViewModel(viewModel);
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // A tab may have no custom view yet, so one is inflated from news_tab_text before
                // its text view is looked up.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(LayoutIds.news_tab_text);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(ViewIds.tv);
                textView.setTextColor(binding.tab.getTabTextColors());
                textView.setText(tab.getText());
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(LayoutIds.news_tab_text);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(ViewIds.tv);
                textView.setTextColor(binding.tab.getTabTextColors());
                textView.setText(tab.getText());
                // Bold marks the selected tab; onTabUnselected resets the same text view to the
                // default typeface.
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        });
        binding.tab.setupWithViewPager(binding.vp, true);
        // Keeps two pages on each side of the current one alive.
        binding.vp.setOffscreenPageLimit(2);
        binding.empty.setEmptyText("数据异常，点击刷新");
        binding.empty.setOnClickListener(v -> {
            binding.empty.setVisibility(View.GONE);
            viewModel.loadBlocks();
        });
        viewModel.blocks.observe(this, blockEntities -> {
            // A null or empty list still installs an adapter with zero pages, clearing old tabs;
            // only null, not an empty list, shows the retry view.
            if (blockEntities == null || blockEntities.isEmpty()) {
                blockFragments = new BlockFragment[0];
                binding.vp.setAdapter(new NewsPagerAdapter(getChildFragmentManager()));
                if (blockEntities == null) {
                    binding.empty.setVisibility(View.VISIBLE);
                }
                return;
            }
            binding.empty.setVisibility(View.GONE);
            // The array starts all null, so every page is created again by getItem after a block
            // update.
            blockFragments = new BlockFragment[blockEntities.size()];
            binding.vp.setAdapter(new NewsPagerAdapter(getChildFragmentManager()));
        });
        viewModel.loadBlocks();
    }

    /**
     * 初始化额外服务
     */
    public static void initServices() {
        // Selects the system player and the proxy cache manager for the video player library;
        // video debug logging follows the ARouter debug flag.
        com.shuyu.gsyvideoplayer.player.PlayerFactory.setPlayManager(com.shuyu.gsyvideoplayer.player.SystemPlayerManager.class);
        com.shuyu.gsyvideoplayer.cache.CacheFactory.setCacheManager(com.shuyu.gsyvideoplayer.cache.ProxyCacheManager.class);
        if (BaseApplication.getInstance().isArouterDebug()) {
            com.shuyu.gsyvideoplayer.utils.Debuger.enable();
        } else {
            com.shuyu.gsyvideoplayer.utils.Debuger.disable();
        }
    }


    @Override
    public com.flyco.tablayout.listener.CustomTabEntity createTabEntity() {
        return new BaseFragment.TabEntity(Utils.getApp().getString(StringIds.news),
                DrawableIds.icon_tab_news,
                DrawableIds.icon_tab_news_unselected);
    }

    /**
     * PagerAdapter
     */
    public class NewsPagerAdapter extends FragmentPagerAdapter {

        public NewsPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // Fragments are built once per position and reused from the array on later calls.
            if (blockFragments[position] == null) {
                if (recycledViewPool == null) {
                    recycledViewPool = new RecyclerView.RecycledViewPool();
                }
                // Id and name come from the block at the same position in viewModel.blocks, which
                // must still match the array length set by the observer.
                BlockFragment fragment = BlockFragment.newInstance(viewModel.blocks.get2(position).id, viewModel.blocks.get2(position).blockName);
                fragment.setRecycledViewPool(recycledViewPool);
                blockFragments[position] = fragment;
            }
            return blockFragments[position];
        }

        @Override
        public int getCount() {
            // Count follows the array, not viewModel.blocks, so pages appear only after the
            // observer has resized it.
            return blockFragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return viewModel.blocks.get2(position).blockName;
        }
    }


}
