package app.ui.adapter;

import android.webkit.WebView;

public class WebViewUtils {

    /**
     * A null WebView is ignored; html is loaded as UTF-8 text/html data.
     */
    public static void loadHtml(WebView web, String html) {
        if (web == null) return;
        web.loadData(html, "text/html", "UTF-8");
    }
}
