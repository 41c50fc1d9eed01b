/*
 * Wraps one MediaPlayer that plays one file path at a time and tells registered listeners which
 * path is playing. play stores the path and notifies listeners before preparing. Completion,
 * error, stop and a failed start all go through resetState, which clears the path and notifies
 * with null. After releasePlayer, play does nothing until initPlayer runs again.
 */
package app.util;

import android.media.MediaPlayer;

import java.util.HashSet;
import java.util.Set;

public class AudioPlayer implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    public MediaPlayer player;
    public String currentPath;
    public Set<PlayerListener> listeners = new HashSet<>();

    public interface PlayerListener {
        void onPlay(String path);
    }

    public AudioPlayer() {
        initPlayer();
    }

    public final void initPlayer() {
        releasePlayer();
        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
    }

    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    public final void resetState() {
        currentPath = null;
        notifyListeners();
    }

    public void releasePlayer() {
        if (player != null) {
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.release();
            this.player = null;
        }
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
            resetState();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        resetState();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false makes MediaPlayer also call onCompletion, so listeners hear null twice
        // after an error.
        resetState();
        return false;

    }

    public final void notifyListeners() {
        for (PlayerListener listener : listeners) {
            listener.onPlay(currentPath);
        }
    }

    public void play(String path) {
        if (player == null) return;

        currentPath = path;
        notifyListeners();

        try {
            player.reset();
            player.setDataSource(path);
            // prepare() is synchronous and blocks the calling thread until the file is ready.
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            resetState();
        }
    }

    public void addListener(PlayerListener listener) {
        listeners.add(listener);
        // A new listener gets the current state at once: the playing path, or null.
        listener.onPlay(currentPath);
    }
}
