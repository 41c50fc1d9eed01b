/*
 * Gives fragments a shared base. It keeps the context the fragment was attached to and passes its
 * BaseView methods to ViewDelegate. It also supplies a default tab entry for tab layouts, using
 * TabEntity, which holds one title and two icon values.
 */
package app.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;

public class BaseFragment extends Fragment implements BaseView {

    /**
     * Set in onAttach, so it is null before the first attach. Nothing here clears it on detach.
     */
    public Context context;

    /**
     * The default body is empty. The parameter order (request code first) differs from the
     * framework's requestPermissions(String[], int), so this is an overload, not an override.
     */
    public void requestPermissions(int requestCode, String... permissions) {

    }

    /**
     * The default tab has an empty title and 0 for both icons. Tab screens override this to supply
     * real values.
     */
    public CustomTabEntity createTabEntity() {
        return new TabEntity("", 0, 0);
    }

    /**
     * Called by the home screen when it shows this tab for a request such as the "index" extra;
     * the default does nothing.
     */
    public void onPermissionResult(int requestCode, String... permissions) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
        }
    }

    /**
     * Each BaseView method below passes this fragment to the matching ViewDelegate helper.
     */
    @Override
    public void showToast(String text) {
        ViewDelegate.showToast(this, text);
    }

    @Override
    public void navigate(String path) {
        ViewDelegate.navigate(this, path);
    }

    @Override
    public boolean isLogin() {
        return ViewDelegate.isLogin(this);
    }

    @Override
    public void showError(String error) {
        ViewDelegate.showError(this, error);
    }

    @Override
    public boolean isFastClick() {
        return ViewDelegate.isFastClick(this);
    }

    /**
     * Holder for one tab: getTabTitle() returns the title, getTabSelectedIcon() the selected icon
     * and getTabUnselectedIcon() the unselected icon.
     */
    public static class TabEntity implements CustomTabEntity {

        public String title;
        public int selectedIcon;
        public int unselectedIcon;

        public TabEntity(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }
}
