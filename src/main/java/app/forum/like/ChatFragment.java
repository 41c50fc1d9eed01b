/*
 * Shows one pager page per topic plate, with a tab strip above the pager. The view model's topics
 * list drives the screen: each emission rebuilds the page array and sets a fresh
 * PlatePagerAdapter, whose getItem creates TopicFragment pages lazily and gives them all one
 * RecycledViewPool. A null list shows the empty view, and clicking that view hides it and asks the
 * view model to load again. Selecting a tab makes its custom text view bold and deselecting makes
 * it regular, and navigateToTopic opens the plate on the current page by its id.
 */
package app.forum.like;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.member.chat.ui.chat.ChatViewModel;

import app.base.BaseFragment;
import app.base2.ViewModelFragment;
import app.chat.DrawableRes;
import app.chat.IdRes;
import app.chat.LayoutRes;
import chat.ui.binding.ChatBinding;

public class ChatFragment extends ViewModelFragment<ChatViewModel, ChatBinding> {
    /**
     * Holds one slot per topic, filled lazily by PlatePagerAdapter.getItem. Its length is the page
     * count, so it must be replaced before an adapter is set.
     */
    public TopicFragment[] fragments = {};
    /**
     * Created on the first getItem call and passed to every page, so their lists share recycled
     * item views.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;

    public static BaseFragment newInstance() {
        return new ChatFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setPresenter(this);
        binding.setViewModel(viewModel);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // A tab gets the tab_text custom view the first time it is selected or unselected,
                // and later calls reuse that view.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(LayoutRes.tab_text);
                }
                TextView tv = tab.getCustomView().findViewById(IdRes.tv);
                tv.setTextColor(binding.tabLayout.getTabTextColors());
                tv.setText(tab.getText());
                tv.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(LayoutRes.tab_text);
                }
                TextView tv = tab.getCustomView().findViewById(IdRes.tv);
                tv.setTextColor(binding.tabLayout.getTabTextColors());
                tv.setText(tab.getText());
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            }
        });
        // Passing true makes the tab strip rebuild its tabs from getPageTitle whenever the adapter
        // changes, which happens on each topics emission.
        binding.tabLayout.setupWithViewPager(binding.viewPager, true);

        binding.viewPager.setOffscreenPageLimit(2);
        binding.emptyView.setEmptyText("数据异常，点击刷新");
        // Hides itself before reloading; the topics observer shows it again if the reload produces
        // null.
        binding.emptyView.setOnClickListener(v -> {
            binding.emptyView.setVisibility(View.GONE);
            viewModel.loadTopics();
        });
        viewModel.topics.observe(this, topics -> {
            if (topics != null && !topics.isEmpty()) {
                binding.emptyView.setVisibility(View.GONE);
                fragments = new TopicFragment[topics.size()];
                binding.viewPager.setAdapter(new PlatePagerAdapter(getChildFragmentManager()));
            } else {
                fragments = new TopicFragment[0];
                binding.viewPager.setAdapter(new PlatePagerAdapter(getChildFragmentManager()));
                // An empty but non-null list shows zero pages and leaves the empty view as it was.
                // Only null makes the empty view visible.
                if(topics == null){
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.loadTopics();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_chat;
    }

    @Override
    public com.flyco.tablayout.listener.CustomTabEntity createTabEntity() {
        return new BaseFragment.TabEntity("约伴", DrawableRes.icon_tab_chat, DrawableRes.icon_tab_chat_unselected);
    }

    public void navigateToTopic() {
        if (viewModel.topics == null || viewModel.topics.isEmpty2()) {
            return;
        }
        // The plate id comes from the topic at the pager's current index, so the page on screen
        // decides which plate opens.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/chat/group/topic")
                .withString("plateId", viewModel.topics.get2(binding.viewPager.getCurrentItem()).forumPlateId)
                .navigation(getContext());
    }

    public class PlatePagerAdapter extends FragmentPagerAdapter {

        public PlatePagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds each slot's page only once. For example, slot 2 passes the third topic's
            // plate id and name to TopicFragment.newInstance.
            if (fragments[position] == null) {
                if (recycledViewPool == null) {
                    recycledViewPool = new RecyclerView.RecycledViewPool();
                }
                TopicFragment fragment = TopicFragment.newInstance(viewModel.topics.get2(position).forumPlateId, viewModel.topics.get2(position).forumPlateName);
                fragment.setRecycledViewPool(recycledViewPool);
                fragments[position] = fragment;
            }
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return viewModel.topics.get2(position).forumPlateName;
        }
    }
}
