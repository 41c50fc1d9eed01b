/*
 * Screen that shows the user agreement by loading a fixed web page into the layout's WebView.
 */
package com.belrivel.member.user.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base2.DataBindingActivity;
import com.belrivel.member.user.R;
import app.databinding4.AbstractWebViewBinding;

@Route(path = "/user/agreement")
public class AgreementActivity extends DataBindingActivity<AbstractWebViewBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the layout's own title; the privacy screen reuses this layout and replaces that
        // title.
        binding.webView.loadUrl("https://html.store.example/agreement.html");
    }
}
