/*
 * Keeps one shared video player for the app, configured through chained setters and started by
 * playVideo. The setters fill a single VideoOptions object that is created on first use and kept
 * across plays, so options and the observer must be set before playVideo, which passes them to
 * PlayerManager.buildVodPlayer. playVideo calls release first, so at most one player and one
 * texture view are held at a time; release detaches the observer, stops the player and frees the
 * view's surface.
 */
package com.netease.neliveplayer.playerkit;

import android.content.Context;

import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.VodPlayer;
import com.netease.neliveplayer.playerkit.sdk.VodPlayerObserver;
import com.netease.neliveplayer.playerkit.sdk.model.VideoBufferStrategy;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;

public class PlayerHelper {

    private static PlayerHelper instance = null;
    /**
     * The method itself is synchronized, so only one thread at a time runs the null checks and
     * only the first call builds the instance; every later call returns that same object.
     */
    public static synchronized PlayerHelper getInstance() {
        if (instance == null) {
            synchronized (PlayerHelper.class) {
                if (instance == null) {
                    instance = new PlayerHelper();
                }
            }
        }
        return instance;
    }
    
    private VodPlayer           player;
    private VideoOptions        videoOptions;
    private VodPlayerObserver   playerObserver;
    private AdvanceTextureView  textureView;
    
    // VideoOptions
    public PlayerHelper bufferStrategy(VideoBufferStrategy bufferStrategy) {
        // Each option setter creates the options on first use and returns this, so calls can be
        // chained, e.g. getInstance().hardwareDecode(true).loopCount(2).playVideo(context, url,
        // view).
        if (videoOptions == null) videoOptions = new VideoOptions();
        videoOptions.bufferStrategy = bufferStrategy;
        return this;
    }

    public PlayerHelper hardwareDecode(boolean hardwareDecode) {
        if (videoOptions == null) videoOptions = new VideoOptions();
        videoOptions.hardwareDecode = hardwareDecode;
        return this;
    }
    
    public PlayerHelper isPlayLongTimeBackground(boolean isPlayLongTimeBackground) {
        if (videoOptions == null) videoOptions = new VideoOptions();
        videoOptions.isPlayLongTimeBackground = isPlayLongTimeBackground;
        return this;
    }

    public PlayerHelper loopCount(int loopCount) {
        if (videoOptions == null) videoOptions = new VideoOptions();
        videoOptions.loopCount = loopCount;
        return this;
    }
    
    // Observer
    public PlayerHelper registerObserver(VodPlayerObserver observer) {
        // The observer is only stored here; playVideo attaches it with the true flag, release
        // detaches it with false, and null means none is attached.
        this.playerObserver = observer;
        return this;
    }
    
    // Video
    public VodPlayer playVideo(Context context, String url, AdvanceTextureView textureView) {
        
        // stop and free any player and surface left from an earlier call
        release();
        
        // textureView
        this.textureView = textureView;
        
        // videoOptions
        if (videoOptions == null) videoOptions = new VideoOptions();
        
        // player
        player = PlayerManager.buildVodPlayer(context, url, videoOptions);
        
        // playerObserver
        if (playerObserver != null) player.registerPlayerObserver(playerObserver, true);
        
        // start
        player.start();
        
        // setupRenderView
        player.setupRenderView(textureView, VideoScaleMode.FIT);
        
        return player;
    }
    
    // Release
    public void release() {
        if (player != null) {
            if (playerObserver != null) player.registerPlayerObserver(playerObserver, false);
            player.stop();
            // Clearing the fields makes a second release call do nothing.
            player = null;
        }
        if (textureView != null) {
            textureView.releaseSurface();
            textureView = null;
        }
    }
}
