/*
 * A WebView that runs page JavaScript, passes events to a WebViewListener and a
 * FileChooserListener, and exposes JsBridge to pages under the name hybrid. init configures the
 * settings and installs the page and chrome clients. Links with the mhpzpage scheme are routed to
 * in-app screens instead of being loaded. loadUrl records the host the app chose and onPageStarted
 * records the host now shown; the bridge returns the token and user info only while the two match.
 * loadData appends a script that stretches images and videos to full width.
 */
package com.belrivel.common.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.BaseActivity;
import app.util.CrashReporter;
import app.util.ToastUtils;
import app.util.UserStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;

public class MHPZWebView extends WebView {
    public MHPZWebView getWebView() {
        return this;
    }

    public interface RightMenuListener {
        boolean onRightMenuClick(String name, String url);
    }

    public interface WebViewListener extends RightMenuListener {
        void onReceivedError2(WebView view, int errorCode, String description, String failingUrl);

        void onReceivedTitle2(WebView view, String title);

        void onScrollChanged2(int l, int t, int oldl, int oldt);
    }

    public JsBridge jsBridge;

    public WebViewListener webViewListener;

    public FileChooserListener fileChooserListener;

    /**
     * Appended to the end of HTML passed to loadData, so that once the page is parsed every img
     * and video already in the document gets full width and automatic height.
     */
    public String scriptToInject = "<script type=\"text/javascript\">"
            + "var imgs = document.getElementsByTagName('img');"
            + "for(var i = 0; i<imgs.length; i++){"
            + "imgs[i].style.width = '100%';"
            + "imgs[i].style.height = 'auto';"
            + "}"
            + "var videos = document.getElementsByTagName('video');"
            + "for(var i = 0; i<videos.length; i++){"
            + "videos[i].style.width = '100%';"
            + "videos[i].style.height = 'auto';"
            + "}"
            + "</script>";

    /**
     * Whether or not the web view does nested scrolling.
     */
    public boolean nestedScroll = false;


    public MHPZWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public MHPZWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public MHPZWebView(Context context) {
        super(context);

        init();
    }

    public String getHtmlJavaScript() {
        return scriptToInject;
    }

    /**
     * Host of the page that the app itself loaded, and of the page shown now. The bridge hands
     * the session only while the two agree, not to an outside page that a link leads to.
     */
    public volatile String trustedHost;
    public volatile String currentHost;

