package net.renrarix.situate;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the Android host's part for the tests and the launcher: starts the content server once,
 * runs the main looper while the app's background work comes back to it, and starts the
 * activities the app asks for.
 */
public final class Host {

    private static ContentServer server;

    public static synchronized ContentServer server() throws IOException {
        if (server == null) {
            server = ContentServer.start(ContentServer.PORT, Paths.get("stubs/server/data"));
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds, failing after timeoutMillis.
     */
    public static void runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("Timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent nextStartedIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Starts the activity the intent names, as the system would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> activityClass = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(activityClass, intent).setup().get();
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
