/*
 * Stand-in for the NetEase player SDK's AdvanceTextureView (the SDK is not served): the view a
 * video renders into; the stand-in player draws nothing in it.
 */
package com.netease.neliveplayer.playerkit.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AdvanceTextureView extends TextureView {

    public AdvanceTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void releaseSurface() {
        if (getSurfaceTexture() != null) {
            getSurfaceTexture().release();
        }
    }
}
