/*
 * View contract for the session screen that also receives permission results.
 */
package com.belrivel.member.chat.ui.session;

import com.belrivel.common.core.Widget;

public interface SessionWidget extends Widget {
    void onPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
