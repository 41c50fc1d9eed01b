/*
 * Holds the views of an appraisal detail layout and the appraisal record they show, as a
 * ViewDataBinding subclass. The constructor passes the binding component, root view and local
 * field count up to ViewDataBinding and keeps seven of the eleven views it receives in final
 * fields.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.OrderAppraiseListResult;

public abstract class AppraiseDetailBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final ConstraintLayout contentLayout;
    public final AppCompatRatingBar ratingBar;
    public final TextView nameText;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView commentText;
    /**
     * Not assigned by the constructor, so it is null until something sets it.
     */
    public OrderAppraiseListResult.OrderAppraise appraise;


    /**
     * The arguments imageView2, line1, nameStar and view_line3 are accepted but not stored, so
     * subclasses can reach only the fields above.
     */
    public AppraiseDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ImageView imageView2, View line1, ConstraintLayout contentLayout, AppCompatRatingBar ratingBar, TextView nameText, TextView statusText, TextView nameStar, TextView timeText, TextView commentText, View view_line3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.ratingBar = ratingBar;
        this.nameText = nameText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.commentText = commentText;
    }
}
