/*
 * Stand-in for androidx.databinding.adapters.RatingBarBindingAdapter (databinding-adapters, not
 * served on Maven Central): the calls the app's bindings make.
 */
package androidx.databinding.adapters;

import android.widget.RatingBar;

import androidx.databinding.InverseBindingListener;

/**
 * Unlike the library class, this carries no binding annotations, so the binding compiler sees no
 * adapters.
 */
public class RatingBarBindingAdapter {

    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }

    public static void setListeners(RatingBar view, RatingBar.OnRatingBarChangeListener listener,
                                    InverseBindingListener ratingChange) {
        if (ratingChange == null) {
            view.setOnRatingBarChangeListener(listener);
        } else {
            view.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                if (listener != null) {
                    listener.onRatingChanged(ratingBar, rating, fromUser);
                }
                ratingChange.onChange();
            });
        }
    }
}
