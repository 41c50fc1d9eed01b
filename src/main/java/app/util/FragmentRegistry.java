/*
 * Keeps a static list of BaseViewModel instances that callers add and remove, and finds them by
 * class. It also inspects the top activity from ActivityUtils and returns it, or its view model,
 * when it has the wanted type. Lookups compare the exact runtime class name, so a subclass
 * instance does not answer a search for its parent.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

import app.base.BaseActivity;
import app.base.BaseView;
import app.base2.BaseViewModel;
import app.base2.ViewModelActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FragmentRegistry {
    public static List<BaseViewModel> fragments = new ArrayList<BaseViewModel>();

    /**
     * 根据Class获取当前所在界面
     *
     */
    public static <T extends BaseViewModel> T findFragment(Class<T> clazz) {
        if(clazz == null)return null;

        BaseViewModel fragment = findFragmentByClassName(clazz.getName());
        if(fragment == null) return null;

        // The cast matches because the found entry's class has the same name as clazz.
        return (T) fragment;
    }

    /**
     * 根据className获取当前所在界面
     *
     */
    public static BaseViewModel findFragmentByClassName(String className) {
        if(fragments == null || fragments.isEmpty() || TextUtils.isEmpty(className)) return null;

        Iterator<BaseViewModel> iterator = fragments.iterator();
        while (iterator.hasNext()) {
            BaseViewModel fragment = iterator.next();

            // Null entries are pruned as the scan passes them, which is why an Iterator is used
            // instead of a for-each loop.
            if(fragment == null) {
                iterator.remove();
                continue;
            }

            // Returns the first match in insertion order; a later instance of the same class is
            // not found while an earlier one stays registered.
            if(fragment.getClass().getName().equals(className)) return fragment;
        }

        return null;
    }

    /**
     * This and the two methods below return null when the Activity from ActivityUtils.getTopActivity() is absent,
     * destroyed or of another type.
     */
    public static androidx.lifecycle.LifecycleOwner getCurrentSupportActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if(activity == null || activity.isDestroyed() || !(activity instanceof androidx.lifecycle.LifecycleOwner)) return null;
        return (androidx.lifecycle.LifecycleOwner) activity;
    }

    public static boolean addFragment(BaseViewModel fragment) {
        if(fragment == null) return false;
        // The list is recreated if it was set to null. Duplicates are allowed, so the same
        // instance can be added twice.
        if(fragments == null) fragments = new ArrayList<BaseViewModel>();
        return fragments.add(fragment);
    }

    public static boolean removeFragment(BaseViewModel fragment) {
        if(fragments == null || fragments.isEmpty()) return false;
        if(fragment == null) return false;
        // Removes only the first equal entry, so an instance added twice needs two calls.
        return fragments.remove(fragment);
    }

    public static BaseActivity getCurrentBaseActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if(activity == null || activity.isDestroyed() || !(activity instanceof BaseActivity)) return null;
        return (BaseActivity) activity;
    }

    public static BaseView getCurrentFragment() {
        Activity activity = ActivityUtils.getTopActivity();
        if(activity == null || activity.isDestroyed() || !(activity instanceof ViewModelActivity)) return null;
        // The view model is returned only when it also implements BaseView; otherwise the result
        // is null.
        BaseViewModel viewModel = ((ViewModelActivity) activity).getViewModel();
        if(viewModel instanceof BaseView) return (BaseView) viewModel;
        return null;
    }
}
