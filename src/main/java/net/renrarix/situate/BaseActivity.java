/*
 * Base activity for screens that share a bound audio playback service and a small "low" player
 * fragment. onResume binds SoloAudioPlayerService if no instance is held yet. When the connection
 * arrives, the low player is added if the service is already playing. onDestroy unbinds unless the
 * activity is being recreated for a configuration change. Subclasses start audio through
 * loadContentIntoService and set status bar colours through setUpColourManager. The
 * SoloAudioPlayerInterface methods let fragments query and control playback through the activity.
 * The query methods return fixed defaults while no service is held, but the control methods call
 * the service directly and need the connection to have arrived first.
 */
package net.renrarix.situate;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.audioPlayer.SoloAudioPlayerInterface;
import net.renrarix.situate.audioPlayer.SoloAudioPlayerLowFragment;
import net.renrarix.situate.audioPlayer.SoloAudioPlayerModel;
import net.renrarix.situate.audioPlayer.SoloAudioPlayerService;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.Settings;

public abstract class BaseActivity extends AppCompatActivity implements SoloAudioPlayerInterface {

    /**
     * Both lowViewIsShowing and refreshLowView find the low player fragment by this tag.
     * removeAudioPlayerLowFragment finds it by container id instead.
     */
    private static final String TAG_SOLO_AUDIO_PLAYER_LOW = "TAG_SOLO_AUDIO_PLAYER_LOW";
    private ColourManager mColourManager;
    /**
     * Null until onServiceConnected runs. onServiceDisconnected leaves it unchanged.
     */
    private SoloAudioPlayerService mSoloAudioPlayerService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keep-screen-on flag is applied again on every resume, so a setting changed on
        // another screen takes effect on return.
        setUpScreenAwake();

        // make sure we have an audio service.....
        if(mSoloAudioPlayerService ==null)
            bindAudioService();
        else if(lowViewIsShowing() ) {
            // got an audio service, keep the low view up to date if it is showing...
            refreshLowView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // During a configuration change the connection is left bound.
        if (!isChangingConfigurations())
            unbindAudioService();
    }

