/*
 * Checks the persistence layer under Robolectric: a content record written from a server JSON
 * reply and read back, the fallback rules of the JSON reader, and the Room migrations from two
 * older schema versions. The migration tests build the current schema, strip the columns that
 * later migrations add, and seed rows through raw SQL. They then set the stored version number and
 * let the application open the database, so its migration path runs before entity queries check
 * the outcome.
 */
package net.renrarix.situate;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import net.renrarix.situate.RoomDb.entity.AdminPage;
import net.renrarix.situate.RoomDb.entity.BookmarkedItem;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.OutDoorMapMarker;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.RoomDb.migration.MyDatabase;
import net.renrarix.situate.api.JSONObjectParser;
import net.renrarix.situate.utils.Settings;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void contentParsedFromJsonIsFoundAgainInTheValidatedDatabase() {
        // findOrCreate gives a row for id 1001, and processUpdateResponse fills it from the reply,
        // returning true on success.
        Content content = Content.findOrCreate(1001);
        assertTrue(content.processUpdateResponse("{\"id\":1001,\"type\":\"text\",\"name\":\"Opening hours\","
                + "\"share_url\":\"\",\"share_details\":1,\"form_id\":null,\"end_time\":\"2001-01-01T00:00:00Z\"}", false, context));

        // Reading back by id shows the fields were stored, not only set on the object in hand.
        Content found = Content.find(1001);
        assertEquals("Opening hours", found.name);
        assertEquals("text", found.type);
        assertNull("an empty share url means nothing to share", found.shareUrl);
        assertNull(found.form_id);
        assertEquals(Integer.valueOf(1), found.share_details);
        assertFalse("the bar asks until the user answers", found.details_share_confirmation);
        assertFalse("its display window has ended", found.shouldDisplay());
        assertEquals("a content is the same item whichever row holds it", found, Content.findOrCreate(1001));
    }

    @Test
    public void jsonObjectParserFallsBackOnlyForMissingOrNullKeys() throws JSONException {
        // The keys cover each case: a number, an explicit JSON null, a string, a false boolean and
        // a number written as a string.
        JSONObjectParser parser = new JSONObjectParser("{\"n\":3,\"empty\":null,\"text\":\"x\",\"flag\":false,\"d\":\"2.5\"}");
        assertEquals(3, parser.getInt("n", 7));
        assertEquals(7, parser.getInt("missing", 7));
        // An explicit null counts as missing, so the fallback 7 comes back.
        assertEquals(7L, parser.getLong("empty", 7L));
        assertEquals("x", parser.getString("text", "fallback"));
        assertEquals("fallback", parser.getString("empty", "fallback"));
        assertFalse(parser.getBoolean("flag", true));
        // The string "2.5" is read as the double 2.5, so a numeric string is accepted where a
        // number is asked for.
        assertEquals(2.5, parser.getDouble("d", 0), 0);
        // A non-numeric string asked for as an int throws JSONException instead of returning the
        // fallback 0; fail runs only if nothing was thrown.
        try {
            parser.getInt("text", 0);
            fail("a value of the wrong type is not replaced by the fallback");
        } catch (JSONException expected) {
        }
    }

    /**
     * Builds today's schema, takes it back to an older version by dropping the columns that later
     * migrations add, and lets the application open it.
     */
    private SQLiteDatabase databaseAtVersion(String... droppedColumns) {
        // Building with the application's database name makes Room create the file at the path the
        // app itself opens later.
        MyDatabase current = Room.databaseBuilder(context, MyDatabase.class, MyAndroidApplication.DATABASE_NAME).build();
        // Room creates its tables only when the database is first opened, so this call is what
        // writes today's schema to disk before it is closed.
        current.getOpenHelper().getWritableDatabase();
        current.close();
        // Reopens the same file with plain SQLite, so columns can be dropped without Room checking
        // the schema.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(MyAndroidApplication.DATABASE_NAME).getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        for (String column : droppedColumns) {
            // split takes a regular expression, so the dot is escaped; each entry must be
            // table.column, e.g. "contents.url" gives "contents" and "url".
            String[] tableAndColumn = column.split("\\.");
            db.execSQL("ALTER TABLE `" + tableAndColumn[0] + "` DROP COLUMN `" + tableAndColumn[1] + "`");
        }
        return db;
    }

    /**
     * These are the columns that migrations after version 34 add. Dropping them gives the version
     * 34 schema, and both migration tests drop them.
     */
    private static final String[] ADDED_AFTER_34 = {"OutDoorMapMarker.icon_id", "IndoorMapMarker.icon_id",
            "contents.share_details", "contents.details_share_confirmation", "contents.details_shared",
            "applications.font_navigation", "applications.font_list_title", "applications.font_list_summary",
            "variants.file_size"};

    @Test
    public void databaseFromVersion29IsMigratedAndItsDataReset() {
        String[] addedAfter29 = {"applications.title_colour", "applications.text_colour", "applications.list_title_colour",
                "applications.list_summary_colour", "contents.url", "contents.offline_warning", "contents.cache_page",
                "contents.form_id", "IndoorMap.position", "admin_pages.show_title"};
        // The version 29 schema lacks both groups, so the two arrays are joined into one list of
        // columns to drop.
        String[] dropped = new String[addedAfter29.length + ADDED_AFTER_34.length];
        System.arraycopy(addedAfter29, 0, dropped, 0, addedAfter29.length);
        System.arraycopy(ADDED_AFTER_34, 0, dropped, addedAfter29.length, ADDED_AFTER_34.length);
        SQLiteDatabase db = databaseAtVersion(dropped);
        // Seeds an application, a variant of it, a bookmark pointing at both, and an admin page,
        // so the reset has rows to remove.
        db.execSQL("INSERT INTO applications (Id, remote_id, name) VALUES (1, 1, 'Old museum')");
        db.execSQL("INSERT INTO variants (Id, remote_id, application_id, installed) VALUES (1, 10, 1, 1)");
        db.execSQL("INSERT INTO bookmarkedItem (item_remote_id, item_type, Variant, Application) VALUES (100, 'Section', 1, 1)");
        db.execSQL("INSERT INTO admin_pages (remote_id, name) VALUES (1, 'Old page')");
        // setVersion writes SQLite's user_version, the number Room compares with its current
        // version to choose which migrations to run.
        db.setVersion(29);
        db.close();
        Settings settings = new Settings(context);
        // A recorded update time, so the last check can see that the migration put it back to
        // NEVER_UPDATED.
        settings.updateLastAppUpdate("2026-01-01 00:00:00 UTC");

        // Opening the database through the application runs the migrations from version 29.
        MyAndroidApplication.get().getDB();

        assertTrue("the applications are reset although bookmarks pointed at them", applications.all().isEmpty());
        assertTrue(BookmarkedItem.getAllBookmarkedItem().isEmpty());
        assertTrue(AdminPage.all().isEmpty());
        assertEquals("the next start fetches the catalogue again", Settings.NEVER_UPDATED, settings.lastAppUpdate());
    }

    @Test
    public void databaseFromVersion34GetsItsMarkerIconsFilledIn() {
        SQLiteDatabase db = databaseAtVersion(ADDED_AFTER_34);
        // Links a marker to its outdoor map and an icon row with remote_id 601 to that marker. The
        // migration must copy 601 into the marker's icon column.
        db.execSQL("INSERT INTO OutDoorMap (Id, remote_id, variant_id) VALUES (1, 900, 10)");
        db.execSQL("INSERT INTO OutDoorMapMarker (Id, name, OutDoorMap) VALUES (1, 'Entrance', 1)");
        db.execSQL("INSERT INTO mapMarkerIcon (remote_id, variantId, outDoorMapMarker) VALUES (601, 10, 1)");
        db.setVersion(34);
        db.close();

        MyAndroidApplication.get().getDB();

        // get(0) relies on the single marker inserted above.
        assertEquals(Integer.valueOf(601), OutDoorMapMarker.findAll().get(0).icon);
    }
}
