/*
 * Shows a web page or an article inside a WebView, under a title bar. Launch extras choose the
 * mode. A "url" extra loads that page. An "articleId" extra fetches the article's HTML over the
 * network and renders it. onCreate reads the extras, configures the view through setupWebView,
 * then starts loading. The lifecycle callbacks pause, resume and destroy the view, and dispose the
 * pending request.
 */
package com.belrivel.member.components;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.ArticleDetailResult;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.common.view.MHPZWebView;
import com.belrivel.member.R;

import app.base.BaseActivity;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.api.ArticleApi;
import app.util.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * Reachable through ARouter at "/main/web".
 */
@Route(path = "/main/web")
public class H5Activity extends BaseActivity {
    public MHPZWebView webView;
    public CustomTitle customTitle;
    @Autowired(name = "url")
    public String url;
    @Autowired(name = "menu")
    public int menu;
    @Autowired(name = "cache")
    public String cache;
    @Autowired(name = "articleId")
    public String articleId;
    @Autowired(name = "title")
    public String title;
    public Disposable disposable;
    public ValueCallback<Uri[]> filePathCallback;


    @Override
    public boolean isImmersive() {
        return true;
    }

    /**
     * The cache string is passed as is to the view's cache mode. The listener only handles page
     * titles. File-picker requests get the "coming soon" message instead of a chooser.
     */
    public final void setupWebView(String cache) {
        webView.setCacheMode(cache);
        webView.setWebViewListener(new MHPZWebView.WebViewListener() {
            @Override
            public void onReceivedError2(WebView webView, int errCode, String description, String url) {

            }

            @Override
            public boolean onRightMenuClick(String url, String title) {
                return false;
            }

            @Override
            public void onReceivedTitle2(WebView webView, String title) {
                // A title from the extras wins. The page's own title fills the bar only when none
                // was supplied.
                if (TextUtils.isEmpty(H5Activity.this.title)) {
                    customTitle.setMiddle(title);
                }
            }

            @Override
            public void onScrollChanged2(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });

        webView.setFileChooserListener(new MHPZWebView.FileChooserListener() {
            @Override
            public void onFileChooser(ValueCallback<Uri[]> filePathCallback) {
                // The chooser callback is kept on the activity, and the message is shown right
                // after.
                H5Activity.this.filePathCallback = filePathCallback;
                showComingSoon();
            }
        });

    }

    /**
     * Fetches on the IO thread and handles the result on the main thread. The subscription is kept
     * so onDestroy can cancel it.
     */
    public final void loadArticle() {
        disposable = ApiManager.getInstance(this).getRetrofitService(ArticleApi.class)
                .queryArticleDetail(articleId)
                .compose(RxSchedulers.getInstance().ioToMainTransformer())
                .subscribe(new ResponseHandler<ArticleDetailResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(ArticleDetailResult data) {
                        // A reply with no data object or no datas gives the "fetch failed" toast,
                        // and nothing is rendered.
                        if (data != null && data.datas != null) {
                            webView.loadHtml(data.datas.articleContext);
                        } else {
                            ToastUtils.showShortToast("文章获取失败");
                        }
                    }
                });
    }


    public final void showComingSoon() {
        showError("敬请期待");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        webView = (MHPZWebView) findViewById(R.id.web_view);
        customTitle = findViewById(R.id.title);
        // The extras are read again here, so these values stand whatever injection ran.
        url = getIntent().getStringExtra("url");
        articleId = getIntent().getStringExtra("articleId");
        title = getIntent().getStringExtra("title");
        getIntent().getIntExtra("menu", -1);
        cache = getIntent().getStringExtra("cache");
        setupWebView(cache);
        // A url and an articleId can both be present, and then both loads start in the same view.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        if (!TextUtils.isEmpty(articleId)) {
            loadArticle();
            // Example: articleId "12" with no title sets the title to "店铺详情". Since the title is
            // now non-empty, page titles will not replace it.
            if (TextUtils.isEmpty(title)) {
                title = "店铺详情";
            }
        }
        if (!TextUtils.isEmpty(title)) {
            customTitle.setMiddle(title);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels an unfinished article request, so onSuccess never runs against the destroyed
        // view.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps back through web history. The activity closes only when there is
            // none. With no view, the key is still consumed.
            if (webView != null && !webView.goBackIfPossible()) {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }
}