    private void setUpScreenAwake() {
        Settings settings = new Settings(this);
        // The resource value is used only when no SCREEN_AWAKE value has been stored.
        boolean defaultScreenAwake = getApplicationContext().getResources().getBoolean(R.bool.screen_awake);

        if(settings.getBooleanForKey("SCREEN_AWAKE", defaultScreenAwake))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * getColourManager returns null until a subclass calls this method.
     */
    protected void setUpColourManager(applications application) {
        mColourManager = new ColourManager(application);
        mColourManager.setStatusBarColourIfApiLevelAllows(this);
    }

    public ColourManager getColourManager() {
        return mColourManager;
    }

    /**
     *     Methods for communication with Solo Audio Player Service
     */

    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder binder) {
            // The cast only succeeds for the binder type that SoloAudioPlayerService returns.
            SoloAudioPlayerService.SoloAudioPlayerBinder soloAudioPlayerBinder = (SoloAudioPlayerService.SoloAudioPlayerBinder) binder;
            mSoloAudioPlayerService = soloAudioPlayerBinder.getService();

            // If playback is already running from another screen, the low player appears as soon
            // as the connection arrives, unless one is already visible.
            if(mSoloAudioPlayerService.mPlayerIsPlaying && !lowViewIsShowing())
                addAudioPlayerLowFragment();

        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // do nothing here....
        }
    };

    private void bindAudioService() {
        Intent audioServiceIntent = new Intent(BaseActivity.this, SoloAudioPlayerService.class);
        bindService(audioServiceIntent, mServiceConnection, BIND_AUTO_CREATE);
    }

    private void unbindAudioService() {
        try {
            // unbindService throws if this connection is not registered. Any exception here is
            // only printed.
            unbindService(mServiceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void loadContentIntoService( SoloAudioPlayerModel soloAudioPlayerModel ) {

        Settings settings = new Settings(getBaseContext());

        try {
            // Only content whose type is "audio" reaches the service, and any other type is
            // ignored. Any exception, such as a null service before binding completes, is printed
            // and nothing is loaded.
            if (soloAudioPlayerModel.getCurrentContentToLoad().type.equals("audio")) {
                // Content is loaded and played when nothing is loaded yet, when the requested item
                // differs from the one the service holds, or when auto-play is off; with auto-play
                // on and the same item, the current playback is left running.
                if(getContentFromService() == null
                        || soloAudioPlayerModel.getCurrentContentToLoad().remote_id.longValue() != getContentFromService().remote_id
                        || !settings.getBooleanForKey("AUTO_PLAY_AUDIO", getResources().getBoolean(R.bool.audio_auto_play))) {
                    // The content is loaded before play so that play starts the new item. The low
                    // player is then added if it is not already visible.
                    mSoloAudioPlayerService.loadContent(soloAudioPlayerModel, this);
                    mSoloAudioPlayerService.play();
                    // pop up mini player
                    if (!lowViewIsShowing())
                        addAudioPlayerLowFragment();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    protected Content getContentFromService() {
        try {
            // Returns null instead of failing when the service is not yet bound or when any step
            // of the chain yields null.
            return mSoloAudioPlayerService.getCurrentLoadedContent().getCurrentContentToLoad();
        } catch (NullPointerException n) {
            return null;
        }
    }

    private boolean lowViewIsShowing() {
        SoloAudioPlayerLowFragment showing = (SoloAudioPlayerLowFragment) getFragmentManager().findFragmentByTag(TAG_SOLO_AUDIO_PLAYER_LOW);
        // A fragment that exists but is not visible counts as not showing, so the callers may add
        // another one.
        return(showing != null && showing.isVisible());
    }

    private void refreshLowView() {
        SoloAudioPlayerLowFragment showing = (SoloAudioPlayerLowFragment) getFragmentManager().findFragmentByTag(TAG_SOLO_AUDIO_PLAYER_LOW);
        if(showing != null && showing.isVisible())
            showing.runUpdateLoop();
    }

    /**
     * Returns null while no service is held. The queries below fall back likewise: time 0,
     * completed true, playing false, duration 0.
     */
    @Override
    public SoloAudioPlayerModel soloAudioPlayerCurrentlyLoadedContent() {
        if(mSoloAudioPlayerService == null)
            return null;
        else
            return mSoloAudioPlayerService.getCurrentLoadedContent();
    }

    @Override
    public long soloAudioPlayerCurrentTime() {
        if(mSoloAudioPlayerService == null)
            return 0;
        else
            return mSoloAudioPlayerService.getCurrentTime();
    }

    @Override
    public boolean soloAudioPlayerCompletedPlaying() {
        if(mSoloAudioPlayerService == null)
            return true;
        else
            return mSoloAudioPlayerService.mPlayerCompletedPlaying;
    }

    @Override
    public boolean soloAudioPlayerIsPlaying() {
        if(mSoloAudioPlayerService == null)
            return false;
        else
            return mSoloAudioPlayerService.mPlayerIsPlaying;
    }

    @Override
    public long soloAudioPlayerDuration() {
        if(mSoloAudioPlayerService == null)
            return 0;
        else
            return mSoloAudioPlayerService.getLengthOfAudio();
    }

    @Override
    public void soloAudioPlayerSetPlayPosition(int progress) {
            // This control method and the ones below have no null check, so a call made before
            // onServiceConnected throws NullPointerException.
            mSoloAudioPlayerService.setPlayPosition(progress);
    }

    @Override
    public void soloAudioPlayerStop() {
        mSoloAudioPlayerService.destroy();
        // Resets the service's track name after destroy, then removes the low player.
        mSoloAudioPlayerService.mCurrentTrackFileName = SoloAudioPlayerService.NO_TRACK_LOADED;
        removeAudioPlayerLowFragment();
    }

    @Override
    public void soloAudioPlayerPlay() {
        mSoloAudioPlayerService.play();
    }

    @Override
    public void soloAudioPlayerPause() {
        mSoloAudioPlayerService.pause();
    }

    /**
     *     Audio player methods
     */

    private void addAudioPlayerLowFragment() {

        // Only layouts that contain the low container get the player, and elsewhere this does
        // nothing. commitAllowingStateLoss lets the commit go through even when the service
        // callback arrives after the state has been saved.
        if(findViewById(R.id.audio_player_fragment_container_low) != null) {

            getFragmentManager().beginTransaction().add(R.id.audio_player_fragment_container_low,
                    SoloAudioPlayerLowFragment.newInstance(), TAG_SOLO_AUDIO_PLAYER_LOW).commitAllowingStateLoss();
        }
    }

    private void removeAudioPlayerLowFragment() {
        // Looked up by container id rather than by tag.
        Fragment audio_player_fragment_low = getFragmentManager().findFragmentById(R.id.audio_player_fragment_container_low);

        if (findViewById(R.id.audio_player_fragment_container_low) != null) {
            getFragmentManager().beginTransaction().remove(audio_player_fragment_low).commitAllowingStateLoss();
        }
    }

}
