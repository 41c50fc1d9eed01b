package app.util;

import android.Manifest;

import com.blankj.utilcode.util.PermissionUtils;

public class PermissionHelper {
    public static void requestCamera(final PermissionUtils.d_2 callback) {
        request(callback, Manifest.permission_group.CAMERA);
    }

    public static void requestStorage(final PermissionUtils.d_2 callback) {
        request(callback, Manifest.permission_group.STORAGE);
    }
    
    /**
     * Despite its name, storage may be any permission or permission group name.
     */
    public static void request(final PermissionUtils.d_2 callback, String storage) {
        PermissionUtils utils = PermissionUtils.a(new String[]{storage});
        utils.a((PermissionUtils.c_2) shouldRequest -> shouldRequest.a(true));
        utils.a(callback);
        utils.a((PermissionUtils.e_2) activity -> e.f.a.b.q.a(activity));
        utils.a();
    }
}
