/*
 * Holds the views of an appraisal editing layout (submit button, text input, picture, media list,
 * rating bar and two text views) together with the appraisal being edited. AppraiseEditBindingImpl
 * passes the views found in the inflated layout to the constructor. It then reads the appraise
 * field when binding and writes into it when the user changes the text or the rating.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.belrivel.common.network.entities.OrderAppraiseListResult;
import com.belrivel.member.mall.view.MediaRecycleView;

public abstract class AppraiseEditBindingBase extends ViewDataBinding {
    public final SuperButton submitButton;
    public final EditText contentEdit;
    public final ImageView pictureView;

    public final MediaRecycleView mediaView;
    public final ConstraintLayout contentLayout;
    public final AppCompatRatingBar ratingBar;
    public final TextView statusText;

    public final TextView nameText;
    /**
     * Starts null; AppraiseEditBindingImpl assigns it through setAppraise, and its watchers write
     * user edits back into it.
     */
    public OrderAppraiseListResult.OrderAppraise appraise;

    /**
     * Of the thirteen views passed in, imageView2, line1, line2, ratingStatusText and view_line
     * are not kept.
     */
    public AppraiseEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount, SuperButton submitButton, EditText contentEdit, ImageView pictureView, ImageView imageView2, View line1, View line2, MediaRecycleView mediaView, ConstraintLayout contentLayout, AppCompatRatingBar ratingBar, TextView statusText, TextView ratingStatusText, TextView nameText, View view_line) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.contentEdit = contentEdit;
        this.pictureView = pictureView;
        this.mediaView = mediaView;
        this.contentLayout = contentLayout;
        this.ratingBar = ratingBar;
        this.statusText = statusText;
        this.nameText = nameText;
    }
}
