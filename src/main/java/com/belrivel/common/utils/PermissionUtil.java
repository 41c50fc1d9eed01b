package com.belrivel.common.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permissions asked of the system; the answer reaches the activity's or fragment's
 * onRequestPermissionsResult.
 */
public class PermissionUtil {

    /** Asks for those of the permissions not granted yet. */
    public static void request(Activity activity, String[] permissions) {
        checkAndRequest(activity, permissions, 0);
    }

    /** True when all are granted; otherwise asks for them and gives false. */
    public static boolean checkAndRequest(Activity activity, String[] permissions, int requestCode) {
        if (granted(activity, permissions)) return true;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return false;
    }

    public static boolean checkAndRequest(Fragment fragment, String[] permissions, int requestCode) {
        if (granted(fragment.requireActivity(), permissions)) return true;
        fragment.requestPermissions(permissions, requestCode);
        return false;
    }

    private static boolean granted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
