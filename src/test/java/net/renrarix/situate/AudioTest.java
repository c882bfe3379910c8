/*
 * Runs the app's audio features under Robolectric: playback from the audio page and the mini
 * player, auto play on opening content, the mini player carrying over to the next screen, and
 * switching to a newly opened audio. Each test opens the sample variant with its audio files made
 * playable, drives the screens through Host and ScreensTest, and checks the bound
 * SoloAudioPlayerService. Host.idle runs pending work between a click and the check that depends
 * on it.
 */
package net.renrarix.situate;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.audioPlayer.SoloAudioPlayerLowFragment;
import net.renrarix.situate.audioPlayer.SoloAudioPlayerService;
import net.renrarix.situate.utils.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Opens the sample variant, its stored audio files known to the media player.
     */
    private NodeActivity openWithAudio() throws Exception {
        NodeActivity root = VariantListTest.openSampleVariant();
        // Content 1003 and 1013 get a 60000 ms duration and no preparation delay, so the shadow
        // media player knows their stored files.
        for (long audio : new long[]{1003, 1013}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Content.find(audio).file(context).getAbsolutePath()),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        return root;
    }

    private static SoloAudioPlayerLowFragment miniPlayer(android.app.Activity activity) {
        // Gives null when no mini player is in its container, which the close check relies on.
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.audio_player_fragment_container_low);
        return (SoloAudioPlayerLowFragment) fragment;
    }

    @Test
    public void playPauseSeekAndStopFromTheAudioPageAndTheMiniPlayer() throws Exception {
        ScreensTest.tapRow(openWithAudio(), "Audio guide");
        ContentActivity content = Host.startNext(ContentActivity.class, 1000);
        SoloAudioPlayerService service = Host.boundAudioService;

        content.findViewById(R.id.fcontent_audio_fragment_load_audio_button).performClick();
        Host.idle();
        // Pressing load starts playback through the bound service, and the mini player then shows
        // the content's name.
        assertTrue(service.mPlayerIsPlaying);
        SoloAudioPlayerLowFragment mini = miniPlayer(content);
        assertEquals("Audio guide", ((TextView) mini.getView().findViewById(R.id.solo_audio_player_low_title)).getText().toString());

        mini.getView().findViewById(R.id.solo_audio_player_low_play_pause).performClick();
        // The pause is checked without idling, so it must take effect during the click itself.
        assertFalse(service.mPlayerIsPlaying);
        SeekBar seekBar = mini.getView().findViewById(R.id.solo_audio_player_low_seek_bar);
        // Calls the listener directly with fromUser true, as a drag would, moving to 30000 ms, the
        // middle of the 60000 ms file.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 30000, true);
        Host.idle();
        assertEquals(30000, service.getCurrentTime());

        mini.getView().findViewById(R.id.solo_audio_player_low_close).performClick();
        Host.idle();
        // Closing unloads the content and removes the mini player fragment.
        assertNull(service.getCurrentLoadedContent());
        assertNull(miniPlayer(content));
    }

    @Test
    public void autoPlayStartsTheAudioPageAndTheMiniPlayerFollowsToTheNextScreen() throws Exception {
        // Auto play is on before any screen opens, and the audio then starts without the load
        // button being pressed.
        new Settings(context).updateSettingForKey("AUTO_PLAY_AUDIO", true);
        NodeActivity root = openWithAudio();
        ScreensTest.tapRow(root, "Audio guide");
        ContentActivity content = Host.startNext(ContentActivity.class, 1000);
        Host.idle();
        assertTrue(Host.boundAudioService.mPlayerIsPlaying);

        content.onBackPressed();
        NodeActivity node = Host.startNext(NodeActivity.class, 1000);
        SoloAudioPlayerLowFragment mini = miniPlayer(node);
        // The mini player must still be present on the node screen reached by going back.
        assertNotNull("the mini player shows on the next screen", mini);

        // Tapping the mini player's title reopens the playing content at the page number stored
        // for its audio, here 2.
        mini.getView().findViewById(R.id.solo_audio_player_low_title).performClick();
        Intent back = Host.nextStartedIntent();
        assertEquals(1003L, back.getLongExtra(ContentActivity.CONTENT_REMOTE_ID, 0));
        assertEquals(2, back.getIntExtra(ContentActivity.LAST_VIEW_PAGER_NUMBER_FOR_AUDIO_CONTENT, -1));
    }

    @Test
    public void autoPlayStartsAnAudioOpenedWithoutItsNode() throws Exception {
        new Settings(context).updateSettingForKey("AUTO_PLAY_AUDIO", true);
        openWithAudio();
        Intent noNode = new Intent(context, ContentActivity.class);
        // Only the variant and content ids are given, with no node id, so auto play must work
        // without a node.
        noNode.putExtra("VARIANT_REMOTE_ID", 10L);
        noNode.putExtra(ContentActivity.CONTENT_REMOTE_ID, 1003L);

        Host.start(noNode);
        Host.idle();

        assertEquals("Audio guide", Host.boundAudioService.getCurrentLoadedContent().getCurrentContentToLoad().name);
        assertTrue(Host.boundAudioService.mPlayerIsPlaying);
    }

    @Test
    public void autoPlaySwitchesToTheAudioOfTheNextPageOpened() throws Exception {
        new Settings(context).updateSettingForKey("AUTO_PLAY_AUDIO", true);
        NodeActivity root = openWithAudio();
        ScreensTest.tapRow(root, "Audio guide");
        Host.startNext(ContentActivity.class, 1000).onBackPressed();
        // Navigates through Gallery to Curator interview after leaving the first audio's page.
        ScreensTest.tapRow(Host.startNext(NodeActivity.class, 1000), "Gallery");
        ScreensTest.tapRow(Host.startNext(NodeActivity.class, 1000), "Curator interview");
        Host.startNext(ContentActivity.class, 1000);
        Host.idle();

        // The service now holds the second audio and plays it in place of the first.
        assertEquals("Curator interview", Host.boundAudioService.getCurrentLoadedContent().getCurrentContentToLoad().name);
        assertTrue(Host.boundAudioService.mPlayerIsPlaying);
    }
}
