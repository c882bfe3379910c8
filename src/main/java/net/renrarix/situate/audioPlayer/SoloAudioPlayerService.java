/*
 * Holds one shared MediaPlayer for every screen that binds to this service. The binder returns the
 * service instance itself, so clients call its methods and read its public flags directly.
 * loadContent creates and prepares a player and keeps the existing one when the same file is
 * loaded again. play, pause and seek do nothing while no player exists. destroy releases the
 * player and resets all state.
 */
package net.renrarix.situate.audioPlayer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import net.renrarix.situate.R;
import net.renrarix.situate.utils.Settings;

/**
 * Plays one audio content at a time for every screen that binds to it, so playback goes on while
 * the user moves between screens.
 */
public class SoloAudioPlayerService extends Service implements MediaPlayer.OnCompletionListener {

    /**
     * This value is stored as the track file name while nothing is loaded, so no real file path
     * can match it.
     */
    public static final String NO_TRACK_LOADED = "SOLO_AUDIO_PLAYER_NO_TRACK_LOADED";
    private static final String LOG_TAG = SoloAudioPlayerService.class.getName();

    /**
     * These flags are public and read by clients. play, pause, destroy and onCompletion keep them
     * up to date.
     */
    public boolean mPlayerIsPlaying = false;
    public boolean mPlayerCompletedPlaying = false;
    public String mCurrentTrackFileName = NO_TRACK_LOADED;

    private final IBinder mBinder = new SoloAudioPlayerBinder();
    private MediaPlayer mMediaPlayer;
    private SoloAudioPlayerModel mCurrentLoadedContent;

    public class SoloAudioPlayerBinder extends Binder {
        public SoloAudioPlayerService getService() {
            return SoloAudioPlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        destroy();
        super.onDestroy();
    }

    /**
     * Loads the model's audio file unless that file is already the loaded track. Loops when the
     * user's auto-loop setting is on.
     */
    public void loadContent(SoloAudioPlayerModel model, Context context) {
        File file = model.getCurrentContentToLoad().file(context);
        if (file == null) {
            Log.w(LOG_TAG, "No audio file for " + model.getCurrentContentToLoad());
            return;
        }
        // The model is updated before the same-file check, so loading the same audio from another
        // screen still records that screen's ids and page.
        mCurrentLoadedContent = model;
        // When the same file is already prepared, playback and position are left untouched.
        if (file.getAbsolutePath().equals(mCurrentTrackFileName) && mMediaPlayer != null) {
            return;
        }
        destroy();
        // destroy clears the model, so it is set again here.
        mCurrentLoadedContent = model;
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(file.getAbsolutePath());
            mMediaPlayer.setOnCompletionListener(this);
            // The user's setting wins. The resource value is only the default when no setting is
            // stored.
            boolean loop = new Settings(context).getBooleanForKey("AUTO_LOOP_AUDIO",
                    context.getResources().getBoolean(R.bool.audio_auto_loop));
            mMediaPlayer.setLooping(loop);
            mMediaPlayer.prepare();
            // The track name is set only after prepare succeeds. After an IOException, destroy
            // leaves the service with nothing loaded.
            mCurrentTrackFileName = file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(LOG_TAG, "Cannot play " + file, e);
            destroy();
        }
    }

    public void play() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            mPlayerIsPlaying = true;
            mPlayerCompletedPlaying = false;
        }
    }

    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        // The flag is cleared even when no player exists.
        mPlayerIsPlaying = false;
    }

    /**
     * Stops and releases the track; nothing is loaded afterwards.
     */
    public void destroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPlayerIsPlaying = false;
        mCurrentLoadedContent = null;
        mCurrentTrackFileName = NO_TRACK_LOADED;
    }

    public void setPlayPosition(int position) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(position);
        }
    }

    public long getCurrentTime() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
    }

    /**
     * Milliseconds; 0 while nothing is loaded.
     */
    public long getLengthOfAudio() {
        // Math.max turns a negative duration from MediaPlayer into 0.
        return mMediaPlayer == null ? 0 : Math.max(0, mMediaPlayer.getDuration());
    }

    public SoloAudioPlayerModel getCurrentLoadedContent() {
        return mCurrentLoadedContent;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Playback stopping at the end is recorded as completed. play clears this flag again.
        mPlayerIsPlaying = false;
        mPlayerCompletedPlaying = true;
    }
}