    @Override
    public void loadUrl(String url) {
        // Both hosts are set to the new URL's host, so the bridge hands over the session on this
        // page. A URL without a host stores null.
        trustedHost = currentHost = Uri.parse(url).getHost();
        super.loadUrl(url);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        // The endsWith check keeps the script from being appended twice when the same data is
        // loaded again. The data is always loaded as text/html in UTF-8 with no base URL, whatever
        // the other arguments say.
        if (data != null && !data.endsWith(getHtmlJavaScript())) {
            data += getHtmlJavaScript();
        }

        // Both hosts are cleared because inline data has no host.
        trustedHost = currentHost = null;
        loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    public void loadHtml(String url) {
        // The string passed in is treated as HTML content, not fetched as an address.
        loadData(url, "text/html", "UTF-8");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key first steps back through page history. Only when there is no history,
            // or the view is hidden, does it fall through to the default handling.
            if (goBackIfPossible()) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onScrollChanged(int l, int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (webViewListener != null) {
            webViewListener.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Without nested scrolling, every scroll request, including those from JsBridge.onScroll,
        // resets the content to the top left. As a result the page never moves inside this view.
        if (nestedScroll) {
            super.scrollTo(x, y);
        } else {
            super.scrollTo(0, 0);
        }

    }


    public void setCacheMode(String mode) {
        final WebSettings settings = getSettings();
        int cacheMode;

        // An empty string, or the literal null in either case, falls back to "3".
        if (TextUtils.isEmpty(mode) || mode.equals("null") || mode.equals("NULL")) {
            mode = "3";
        }
        // 先把传入的字符串映射为序号，再按序号设置缓存模式
        switch (mode) {
            case "0":
                cacheMode = 2;
                break;
            case "1":
                cacheMode = 0;
                break;
            case "2":
                cacheMode = 3;
                break;
            case "3":
                cacheMode = 1;
                break;
            default:
                cacheMode = -1;
                break;
        }

        // Worked mapping: "0" and "1" both end in LOAD_NO_CACHE, "2" in LOAD_DEFAULT, and "3" or
        // any other string in LOAD_CACHE_ELSE_NETWORK. For example, "2" becomes 3, which selects
        // LOAD_DEFAULT.
        switch (cacheMode) {
            case 0:
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                break;
            case 1:
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                break;
            case 2:
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                break;
            case 3:
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                break;
            default:
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init() {
        getSettings().setLoadWithOverviewMode(true);
        // JavaScript must be enabled for page scripts to reach the bridge registered below.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDefaultTextEncodingName("UTF-8");
        getSettings().setAppCacheEnabled(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setDatabaseEnabled(true);//开启本地数据库存储
        getSettings().setDomStorageEnabled(true);
        getSettings().setGeolocationEnabled(true);

        //本地对象与JS交互
        jsBridge = new JsBridge();
        // The object is exposed to page scripts as the global hybrid. Its methods marked
        // JavascriptInterface are called on a thread other than the UI thread, which is why some
        // of them post their work to the view.
        addJavascriptInterface(jsBridge, "hybrid");

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Updated on every page start, including navigations by links. This is how
                // currentHost comes to differ from trustedHost once the page leaves the host that
                // loadUrl set.
                currentHost = Uri.parse(url).getHost();
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                if (webViewListener != null)
                    webViewListener.onReceivedError2(webView, errorCode, description, failingUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                final String url = webResourceRequest.getUrl().toString();
                // Both overloads go through handleMhpzUrl, so the custom scheme is intercepted on
                // old and new platform versions alike. Returning true stops the web view from
                // loading the URL.
                if (handleMhpzUrl(url))
                    return true;
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                return super.shouldInterceptRequest(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (handleMhpzUrl(url))
                    return true;
                return super.shouldOverrideUrlLoading(view, url);
            }

        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                //拦截处理html错误
                if (consoleMessage != null && ConsoleMessage.MessageLevel.ERROR.equals(consoleMessage.messageLevel())) {
                    String errorMsg = consoleMessage.message();
                    String sourceId = consoleMessage.sourceId();
                    int lineNumber = consoleMessage.lineNumber();
                    CrashReporter.reportException(new NullPointerException(errorMsg + " :source " + sourceId + " :line " + lineNumber));
                    return true;
                }
                return super.onConsoleMessage(consoleMessage);
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (webViewListener != null)
                    webViewListener.onReceivedTitle2(view, title);
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true commits to the request, so the listener must eventually call
                // onReceiveValue on the callback, with null if nothing is picked. Otherwise later
                // file choosers will not open.
                if (fileChooserListener != null) {
                    fileChooserListener.onFileChooser(filePathCallback);
                    return true;
                }

                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

        });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setNestedScroll(boolean enabled) {
        this.nestedScroll = enabled;

        // The flag also controls scrollTo. The platform's nested-scrolling switch is only
        // available from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setNestedScrollingEnabled(enabled);
        }
    }

    /**
     * Methods called by page script. The loading and keyboard methods act only when the top
     * activity is a BaseActivity and do nothing otherwise.
     */
    public final class JsBridge {
        @JavascriptInterface
        public void hideLoading() {
            if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() instanceof BaseActivity) {
                ((BaseActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity()).dismissLoading();
            }
        }

        @JavascriptInterface
        public void hideSoftInput() {
            if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() instanceof BaseActivity) {
                ((BaseActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity()).hideKeyboard();
            }
        }

        @JavascriptInterface
        public void setTitle(String title) {
            if (webViewListener != null)
                webViewListener.onReceivedTitle2(getWebView(), title);
        }

        @JavascriptInterface
        public void toast(String text) {
            ToastUtils.showShortToast(text);
        }

        @JavascriptInterface
        public boolean setRightMenu(String text, String url) {
            if (getContext() != null) {
                // Posted to the UI thread, so the true result only means the request was queued.
                // The listener is skipped if, by the time the post runs, it is unset or the top
                // activity is finishing.
                post(() -> {
                    if (webViewListener != null &&
                            getContext() != null &&
                            !com.blankj.utilcode.util.ActivityUtils.getTopActivity().isFinishing()) {
                        webViewListener.onRightMenuClick(text, url);
                    }
                });

                return true;
            }

            return false;
        }

        @JavascriptInterface
        public void showLoading() {
            if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() instanceof BaseActivity) {
                ((BaseActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity()).showLoading();
            }
        }

        @JavascriptInterface
        public void showSoftInput() {
            if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() instanceof BaseActivity) {
                ((BaseActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity()).showKeyboard();
            }
        }

        @JavascriptInterface
        public boolean isLogin() {
            return UserStore.isLogin();
        }

        @JavascriptInterface
        public String getToken() {
            // Returns null once the shown page's host differs from the host given to loadUrl, for
            // example after following a link to another site.
            return TextUtils.equals(currentHost, trustedHost) ? UserStore.getToken() : null;
        }

        @JavascriptInterface
        public String getUserInfo() {
            return TextUtils.equals(currentHost, trustedHost) ? GsonUtils.toJson(UserStore.getUserInfo()) : null;
        }

        @JavascriptInterface
        public void onScroll(final int t) {
            // Has a visible effect only when nestedScroll is on, because otherwise scrollTo pins
            // the view to the top.
            post(() -> getWebView().scrollTo(0, t));
        }
    }

    public final boolean handleMhpzUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        if (url.startsWith("mhpzpage://")) {
            ARouter.getInstance().build(Uri.parse(url)).navigation(getContext());
            return true;
        }

        return false;
    }

    public interface FileChooserListener {
        void onFileChooser(ValueCallback<Uri[]> filePathCallback);
    }

    public void setWebViewListener(WebViewListener l) {
        webViewListener = l;
    }

    public void setFileChooserListener(FileChooserListener l) {
        fileChooserListener = l;
    }

    public boolean goBackIfPossible() {
        // Requires the view to be visible, so that a hidden web view does not consume the back
        // key.
        if (getVisibility() == VISIBLE && canGoBack()) {
            goBack();
            return true;
        }

        return false;
    }
}
