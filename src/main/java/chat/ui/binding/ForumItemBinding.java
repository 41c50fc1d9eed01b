/*
 * Holds the views of one forum list row (avatar and status icons, the row container, name, time,
 * count and content texts, and a check box) together with the ForumBean the row displays.
 */
package chat.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.ForumInfoResult;

public abstract class ForumItemBinding extends ViewDataBinding {

    public final ImageView avatarIcon;
    public final ImageView statusIcon;
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final TextView timeText;
    public final CheckBox checkBox;
    public final TextView countText;
    public final TextView contentText;

    /**
     * No setter is declared in this class, so this variable gets no dirty-flag or rebind handling
     * here.
     */
    public ForumInfoResult.ForumBean forumItem;

    /**
     * Passes the first three arguments to ViewDataBinding and stores each received view in its
     * matching field.
     */
    public ForumItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarIcon, ImageView statusIcon, ConstraintLayout rootLayout, TextView nameText, TextView timeText, CheckBox checkBox, TextView countText, TextView contentText, View line) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIcon = avatarIcon;
        this.statusIcon = statusIcon;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.checkBox = checkBox;
        this.countText = countText;
        this.contentText = contentText;
    }

}
