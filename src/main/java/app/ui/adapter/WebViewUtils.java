package app.ui.adapter;

import android.util.Base64;
import android.webkit.WebView;

import com.belrivel.common.view.MHPZWebView;

import java.nio.charset.StandardCharsets;

public class WebViewUtils {

    /**
     * A null WebView is ignored; html is loaded as UTF-8 text/html data, base64-encoded because
     * loadData reads any other encoding as URL-encoded.
     */
    public static void loadHtml(WebView web, String html) {
        if (web == null) return;
        // MHPZWebView's own loadData takes the html as it is and adds its script to it.
        if (web instanceof MHPZWebView) {
            web.loadData(html, "text/html", "UTF-8");
            return;
        }
        String encoded = html == null ? null : Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        web.loadData(encoded, "text/html; charset=utf-8", "base64");
    }
}
