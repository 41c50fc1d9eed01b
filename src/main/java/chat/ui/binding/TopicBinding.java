/*
 * Declares the topic screen's image and title-bar handles and its TopicActivity variable;
 * TopicBindingImpl fills the views and implements setActivity.
 */
package chat.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.chat.ui.chat.TopicActivity;

public abstract class TopicBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final CustomTitle titleBar;

    /**
     * Direct assignment skips setActivity's dirty bit and rebind; TopicBindingImpl's click handler
     * reads this field when a click arrives.
     */
    public TopicActivity activity;

    public TopicBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentLayout, ImageView imageView, CustomTitle titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleBar = titleBar;
    }

    public abstract void setActivity(TopicActivity activity);

}
