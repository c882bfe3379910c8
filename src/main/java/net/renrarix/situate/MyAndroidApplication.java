/*
 * Application subclass that publishes itself through a static getter, points the beacon log at a
 * logs folder under the app's files, lazily opens the Room database and sends analytics events.
 * Opening the database runs the schema migrations, which only set flags on MyDatabase.
 * runMigrationDataFixes then reads and clears those flags and does the data work through the open
 * database.
 */
package net.renrarix.situate;

import android.app.Application;
import android.arch.persistence.room.Room;

import com.crashlytics.android.answers.Answers;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import net.renrarix.situate.LoggingSystem.LoggingFile;
import net.renrarix.situate.RoomDb.migration.MyDatabase;
import net.renrarix.situate.utils.Settings;

/**
 * The application: owns the Room database and records the analytics events of the screens.
 */
public class MyAndroidApplication extends Application {

    static final String DATABASE_NAME = "situate-database";

    /**
     * Set in onCreate, so get() returns null until the application has been created.
     */
    private static MyAndroidApplication instance;

    private MyDatabase database;

    public static MyAndroidApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Set before any activity or service starts, so LoggingFile has its directory once beacon
        // logging begins.
        LoggingFile.dirBeaconLog = getFilesDir() + File.separator + "logs";
    }

    /**
     * Builds and opens the database on first use. Opening runs the migrations, which flag the data
     * fixes that need the DAOs; those run here, once the database is open.
     */
    public synchronized MyDatabase getDB() {
        if (database == null) {
            // The migrations chain each version step from 25 to 38. Main-thread queries are
            // allowed, so DAO calls made from the UI thread do not throw.
            database = Room.databaseBuilder(this, MyDatabase.class, DATABASE_NAME)
                    .addMigrations(MyDatabase.MIGRATION_25_26, MyDatabase.MIGRATION_26_27,
                            MyDatabase.MIGRATION_27_28, MyDatabase.MIGRATION_28_29,
                            MyDatabase.MIGRATION_29_30, MyDatabase.MIGRATION_30_31,
                            MyDatabase.MIGRATION_31_32, MyDatabase.MIGRATION_32_33,
                            MyDatabase.MIGRATION_33_34, MyDatabase.MIGRATION_34_35,
                            MyDatabase.MIGRATION_35_36, MyDatabase.MIGRATION_36_37,
                            MyDatabase.MIGRATION_37_38)
                    .allowMainThreadQueries()
                    .build();
            // Room opens lazily. Asking for the writable database forces it open now, which runs
            // any pending migrations and sets the flags read next.
            database.getOpenHelper().getWritableDatabase();
            runMigrationDataFixes();
        }
        return database;
    }

    /**
     * A reset also forgets the last update times, so the next start fetches everything again.
     */
    private void runMigrationDataFixes() {
        Settings settings = new Settings(this);
        // The full reset runs before the admin page reset, and each flag is cleared before its
        // work starts. The admin page reset forgets only the admin page update time.
        if (MyDatabase.needDataReset) {
            MyDatabase.needDataReset = false;
            MyDatabase.resetDbData();
            settings.updateLastAppUpdate(Settings.NEVER_UPDATED);
            settings.updateLastAdminPageUpdate(Settings.NEVER_UPDATED);
        }
        if (MyDatabase.needAdminPagesDataReset) {
            MyDatabase.needAdminPagesDataReset = false;
            MyDatabase.resetAdminPagesData();
            settings.updateLastAdminPageUpdate(Settings.NEVER_UPDATED);
        }
        if (MyDatabase.needDataOutDoorMapMarkerIconMigration) {
            MyDatabase.needDataOutDoorMapMarkerIconMigration = false;
            // The two marker icon fixes leave the update times untouched.
            MyDatabase.updateOutDoorMapMarker();
        }
        if (MyDatabase.needDataInDoorMapMarkerIconMigration) {
            MyDatabase.needDataInDoorMapMarkerIconMigration = false;
            MyDatabase.updateInDoorMapMarker();
        }
    }

    public void trackShareContent(Long contentRemoteId, long appRemoteId, String contentName, String sharePackage) {
        track("Share Content", "content", contentRemoteId, "app", appRemoteId, "name", contentName, "package", sharePackage);
    }

    public void trackBookmark(Long itemRemoteId, String itemType, long appRemoteId, String name) {
        track("Bookmark", "item", itemRemoteId, "type", itemType, "app", appRemoteId, "name", name);
    }

    public void trackGoToContent(Long contentRemoteId, long appRemoteId, String name) {
        track("Go To Content", "content", contentRemoteId, "app", appRemoteId, "name", name);
    }

    public void trackGoToSection(Long nodeRemoteId, long appRemoteId, String name) {
        track("Go To Section", "node", nodeRemoteId, "app", appRemoteId, "name", name);
    }

    public void trackGoToPage(Long pageRemoteId, long appRemoteId, String name) {
        track("Go To Page", "page", pageRemoteId, "app", appRemoteId, "name", name);
    }

    public void trackGPSDetect(Long gpsRemoteId, Long variantRemoteId, String name) {
        track("GPS Detect", "gps_point", gpsRemoteId, "variant", variantRemoteId, "name", name);
    }

    public void trackProviderStatus(long appRemoteId, boolean bluetoothOn, boolean gpsOn) {
        track("Provider Status", "app", appRemoteId, "bluetooth", bluetoothOn, "gps", gpsOn);
    }

    public void trackUninstallVariant(long appRemoteId, Long variantRemoteId) {
        track("Uninstall Variant", "app", appRemoteId, "variant", variantRemoteId);
    }

    /**
     * Sends an analytics event; attributes come as name, value pairs.
     */
    private void track(String event, Object... attributes) {
        // LinkedHashMap keeps attributes in the order they were passed. Names must be Strings or
        // the cast throws. A trailing name without a value is dropped: five arguments give pairs
        // (0,1) and (2,3), and the fifth is ignored.
        Map<String, Object> attributeMap = new LinkedHashMap<>();
        for (int i = 0; i + 1 < attributes.length; i += 2) {
            attributeMap.put((String) attributes[i], attributes[i + 1]);
        }
        Answers.getInstance().logCustom(event, attributeMap);
    }
}
