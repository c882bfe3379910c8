/*
 * Plays one media file whose location arrives as the FILE_PATH string extra, which is parsed as a
 * Uri and fed to an ExoPlayer through a progressive media source. initializePlayer builds the
 * player and wires the close button, and releasePlayer tears the player down. The lifecycle
 * callbacks decide when each runs: above API 23 in onStart and onStop, and at API 23 and below in
 * onResume and onPause. shouldAutoPlay carries the play or pause state across a release, so a
 * rebuilt player starts the same way.
 */
package net.renrarix.situate.Video;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import net.renrarix.situate.R;

public class VideoPlayerActivity extends Activity {

  /**
   * Intent extra key; callers put the media path or URI string under it.
   */
  public static final String FILE_PATH = "file_path";
  /**
   * Starts true in onCreate, is refreshed from the player on each release, and is handed back to
   * setPlayWhenReady when the player is rebuilt.
   */
  private boolean shouldAutoPlay;
  private DataSource.Factory dataSourceFactory;
  private DefaultTrackSelector trackSelector;
  private SimpleExoPlayer player;
  private PlayerView playerView;
  private ImageView closeButton;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_player);
    shouldAutoPlay = true;
  }

  private void initializePlayer() {
    closeButton = findViewById(R.id.video_close_button);
    closeButton.setOnClickListener(view -> {
      close();
    });
    playerView = findViewById(R.id.player_view);
    playerView.requestFocus();
    ExoTrackSelection.Factory videoTrackSelectionFactory =
        new AdaptiveTrackSelection.Factory();
    trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
    player =
        new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
    playerView.setPlayer(player);
    // Applies the state saved by releasePlayer, so a player rebuilt after the user paused stays
    // paused.
    player.setPlayWhenReady(shouldAutoPlay);

    ExtractorsFactory extractorsFactory
        = new DefaultExtractorsFactory();
    dataSourceFactory = new DefaultDataSourceFactory(
        getApplicationContext(), "mediaPlayerSample");
    MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
        .setExtractorsFactory(extractorsFactory)
        .createMediaSource(Uri.parse(getIntent().getStringExtra(FILE_PATH)));
    player.prepare(mediaSource);
  }

  private void releasePlayer() {
    if (player != null) {
      // Read before release, while the player still exists, so the next initializePlayer can
      // restore it.
      shouldAutoPlay = player.getPlayWhenReady();
      player.release();
      player = null;
      trackSelector = null;
    }
  }
  @Override public void onStart() {
    super.onStart();
    if (Util.SDK_INT > 23) {
      initializePlayer();
    }
  }

  @Override public void onResume() {
    super.onResume();
    // At API 23 and below this is the only place the player is built. Above it, onStart has
    // already built one, and the null check stops a second player being created.
    if (Util.SDK_INT <= 23 || player == null) {
      initializePlayer();
    }
  }

  @Override public void onPause() {
    super.onPause();
    // Pairs with onResume: at API 23 and below the player lives only while the activity is in the
    // foreground.
    if (Util.SDK_INT <= 23) {
      releasePlayer();
    }
  }

  @Override public void onStop() {
    super.onStop();
    // Pairs with onStart, so above API 23 the player survives a pause while the activity is still
    // visible.
    if (Util.SDK_INT > 23) {
      releasePlayer();
    }
  }

  private void close() {
    finish();
  }
}
