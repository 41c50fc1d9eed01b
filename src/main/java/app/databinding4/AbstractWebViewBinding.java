/*
 * Typed base for a screen binding that holds only a title bar and an MHPZWebView, both passed to
 * the constructor and kept in final fields. It declares no bound variables.
 */
package app.databinding4;

import android.view.View;

public abstract class AbstractWebViewBinding extends androidx.databinding.ViewDataBinding {



    public final com.belrivel.common.view.CustomTitle title;
    public final com.belrivel.common.view.MHPZWebView webView;

    public AbstractWebViewBinding(java.lang.Object bindingComponent, View root_, int localFieldCount
        , com.belrivel.common.view.CustomTitle title
        , com.belrivel.common.view.MHPZWebView webView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.title = title;
        this.webView = webView;
    }

}
