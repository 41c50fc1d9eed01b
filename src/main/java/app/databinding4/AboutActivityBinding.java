/*
 * Abstract binding for the about screen that keeps the logo image and version text views from the
 * inflated layout and declares the setter through which an activity is supplied.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.user.ui.AboutActivity;

public abstract class AboutActivityBinding extends ViewDataBinding {

    public final ImageView ivLogo;
    public final TextView tvVersion;

    /**
     * The title, about and app views are accepted but not stored; only ivLogo and tvVersion are
     * kept as fields.
     */
    public AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView iv, CustomTitle title, TextView tvAbout, TextView tvApp,
                                   TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = iv;
        this.tvVersion = tvVersion;
    }

    public abstract void setActivity(AboutActivity activity);

}
