/*
 * Declares the view handles and the two bindable variables of the chat screen layout: an empty
 * view, two icons, a tab strip, a title and a pager, plus a ChatViewModel and a ChatFragment.
 * ChatBindingImpl fills these handles from its binding array and implements the two abstract
 * setters, which mark state dirty and schedule a rebind.
 */
package chat.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.common.view.EmptyView;
import com.belrivel.member.chat.ui.chat.ChatViewModel;

import app.forum.like.ChatFragment;

public abstract class ChatBinding extends ViewDataBinding {

    public final EmptyView emptyView;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final ViewPager viewPager;

    /**
     * Assigning this field directly bypasses setViewModel, so no dirty bit is set and no rebind is
     * scheduled; the same holds for presenter below.
     */
    public ChatViewModel viewModel;
    public ChatFragment presenter;

    public ChatBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyView emptyView, ImageView leftIcon, ImageView rightIcon, View line, TabLayout tabLayout, TextView titleText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(ChatViewModel viewModel);

    public abstract void setPresenter(ChatFragment presenter);

}
