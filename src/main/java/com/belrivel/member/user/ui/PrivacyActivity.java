/*
 * Screen that shows the privacy policy by reusing the agreement layout with a different title and
 * page address.
 */
package com.belrivel.member.user.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base2.DataBindingActivity;
import com.belrivel.member.user.R;
import app.databinding4.AbstractWebViewBinding;

@Route(path = "/user/privacy")
public class PrivacyActivity  extends DataBindingActivity<AbstractWebViewBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared layout's title is overridden here; otherwise this screen would keep whatever
        // title that layout sets.
        binding.title.setMiddle("隐私政策");
        binding.webView.loadUrl("https://html.store.example/privacyPolicy.html");
    }
}
