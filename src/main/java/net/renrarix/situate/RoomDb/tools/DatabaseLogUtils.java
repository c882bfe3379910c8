/*
 * Dumps nine tables to the verbose log. showDataBase fetches every row of each table through its
 * DAO and hands the list to showTable. showTable writes a count line, then one line per row built
 * from that row's toString.
 */
package net.renrarix.situate.RoomDb.tools;

import android.util.Log;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.migration.MyDatabase;

/**
 * Writes the rows of the main tables to the log, under the tag "showDataBase".
 */
public class DatabaseLogUtils {

    private static final String TAG = "showDataBase";

    public static void showDataBase() {
        MyDatabase db = MyAndroidApplication.get().getDB();
        showTable("applications", db.applicationDao().getAll());
        showTable("variants", db.variantDao().findAll());
        showTable("nodes", db.nodeDao().findAll());
        showTable("contents", db.contentDao().findAll());
        showTable("pages", db.pageDao().findAll());
        showTable("beacons", db.beaconDao().findAll());
        showTable("gpsPoints", db.gpsPointDao().findAll());
        showTable("updates", db.updateDao().all());
        showTable("bookmarkedItem", db.bookmarkedItemDao().findAll());
    }

    private static void showTable(String name, List<?> rows) {
        // Example: a table with 2 rows logs "variants: 2 rows", followed by two lines indented by
        // two spaces.
        Log.v(TAG, name + ": " + rows.size() + " rows");
        for (Object row : rows) {
            Log.v(TAG, "  " + row);
        }
    }
}
