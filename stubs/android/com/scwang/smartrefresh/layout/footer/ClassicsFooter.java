/*
 * Stand-in for SmartRefreshLayout 1.x's classic footer (com.scwang.smartrefresh, not served on
 * Maven Central), kept under the package the app names. The served 2.x footer
 * (io.github.scwang90:refresh-footer-classics) does the work.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
