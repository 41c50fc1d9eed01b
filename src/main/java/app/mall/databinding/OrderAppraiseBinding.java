/*
 * Declares the base binding for one order review row. It holds the reviewer avatar, three review
 * image views, the content and member name text views, and the review bean that a subclass binds
 * into them.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.OrderAppraiseListResult;

public abstract class OrderAppraiseBinding extends ViewDataBinding {

    /**
     * Set by the subclass setter and read during executeBindings; it stays null until then.
     */
    public OrderAppraiseListResult.OrderAppraise orderAppraise;

    public final ImageView memberAvatar;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final TextView contentText;
    public final TextView memberNameText;

    public OrderAppraiseBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageView memberAvatar, ImageView imageFirst, ImageView imageSecond,
                                   ImageView imageThird, TextView contentText, TextView memberNameText) {
        super(bindingComponent, root, localFieldCount);
        this.memberAvatar = memberAvatar;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.contentText = contentText;
        this.memberNameText = memberNameText;
    }
}
