package app.ui.adapter;

import android.webkit.WebView;

import com.belrivel.common.view.MHPZWebView;

public class WebViewUtils {

    /**
     * A null WebView is ignored; html is loaded as UTF-8 text/html data. loadData would read it as
     * URL-encoded, so it goes through loadDataWithBaseURL, as MHPZWebView's own loadData does.
     */
    public static void loadHtml(WebView web, String html) {
        if (web == null) return;
        // MHPZWebView's own loadData takes the html as it is and adds its script to it.
        if (web instanceof MHPZWebView) {
            web.loadData(html, "text/html", "UTF-8");
            return;
        }
        web.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
