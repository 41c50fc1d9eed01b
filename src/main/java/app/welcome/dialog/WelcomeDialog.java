/*
 * Shows the welcome layout with a background drawable loaded into a Fresco SimpleDraweeView, and
 * tells an optional callback when the dialog is dismissed.
 */
package app.welcome.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import app.databinding3.Drawables;
import app.databinding3.IdResources;
import app.databinding3.LayoutIds;
import app.dialog.BaseFragment;
import app.util.ImageUtils;

public class WelcomeDialog extends BaseFragment {

    public interface DismissCallback {
        void onDismiss();

    }

    /**
     * Set by the host; when null, dismissal notifies no one.
     */
    public DismissCallback listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.dialog_welcome, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Read into a local once so the null check and the call use the same reference.
        DismissCallback listener = this.listener;
        if (listener != null) {
            listener.onDismiss();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SimpleDraweeView backgroundView = view.findViewById(IdResources.simpleDraweeView);
        // SimpleDraweeView loads images by URI, so the drawable resource id is first turned into
        // one by ImageUtils.resToUri.
        backgroundView.setImageURI(ImageUtils.resToUri(Drawables.bg_user_welcome));
    }
}
