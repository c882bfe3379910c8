package net.renrarix.situate;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;
import net.renrarix.situate.audioPlayer.SoloAudioPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the Android host's part for the tests and the launcher: starts the content server once,
 * runs the main looper while the app's background work comes back to it, and starts the
 * activities the app asks for.
 */
public final class Host {

    /**
     * This path is relative, so it resolves against the working directory the tests run in.
     */
    private static final Path SAMPLE_DATA = Paths.get("stubs/server/data");
    private static ContentServer server;
    private static Path serverData;

    /**
     * The server on the sample data.
     */
    public static ContentServer server() throws IOException {
        return serverWith(SAMPLE_DATA);
    }

    /**
     * The server on the given data folder, restarted when it served another.
     */
    public static synchronized ContentServer serverWith(Path dataDir) throws IOException {
        // The server serves one data folder. Asking for another stops it first, since
        // ContentServer.PORT is fixed and two servers cannot share it.
        if (server != null && !dataDir.equals(serverData)) {
            server.stop();
            server = null;
        }
        if (server == null) {
            server = ContentServer.start(ContentServer.PORT, dataDir);
            serverData = dataDir;
        }
        return server;
    }

    /**
     * A copy of the sample data to change.
     */
    public static Path copyOfSampleData() throws IOException {
        Path copy = Files.createTempDirectory("server-data");
        try (Stream<Path> files = Files.walk(SAMPLE_DATA)) {
            // Files.walk lists a folder before its contents, and copying a folder makes an empty
            // one, so each file lands in a folder that exists. The root maps onto the empty copy
            // itself, which REPLACE_EXISTING allows.
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, copy.resolve(SAMPLE_DATA.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return copy;
    }

    /**
     * Runs the main looper until the condition holds, failing after timeoutMillis.
     */
    public static void runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        // The deadline is checked only between rounds, so a condition that blocks is not cut
        // short.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("Timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Idling runs only what is already posted. The sleep lets background threads post
                // their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One more idle flushes what was posted in the round that met the condition.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the audio service that screens bind to, as the system would.
     */
    public static SoloAudioPlayerService boundAudioService;

    public static void bindAudioService() {
        boundAudioService = Robolectric.buildService(SoloAudioPlayerService.class).create().get();
        // Binds the component name to this service's binder, so the app's bindService reaches the
        // same instance the tests read.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SoloAudioPlayerService.class), boundAudioService.onBind(null));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent nextStartedIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Keyed by activity instance, so finished screens can be found and destroyed on a later start.
     */
    private static final Map<Activity, ActivityController<?>> started = new HashMap<>();
    private static Application startedIn;

    /**
     * Each test's application is a new process: no screens yet, and FileProvider's cached roots,
     * kept in a static, are of the files folder of this test.
     */
    private static void newProcess() {
        started.clear();
        startedIn = RuntimeEnvironment.getApplication();
        try {
            // A private static of FileProvider, reached by name. The lookup throws if that field
            // is not there.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the activity the intent names, as the system would, and destroys the activities
     * that finished meanwhile.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        // Robolectric makes a new application for each test. A change of instance marks a new
        // process.
        if (startedIn != RuntimeEnvironment.getApplication()) {
            newProcess();
        }
        try {
            Class<T> activityClass = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
            // As on a device, screens that finished are torn down only after the next one is up.
            for (Iterator<Map.Entry<Activity, ActivityController<?>>> it = started.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<Activity, ActivityController<?>> previous = it.next();
                if (previous.getKey().isFinishing()) {
                    previous.getValue().pause().stop().destroy();
                    it.remove();
                }
            }
            started.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits for the app to start an activity of the given class, then starts it.
     */
    public static <T extends Activity> T startNext(Class<T> activityClass, long timeoutMillis) {
        Intent[] found = new Intent[1];
        runUntil(() -> {
            // Drains every started intent. Those of other classes are dropped, and the last match
            // wins.
            for (Intent intent; (intent = nextStartedIntent()) != null; ) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activityClass.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        }, timeoutMillis);
        return start(found[0]);
    }
}
