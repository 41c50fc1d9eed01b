/*
 * Shows a plain fallback page: it sets its own layout, makes the status bar transparent and light,
 * and puts "404" as the title bar's middle text.
 */
package com.belrivel.member.ui.pagenotfound;

import android.os.Bundle;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.R;

import app.base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;

public class PageNotFoundActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the title bar is looked up, since findViewById needs it.
        setContentView(R.layout.activity_page_not_found);
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        CustomTitle titleBar = findViewById(R.id.title_bar);
        titleBar.setMiddle("404");
    }
}
