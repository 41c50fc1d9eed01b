/*
 * About screen that binds itself to its layout and fills in the app icon and version name read
 * from the installed package.
 */
package com.belrivel.member.user.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base2.DataBindingActivity;
import com.belrivel.member.user.R;
import app.databinding4.AboutActivityBinding;

import com.blankj.utilcode.util.AppUtils;

@Route(path = "/user/about")
public class AboutActivity extends DataBindingActivity<AboutActivityBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.setActivity(this);

        binding.ivLogo.setImageDrawable(AppUtils.getAppIcon());
        // Shows the version with a "V " prefix, so a version name of 2.3.1 displays as "V 2.3.1".
        binding.tvVersion.setText("V " + AppUtils.getAppVersionName());

    }
}
