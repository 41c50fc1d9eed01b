/*
 * Shows a dialog with the number of points just earned. newInstance puts the count into the
 * arguments. onCreateView checks the current screen orientation, records it in isPortrait and
 * inflates the matching layout, and later callbacks rely on that flag. onViewCreated reads the
 * count, closing at once on 0 and otherwise filling the views. In landscape, onActivityCreated
 * removes dimming and pins the window to the top, and turning to portrait replaces the dialog with
 * a new one.
 */
package app.news.module.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

import app.dialog.BaseFragment;
import app.news.module.DrawableIds;
import app.news.module.LayoutIds;
import app.news.module.ViewIds;
import app.util.ImageUtils;

import com.blankj.utilcode.util.ScreenUtils;

public class IntegralDialogFragment extends BaseFragment {

    public int integral;
    public boolean isPortrait;

    public static IntegralDialogFragment newInstance(int integral) {
        IntegralDialogFragment fragment = new IntegralDialogFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onViewCreated.
        args.putInt("integral", integral);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (!isPortrait) {
            Window window = getDialog().getWindow();
            window.setDimAmount(0);
            window.setGravity(Gravity.TOP);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only a landscape-to-portrait change is handled. The replacement carries the same count
        // and checks orientation again in its own onCreateView, so it gets the portrait layout.
        if (!isPortrait && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isPortrait = true;
            dismiss();
            newInstance(integral).show(getFragmentManager(), "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isPortrait = ScreenUtils.isPortrait();
        return inflater.inflate(isPortrait ? LayoutIds.dialog_integral : LayoutIds.dialog_integral_landscape, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        integral = 0;
        Bundle args = getArguments();
        if (args != null) {
            integral = args.getInt("integral", 0);
        }

        // A missing argument also yields 0, so the dialog closes without touching any view.
        if (integral == 0) {
            dismiss();
            return;
        }

        // Portrait shows the image and a signed count, so 5 becomes "+5". Landscape puts the count
        // inside a fixed sentence and shows no image.
        if (isPortrait) {
            ((SimpleDraweeView) view.findViewById(ViewIds.simpleDraweeView)).setImageURI(ImageUtils.resToUri(DrawableIds.bg_add_integral));
            ((TextView) view.findViewById(ViewIds.number_tv)).setText("+" + integral);
        } else {
            ((TextView) view.findViewById(ViewIds.number_tv)).setText("已获得" + integral + "积分");
        }
    }
}
