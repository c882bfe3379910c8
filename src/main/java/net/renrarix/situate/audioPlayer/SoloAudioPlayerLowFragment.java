/*
 * Keeps the mini player in step with the bound player. A self-reposting Runnable on the main
 * thread calls updateView every half second, starting in onResume and stopping in onPause or on
 * close. Taps and drags are forwarded to the host activity, cast to SoloAudioPlayerInterface.
 * Tapping the title either moves the open content screen to the track's page or starts a new
 * content screen with the model's ids.
 */
package net.renrarix.situate.audioPlayer;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import net.renrarix.situate.ContentActivity;
import net.renrarix.situate.R;

/**
 * The mini player along the bottom of a screen: the track's title, play/pause, a seek bar and
 * close. Its host must implement SoloAudioPlayerInterface.
 */
public class SoloAudioPlayerLowFragment extends Fragment {

    /**
     * At 500 ms the seek bar and button are refreshed twice a second.
     */
    private static final int UPDATE_INTERVAL_MILLIS = 500;

    /**
     * The Handler is bound to the main looper, so updateView always runs on the thread that owns
     * the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable updateLoop = new Runnable() {
        @Override
        public void run() {
            updateView();
            // Each run schedules the next one. The loop goes on until removeCallbacks is called.
            handler.postDelayed(this, UPDATE_INTERVAL_MILLIS);
        }
    };

    private TextView titleTextView;
    private ImageView playPauseButton;
    private SeekBar seekBar;

    public static SoloAudioPlayerLowFragment newInstance() {
        return new SoloAudioPlayerLowFragment();
    }

    private SoloAudioPlayerInterface player() {
        // The host activity must implement SoloAudioPlayerInterface; any other host throws
        // ClassCastException here.
        return (SoloAudioPlayerInterface) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.solo_audio_player_low_fragment, container, false);
        titleTextView = view.findViewById(R.id.solo_audio_player_low_title);
        playPauseButton = view.findViewById(R.id.solo_audio_player_low_play_pause);
        seekBar = view.findViewById(R.id.solo_audio_player_low_seek_bar);
        ImageView closeButton = view.findViewById(R.id.solo_audio_player_low_close);

        titleTextView.setOnClickListener(v -> openLoadedContent());
        playPauseButton.setOnClickListener(v -> {
            if (player().soloAudioPlayerIsPlaying()) {
                player().soloAudioPlayerPause();
            } else {
                player().soloAudioPlayerPlay();
            }
            // The view refreshes at once, so the icon changes without waiting up to 500 ms for the
            // loop.
            updateView();
        });
        closeButton.setOnClickListener(v -> {
            // Closing stops the refresh loop before playback stops. The loop only restarts through
            // runUpdateLoop or onResume.
            handler.removeCallbacks(updateLoop);
            player().soloAudioPlayerStop();
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player. The setProgress calls in updateView also
                // trigger this callback, but with fromUser set to false, so they do not seek.
                if (fromUser) player().soloAudioPlayerSetPlayPosition(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        runUpdateLoop();
    }

    @Override
    public void onPause() {
        // The loop is stopped while the fragment is paused, so it does not poll the player in the
        // background.
        handler.removeCallbacks(updateLoop);
        super.onPause();
    }

    public void runUpdateLoop() {
        // Pending runs are removed before posting, so calling this twice still leaves only one
        // loop running.
        handler.removeCallbacks(updateLoop);
        handler.post(updateLoop);
    }

    private void updateView() {
        // This returns early once the fragment is detached, so the cast in player() is never done
        // on a null activity.
        if (getActivity() == null) return;
        SoloAudioPlayerModel loaded = player().soloAudioPlayerCurrentlyLoadedContent();
        if (loaded != null) {
            titleTextView.setText(loaded.getCurrentContentToLoad().name);
        }
        playPauseButton.setImageResource(player().soloAudioPlayerIsPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // Duration and position are in milliseconds and are cast to int. While nothing is loaded
        // the player reports 0 for both, which gives an empty bar.
        seekBar.setMax((int) player().soloAudioPlayerDuration());
        // A finished track fills the bar. For example, with a duration of 120000, completion sets
        // the progress to 120000, whatever the current time reports.
        seekBar.setProgress(player().soloAudioPlayerCompletedPlaying() ? seekBar.getMax() : (int) player().soloAudioPlayerCurrentTime());
    }

    /**
     * On the content screen the pager turns to the track's page; elsewhere that screen opens again.
     */
    private void openLoadedContent() {
        // The pager is only moved when the host is a ContentActivity and that class's static
        // activeActivity flag is set.
        if (getActivity() instanceof ContentActivity && ContentActivity.activeActivity) {
            ((ContentActivity) getActivity()).userClickedAudioPlayerTitle();
            return;
        }
        SoloAudioPlayerModel loaded = player().soloAudioPlayerCurrentlyLoadedContent();
        // With nothing loaded, tapping the title does nothing.
        if (loaded == null) return;
        Intent intent = new Intent(getActivity(), ContentActivity.class);
        intent.putExtra("NODE_ID", loaded.getNodeRemoteId());
        intent.putExtra(ContentActivity.CONTENT_REMOTE_ID, loaded.getContentRemoteId());
        intent.putExtra("VARIANT_REMOTE_ID", loaded.getVariantRemoteId());
        intent.putExtra(ContentActivity.LAST_VIEW_PAGER_NUMBER_FOR_AUDIO_CONTENT, loaded.getViewPagerIndex());
        startActivity(intent);
    }
}
