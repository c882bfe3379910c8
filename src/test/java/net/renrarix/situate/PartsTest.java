/*
 * Exercises lower-level pieces under Robolectric: the solo audio service against the shadow media
 * player, the form builder's validation, the posting of a stored form answer to the content
 * server, and the beacon controller fed hand-built iBeacon scan results. The static helpers
 * audioContent, iBeacon and hear build those inputs and are package-visible. Values written
 * through Settings, such as auto loop and the minimum beacon RSSI, are read by the part under
 * test, so each test writes them before the calls that depend on them.
 */
package net.renrarix.situate;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import contentserver.ContentServer;
import net.renrarix.situate.CustomForm.FormAnswerPostApi;
import net.renrarix.situate.Location.BeaconController;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.FormAnswer;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.audioPlayer.SoloAudioPlayerModel;
import net.renrarix.situate.audioPlayer.SoloAudioPlayerService;
import net.renrarix.situate.utils.FormLibrary.FormBuilder;
import net.renrarix.situate.utils.FormLibrary.FormElement;
import net.renrarix.situate.utils.FormLibrary.FormObject;
import net.renrarix.situate.utils.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The parts the screens stand on, each used as its callers use it.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Turns content remoteId into an audio content with a stored file. The update response sets
     * its type, the stub WAV is copied to files/contents/<id>/audio.wav, and the shadow media
     * player is given that path's length as durationMillis, which it needs to load the path.
     * Files.copy without a replace option fails if the file already exists, so each id can be set
     * up only once per fresh file system. The content is read back with find so the caller gets
     * the state stored after the update.
     */
    static Content audioContent(Context context, long remoteId, int durationMillis) throws Exception {
        Content content = Content.findOrCreate(remoteId);
        content.processUpdateResponse("{\"id\":" + remoteId + ",\"type\":\"audio\",\"name\":\"Audio guide\"}", false, context);
        File file = new File(context.getFilesDir(), "contents/" + remoteId + "/audio.wav");
        // Creates contents/<id> first, because Files.copy does not create missing parent
        // directories.
        file.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/server/data/media/audio.wav"), file.toPath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(durationMillis, 0));
        return Content.find(remoteId);
    }

    @Test
    public void audioServiceReportsCompletionUnlessTheUserLoopsIt() throws Exception {
        Content content = audioContent(context, 1003, 3000);
        SoloAudioPlayerService service = Robolectric.buildService(SoloAudioPlayerService.class).create().get();
        assertEquals("nothing loaded yet", 0, service.getLengthOfAudio());

        service.loadContent(new SoloAudioPlayerModel(content, 1003, 10, 100, 2), context);
        service.play();
        assertTrue(service.mPlayerIsPlaying);
        assertEquals(3000, service.getLengthOfAudio());
        // Advancing the main looper by 4 s runs past the registered 3000 ms length, so the shadow
        // player reaches its end and completion is reported.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(service.mPlayerCompletedPlaying);
        assertFalse(service.mPlayerIsPlaying);

        // Stops the first playback before reloading; the loop setting is written before loading
        // and playing again.
        service.destroy();
        new Settings(context).updateSettingForKey("AUTO_LOOP_AUDIO", true);
        service.loadContent(new SoloAudioPlayerModel(content, 1003, 10, 100, 2), context);
        service.play();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse("a looping track never completes", service.mPlayerCompletedPlaying);
        assertTrue(service.mPlayerIsPlaying);
    }

    @Test
    public void formBuilderRefusesMissingAndInvalidValuesWithTheirMessages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppThemeLight);
        LinearLayout layout = new LinearLayout(activity);
        FormBuilder builder = new FormBuilder(activity, layout);
        // A required text field with no custom check, so an empty value fails with the shared
        // required message; the email field is optional, but its validation lambda still rejects
        // any value without an @.
        FormElement name = new FormElement().setTag("name").setType(FormElement.Type.TEXT).setRequired(true);
        FormElement email = new FormElement().setTag("email").setType(FormElement.Type.EMAIL).setRequired(false);
        email.setFormValidation(() -> {
            if (!email.getValue().contains("@")) {
                email.setErrorMessage("Not an email address");
                return false;
            }
            return true;
        });
        List<FormObject> objects = new ArrayList<>(Arrays.asList(name, email));
        builder.build(objects);
        // build adds one EditText per element in list order, so child 0 is name and child 1 is
        // email.
        EditText nameText = (EditText) layout.getChildAt(0);
        EditText emailText = (EditText) layout.getChildAt(1);

        emailText.setText("someone");
        // Both fields fail in one call, so validate goes on past the first failure and sets an
        // error on each field.
        assertFalse(builder.validate());
        assertEquals(context.getString(R.string.form_field_required), nameText.getError().toString());
        assertEquals("Not an email address", emailText.getError().toString());

        nameText.setText("Ann");
        emailText.setText("ann@example.org");
        assertTrue(builder.validate());
        // A field that now passes has its earlier error cleared.
        assertNull(nameText.getError());
        // formMap is keyed by each element's tag.
        assertEquals("Ann", builder.formMap.get("name").getValue());
    }

    @Test
    public void formAnswerPostReachesTheServerAndIsNoLongerKept() throws Exception {
        ContentServer server = Host.server();
        // The last argument is the form's tag, which appears in the post path checked below.
        FormAnswer answer = FormAnswer.createFormAnswer(1, 10, 700, "{\"custom_form_post\":{\"post_data\":{\"name\":\"Ann\"}}}", "", "feedback-form");

        new FormAnswerPostApi(context, answer).postJSON();

        // Success shows as the answer leaving the local store, with up to 5000 ms allowed.
        Host.runUntil(() -> FormAnswer.getAll().isEmpty(), 5000);
        // The last request the server recorded is taken to be the post.
        ContentServer.Request posted = server.requests().get(server.requests().size() - 1);
        assertEquals("/api/v5/custom_forms/feedback-form/posts", posted.uri);
        assertTrue(posted.body.contains("\"name\":\"Ann\""));
    }

    /**
     * An iBeacon advertisement: Apple's company id, then 0x02 0x15, the UUID, major, minor and
     * the transmit power.
     */
    static ScanResult iBeacon(String uuid, int major, int rssi) {
        // The record is 27 bytes, and record[0] = 26 is the count of bytes after it. Bytes 24 and
        // 25 stay zero, so the minor is always 0.
        byte[] record = new byte[27];
        record[0] = 26;
        record[1] = (byte) 0xFF;
        record[2] = 0x4C;
        record[3] = 0x00;
        record[4] = 0x02;
        record[5] = 0x15;
        // With the dashes removed, 32 hex digits remain, two per byte, filling bytes 6 to 21.
        String hex = uuid.replace("-", "");
        for (int i = 0; i < 16; i++) {
            record[6 + i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // The major is stored big-endian, so 7 gives 0x00 then 0x07; only its low 16 bits are
        // kept.
        record[22] = (byte) (major >> 8);
        record[23] = (byte) major;
        record[26] = (byte) -59;
        // The device address is fixed, so every result comes from the same device, and only the
        // UUID, major and RSSI tell results apart.
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"),
                ScanRecord.parseFromBytes(record), rssi, System.nanoTime());
    }

    /**
     * The Bluetooth stack hands a scan result to every running scan.
     */
    static void hear(ScanResult result) {
        // If no scan is registered, no callback runs and the result is dropped.
        for (ScanCallback callback : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    static final String APP_UUID = "f7826da6-4fa2-4e98-8024-bc5b71e0893e";

    @Test
    public void beaconControllerPicksTheStrongestBeaconOfTheApplicationAboveTheThreshold() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // With the floor at -80, the -85 result falls below it; the -40 result is strong but
        // carries another UUID.
        new Settings(context).setMinBeaconRssi(-80);
        Variant variant = new Variant();
        variant.remote_id = 10L;
        variant.json = "{\"nodes\":[],\"pages\":[],\"trigger_associations\":{\"gps_points\":[],\"beacons\":[]}}";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BeaconController controller = new BeaconController(activity, variant, APP_UUID);
        List<Integer> winners = new ArrayList<>();
        // Each winner's major is recorded in the order winners are announced.
        controller.setUpBeaconWinnerCreatedListener(winners::add);

        hear(iBeacon(APP_UUID, 3, -85));
        hear(iBeacon("e2c56db5-dffb-48d2-b060-d0f5a71096e0", 4, -40));
        assertTrue("below the threshold, or another application's", winners.isEmpty());

        // Major 5 at -70 is the first eligible beacon and wins. Major 7 at -60 is stronger and
        // takes over. Major 5 again at -75 is weaker than 7, so the expected list ends as [5, 7]
        // with no third entry.
        hear(iBeacon(APP_UUID, 5, -70));
        hear(iBeacon(APP_UUID, 7, -60));
        hear(iBeacon(APP_UUID, 5, -75));
        assertEquals(Arrays.asList(5, 7), winners);
    }
}
