/*
 * Requests one permission group through utilcode's PermissionUtils, with shortcuts for the camera
 * and storage groups.
 */
package app.util;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

public class PermissionHelper {
    public static void requestCamera(final PermissionUtils.SimpleCallback callback) {
        request(callback, PermissionConstants.CAMERA);
    }

    public static void requestStorage(final PermissionUtils.SimpleCallback callback) {
        request(callback, PermissionConstants.STORAGE);
    }
    
    /**
     * storage holds whichever group is requested, such as CAMERA when called from requestCamera.
     */
    public static void request(final PermissionUtils.SimpleCallback callback, String storage) {
        PermissionUtils utils = PermissionUtils.permission(new String[]{storage});
        // When a rationale would be due, the request is simply repeated without first explaining
        // anything to the user.
        utils.rationale((activity, shouldRequest) -> shouldRequest.again(true));
        utils.callback(callback);
        // The helper screen shown during the request is made full screen.
        utils.theme((PermissionUtils.ThemeCallback) activity -> com.blankj.utilcode.util.ScreenUtils.setFullScreen(activity));
        utils.request();
    }
}
