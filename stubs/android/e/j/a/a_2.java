/*
 * Stand-in for an activity-result helper library that the build shrank to e.j.a (not identified,
 * so kept under that name): a(activity, intent).a(callback) starts the intent for a result through
 * a headless fragment and hands the result to the callback.
 */
package e.j.a;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class a_2 {

    private static final String TAG = "e.j.a.result";

    private final Activity activity;
    private final Intent intent;

    private a_2(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public static a_2 a(Activity activity, Intent intent) {
        return new a_2(activity, intent);
    }

    public void a(e_2 callback) {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.start(intent, callback);
    }

    public static class ResultFragment extends Fragment {
        private static final int REQUEST_CODE = 0x4a41;
        private e_2 callback;

        void start(Intent intent, e_2 callback) {
            this.callback = callback;
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            e_2 done = callback;
            callback = null;
            if (resultCode == Activity.RESULT_OK) {
                done.a(data);
            } else {
                done.onCancel();
            }
        }
    }
}
