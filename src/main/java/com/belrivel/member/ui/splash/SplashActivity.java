/*
 * Full-screen launch screen that forwards straight to the home screen.
 */
package com.belrivel.member.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import app.base.BaseActivity;
import com.belrivel.member.ui.home.HomeActivity;

public class SplashActivity extends BaseActivity {

    /* -----------------------------------------------------------------------------------------
                                        onCreate
     ----------------------------------------------------------------------------------------- */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing right after starting the home screen drops this screen from the back stack, so
        // back from home leaves the app instead of returning here.
        finish();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
