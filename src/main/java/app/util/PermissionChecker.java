/*
 * Checks a set of runtime permissions for an Activity or a Fragment and, if any is missing, asks
 * for all of them in one system request. True means every permission is already held, or the
 * device is below API 23, where permissions are granted at install. False means a request was
 * started; the answer arrives later through the owner's onRequestPermissionsResult with the given
 * request code.
 */
package app.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionChecker {
    public static boolean checkOrRequestPermissions(Activity activity, String[] permissions) {
        // Uses request code 0 when the caller gives none.
        return checkOrRequestPermissions(activity, permissions, 0);
    }

    public static boolean checkOrRequestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            boolean needCheck = false;
            // One missing permission is enough: the loop stops there and the whole array, granted
            // entries included, is requested. An empty array returns true without a request.
            for (String permission : permissions) {
                int permissionState = ContextCompat.checkSelfPermission(activity, permission);
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    needCheck = true;
                    break;
                }
            }

            if (needCheck) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }

            //权限已有
            return true;
        } else {
            //系统不需要处理敏感权限,直接回调成功
            return true;
        }
    }

    public static boolean checkOrRequestPermissions(Fragment fragment, String[] permissions) {
        return checkOrRequestPermissions(fragment, permissions, 0);
    }

    public static boolean checkOrRequestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            //权限是否已经授权
            boolean needCheck = false;
            for (String permission : permissions) {
                int permissionState = ContextCompat.checkSelfPermission(fragment.getContext(), permission);
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    needCheck = true;
                    break;
                }
            }

            if (needCheck) {
                // Requesting through the Fragment sends the answer to the Fragment's own
                // onRequestPermissionsResult.
                fragment.requestPermissions(permissions, requestCode);
                return false;
            }

            //权限已有
            return true;
        } else {
            //系统不需要处理敏感权限,直接回调成功
            return true;
        }
    }
}
