/*
 * Stand-in for dm.audiostreamer's AudioStreamingManager (the library is not served): one shared
 * player that really streams a MediaMetaData's URL through android.media.MediaPlayer and reports
 * its state (PlaybackStateCompat values) and position to the one subscribed callback. No
 * notification is shown.
 */
package dm.audiostreamer;

import android.app.PendingIntent;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * One player and its prepared flag are shared by every call: onPlay releases any earlier player
 * before preparing a new one, and onSeekTo does nothing until that player is prepared. In this
 * stub setPlayMultiple, setShowPlayerNotification and setPendingIntentAct ignore their argument,
 * and clearList only forgets the current item without stopping playback.
 */
public class AudioStreamingManager {
    private static AudioStreamingManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private boolean prepared;
    private MediaMetaData currentAudio;
    private CurrentSessionCallback callback;
    private final Runnable seekBarUpdate = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                if (callback != null) {
                    callback.currentSeekBarPosition(player.getCurrentPosition());
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static synchronized AudioStreamingManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioStreamingManager();
        }
        return instance;
    }

    public void setPlayMultiple(boolean playMultiple) {
    }

    public void setShowPlayerNotification(boolean show) {
    }

    public void setPendingIntentAct(PendingIntent pendingIntent) {
    }

    public MediaMetaData getCurrentAudio() {
        return currentAudio;
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /** Resumes the paused item when it is the same URL, else starts streaming the given one. */
    public void onPlay(MediaMetaData media) {
        if (media == null) {
            return;
        }
        if (player != null && prepared && currentAudio != null && media.getMediaUrl() != null
                && media.getMediaUrl().equals(currentAudio.getMediaUrl())) {
            player.start();
            report(PlaybackStateCompat.STATE_PLAYING);
            scheduleSeekBarUpdate();
            return;
        }
        release();
        currentAudio = media;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            report(PlaybackStateCompat.STATE_PLAYING);
            scheduleSeekBarUpdate();
        });
        player.setOnCompletionListener(mp -> {
            if (callback != null) {
                callback.playSongComplete();
            }
            report(PlaybackStateCompat.STATE_STOPPED);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            release();
            report(PlaybackStateCompat.STATE_STOPPED);
            return true;
        });
        try {
            player.setDataSource(media.getMediaUrl());
            report(PlaybackStateCompat.STATE_BUFFERING);
            player.prepareAsync();
        } catch (Exception e) {
            release();
            report(PlaybackStateCompat.STATE_STOPPED);
        }
    }

    public void onPause() {
        if (isPlaying()) {
            player.pause();
            report(PlaybackStateCompat.STATE_PAUSED);
        }
    }

    public void onStop() {
        if (player != null) {
            release();
            report(PlaybackStateCompat.STATE_STOPPED);
        }
    }

    public void clearList() {
        currentAudio = null;
    }

    public void onSeekTo(long position) {
        if (player != null && prepared) {
            player.seekTo((int) position);
        }
    }

    public void scheduleSeekBarUpdate() {
        handler.removeCallbacks(seekBarUpdate);
        handler.post(seekBarUpdate);
    }

    public void subscribesCallBack(CurrentSessionCallback callback) {
        this.callback = callback;
    }

    public void unSubscribeCallBack() {
        callback = null;
    }

    private void release() {
        handler.removeCallbacks(seekBarUpdate);
        if (player != null) {
            player.release();
        }
        player = null;
        prepared = false;
    }

    private void report(int state) {
        if (callback != null) {
            callback.updatePlaybackState(state);
        }
    }
}
