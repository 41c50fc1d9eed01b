/*
 * Contract the ad video host uses to forward orientation changes and hand over the video to play.
 */
package com.belrivel.member.ui.advideo;

import android.content.res.Configuration;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.HomeVideoResult;

public interface AdVideoWidget extends Widget {

    void onConfigurationChanged(Configuration newConfig);

    void showVideo(HomeVideoResult result);
}
