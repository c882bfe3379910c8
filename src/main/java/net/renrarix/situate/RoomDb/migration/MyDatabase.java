/*
 * Declares the Room database at schema version 38: the entity tables, one abstract DAO accessor
 * per DAO, and the migrations that step an existing file from version 25 up to 38 one version at a
 * time. Some migrations also raise static flags marking that stored data needs follow-up work. The
 * static helpers at the bottom do that work through the application's opened database: clearing
 * synced tables, clearing admin pages, or copying remote icon ids onto map markers. The flags only
 * record that a migration ran, and acting on them is left to whatever code checks them once the
 * database is open.
 */
package net.renrarix.situate.RoomDb.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.arch.persistence.room.migration.Migration;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.dao.AdminPageDao;
import net.renrarix.situate.RoomDb.dao.BeaconDao;
import net.renrarix.situate.RoomDb.dao.BookmarkedItemDao;
import net.renrarix.situate.RoomDb.dao.ContainerDao;
import net.renrarix.situate.RoomDb.dao.ContentDao;
import net.renrarix.situate.RoomDb.dao.FieldDao;
import net.renrarix.situate.RoomDb.dao.FormAnswerDao;
import net.renrarix.situate.RoomDb.dao.FormDao;
import net.renrarix.situate.RoomDb.dao.FormFieldOptionDao;
import net.renrarix.situate.RoomDb.dao.FormFieldValidationsDao;
import net.renrarix.situate.RoomDb.dao.GpsPointDao;
import net.renrarix.situate.RoomDb.dao.IndoorMapDao;
import net.renrarix.situate.RoomDb.dao.IndoorMapMarkerDao;
import net.renrarix.situate.RoomDb.dao.IndoorMapMarkerIconDao;
import net.renrarix.situate.RoomDb.dao.NodeDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapMarkerDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapMarkerIconDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapPolylinesCoordinatesDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapPolylinesDao;
import net.renrarix.situate.RoomDb.dao.OverlayImageDao;
import net.renrarix.situate.RoomDb.dao.PageDao;
import net.renrarix.situate.RoomDb.dao.UpdateDao;
import net.renrarix.situate.RoomDb.dao.VariantDao;
import net.renrarix.situate.RoomDb.dao.applicationsDao;
import net.renrarix.situate.RoomDb.entity.AdminPage;
import net.renrarix.situate.RoomDb.entity.AppSectionHighlight;
import net.renrarix.situate.RoomDb.entity.Beacon;
import net.renrarix.situate.RoomDb.entity.BookmarkedItem;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Form;
import net.renrarix.situate.RoomDb.entity.FormAnswer;
import net.renrarix.situate.RoomDb.entity.FormField;
import net.renrarix.situate.RoomDb.entity.FormFieldOption;
import net.renrarix.situate.RoomDb.entity.FormFieldValidations;
import net.renrarix.situate.RoomDb.entity.GpsPoint;
import net.renrarix.situate.RoomDb.entity.IndoorMap;
import net.renrarix.situate.RoomDb.entity.IndoorMapMarker;
import net.renrarix.situate.RoomDb.entity.IndoorMapMarkerIcon;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.OutDoorMap;
import net.renrarix.situate.RoomDb.entity.OutDoorMapMarker;
import net.renrarix.situate.RoomDb.entity.OutDoorMapMarkerIcon;
import net.renrarix.situate.RoomDb.entity.OutDoorMapPolylines;
import net.renrarix.situate.RoomDb.entity.OutDoorMapPolylinesCoordinates;
import net.renrarix.situate.RoomDb.entity.OverlayImage;
import net.renrarix.situate.RoomDb.entity.Page;
import net.renrarix.situate.RoomDb.entity.Update;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.RoomDb.tools.DateTypeConverter;

/**
 * Any change to an entity's columns or to this entity list needs the version raised and a matching
 * Migration added to the builder. If Room finds no migration path from the stored version, it
 * throws IllegalStateException unless destructive fallback is enabled, so every step 25 to 38 is
 * defined below, even empty ones.
 */
@Database(entities = {AdminPage.class, applications.class, AppSectionHighlight.class, Beacon.class,
        BookmarkedItem.class, Content.class, GpsPoint.class,
        IndoorMap.class, IndoorMapMarker.class,
        IndoorMapMarkerIcon.class, Node.class, OutDoorMap.class
        , OutDoorMapMarker.class, OutDoorMapMarkerIcon.class, OutDoorMapPolylines.class,
        OutDoorMapPolylinesCoordinates.class, OverlayImage.class, Page.class, Update.class,
        Variant.class, FormField.class, Form.class, FormAnswer.class, Container.class,
        FormFieldOption.class, FormFieldValidations.class}
        , version = 38)
@TypeConverters(DateTypeConverter.class)
public abstract class MyDatabase extends RoomDatabase {
    // Room generates the implementations of these accessors when it builds the concrete subclass,
    // so callers reach each table only through the built database instance.
    public abstract applicationsDao applicationDao();

    public abstract BeaconDao beaconDao();

    public abstract BookmarkedItemDao bookmarkedItemDao();

    public abstract ContentDao contentDao();

    public abstract GpsPointDao gpsPointDao();

    public abstract IndoorMapDao indoorMapDao();

    public abstract IndoorMapMarkerDao indoorMapMarkerDao();

    public abstract IndoorMapMarkerIconDao indoorMapMarkerIconDao();

    public abstract NodeDao nodeDao();

    public abstract OutDoorMapDao outDoorMapDao();

    public abstract OutDoorMapMarkerDao outDoorMapMarkerDao();

    public abstract OutDoorMapMarkerIconDao outDoorMapMarkerIconDao();

    public abstract OutDoorMapPolylinesDao outDoorMapPolylinesDao();

    public abstract OutDoorMapPolylinesCoordinatesDao outDoorMapPolylinesCoordinatesDao();

    public abstract OverlayImageDao overlayImageDao();

    public abstract PageDao pageDao();

    public abstract UpdateDao updateDao();

    public abstract VariantDao variantDao();

    public abstract AdminPageDao adminPageDao();

    public abstract ContainerDao containerDao();

    public abstract FormDao formDao();

    public abstract FormAnswerDao formAnswerDao();

    public abstract FieldDao fieldDao();

    public abstract FormFieldOptionDao formFieldOptions();

    public abstract FormFieldValidationsDao formFieldValidationDao();

    // Raised by the 25→26 through 29→30 migrations. It is a plain static, so it lives only for the
    // current process and starts false on every launch; a reset it asks for is not remembered
    // across restarts.
    public static boolean needDataReset = false;

    // Raised by the 33→34 migration, when admin_pages gains show_title, so the existing admin page
    // rows can be dropped and refetched with the new column filled.
    public static boolean needAdminPagesDataReset = false;

    // Both marker icon flags are raised together by the 34→35 migration, which adds icon_id
    // columns that start NULL on every existing marker; updateOutDoorMapMarker and
    // updateInDoorMapMarker are the helpers that fill them.
    public static boolean needDataOutDoorMapMarkerIconMigration = false;
    public static boolean needDataInDoorMapMarkerIconMigration = false;

    // If you change the database schema, you must increment the database version and provide a Migration object to it,
    // using the Builder method addMigration(Migration).
    // Each Migration implementation defines the necessary steps to migrate from one version to the next.
    // Room verifies the integrity of your migrations at runtime, ensuring that the schema is correct.

    public static final Migration MIGRATION_37_38 = new Migration(37, 38) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds a nullable column with no default, so every row that existed at version 37
            // reads NULL for file_size until it is rewritten.
            database.execSQL("ALTER TABLE " + " variants ADD COLUMN " + " file_size INTEGER ");
        }
    };

    public static final Migration MIGRATION_36_37 = new Migration(36, 37) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Three nullable TEXT columns; existing application rows hold NULL for each font until
            // new data replaces them.
            database.execSQL("ALTER TABLE " + " applications ADD COLUMN " + " font_navigation TEXT");
            database.execSQL("ALTER TABLE " + " applications ADD COLUMN " + " font_list_title TEXT");
            database.execSQL("ALTER TABLE " + " applications ADD COLUMN " + " font_list_summary TEXT");
        }
    };

    public static final Migration MIGRATION_35_36 = new Migration(35, 36) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The three INTEGER columns have no default, so content rows saved before version 36
            // read NULL in all of them, not 0.
            database.execSQL("ALTER TABLE " + " contents ADD COLUMN " + " share_details INTEGER ");
            database.execSQL("ALTER TABLE " + " contents ADD COLUMN " + " details_share_confirmation INTEGER ");
            database.execSQL("ALTER TABLE " + " contents ADD COLUMN " + " details_shared INTEGER ");

        }
    };

    public static final Migration MIGRATION_34_35 = new Migration(34, 35) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The icon_id values cannot be filled here, because the helpers go through the
            // application's database and the entities' static methods, which work on the opened
            // database. So the migration only raises flags and leaves the backfill to run after
            // opening.
            needDataOutDoorMapMarkerIconMigration = true;
            needDataInDoorMapMarkerIconMigration = true;
            database.execSQL("ALTER TABLE " + " OutDoorMapMarker ADD COLUMN " + " icon_id INTEGER ");
            database.execSQL("ALTER TABLE " + " IndoorMapMarker ADD COLUMN " + " icon_id INTEGER ");
        }
    };

    public static final Migration MIGRATION_33_34 = new Migration(33, 34) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            needAdminPagesDataReset = true;
            // Apart from this column, this step creates six tables. Each CREATE statement must
            // match exactly the schema Room derives from the entity. Room checks the tables after
            // migrating and throws IllegalStateException on any difference in column name, type,
            // key or foreign key.
            database.execSQL("ALTER TABLE " + " admin_pages ADD COLUMN " + " show_title INTEGER");
            // IF NOT EXISTS makes the statement a no-op when the table is already there, so
            // running this step on a file that already has Container does not fail.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Container` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT"
                    + ", `name` TEXT, `primary_colour` TEXT, `primary_colour_dark` TEXT"
                    + ", `secondary_colour` TEXT, `button_colour` TEXT, `background_colour` TEXT"
                    + ", `link_colour` TEXT, `font_colour_theme` TEXT, `font_title` TEXT"
                    + ", `title_colour` TEXT, `font_text` TEXT, `text_colour` TEXT"
                    + ", `font_list_title` TEXT, `list_title_colour` TEXT, `font_list_summary` TEXT"
                    + ", `list_summary_colour` TEXT)");
            // Form has no foreign keys of its own. FormField points at its Id with ON DELETE
            // CASCADE, and the option and validation tables point at FormField the same way. With
            // SQLite foreign key enforcement on, deleting one Form row therefore removes its
            // fields and, through them, their options and validations.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Form` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT"
                    + ", `remote_id` INTEGER, `variant_id` INTEGER, `submission_id` TEXT, `name` TEXT"
                    + ", `submit_text` TEXT)");
            // Column names here are camelCase, unlike the snake_case columns of Form. They must
            // stay exactly as the FormAnswer entity names them, or Room's schema check after
            // migration fails.
            database.execSQL("CREATE TABLE IF NOT EXISTS `FormAnswer`" +
                    " (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `applicationId` INTEGER"
                    + ", `variantId` INTEGER, `submission_id` TEXT, `formRemoteId` INTEGER"
                    + ", `jsonFormAnswer` TEXT, `userToken` TEXT)");
            // The Form column holds the Id of the parent Form row. ON UPDATE CASCADE rewrites it
            // if that Id changes, and ON DELETE CASCADE removes the field along with its form.
            database.execSQL("CREATE TABLE IF NOT EXISTS `FormField` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` "
                    + "TEXT, `label` TEXT, `help_label` TEXT, `type` TEXT, `position` INTEGER, "
                    + "`required` INTEGER, `placeholder` TEXT, `Form` INTEGER, FOREIGN KEY"
                    + "(`Form`) REFERENCES `Form`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // Each option row belongs to one FormField through the FormField column, and is
            // deleted or re-keyed with it.
            database.execSQL("CREATE TABLE IF NOT EXISTS `FormFieldOption` (`Id` INTEGER PRIMARY "
                    + "KEY AUTOINCREMENT, `label` TEXT, `value` TEXT, `checked` INTEGER, "
                    + "`FormField` INTEGER, FOREIGN KEY(`FormField`) REFERENCES `FormField`"
                    + "(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // Validation rows are tied to their FormField the same way as options, so clearing a
            // field clears its validation rules too.
            database.execSQL("CREATE TABLE IF NOT EXISTS `FormFieldValidations` (`Id` INTEGER "
                    + "PRIMARY KEY AUTOINCREMENT, `type` TEXT, `value` TEXT, `message` TEXT, "
                    + "`FormField` INTEGER, FOREIGN KEY(`FormField`) REFERENCES "
                    + "`FormField`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        }
    };

    public static final Migration MIGRATION_32_33 = new Migration(32, 33) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both new INTEGER columns start NULL on existing IndoorMap and content rows.
            database.execSQL("ALTER TABLE " + " IndoorMap ADD COLUMN " + " position INTEGER");
            database.execSQL("ALTER TABLE " + " contents ADD COLUMN " + " form_id INTEGER");
        }
    };

    public static final Migration MIGRATION_31_32 = new Migration(31, 32) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Three nullable columns on contents; rows saved before version 32 read NULL for url,
            // offline_warning and cache_page.
            database.execSQL("ALTER TABLE " + " contents ADD COLUMN " + " url TEXT");
            database.execSQL("ALTER TABLE " + " contents ADD COLUMN " + " offline_warning TEXT");
            database.execSQL("ALTER TABLE " + " contents ADD COLUMN " + " cache_page INTEGER");
        }
    };

    public static final Migration MIGRATION_30_31 = new Migration(30, 31) {
        // An empty step still has to exist. Without a 30→31 migration, Room has no path across
        // this version and refuses to open a version 30 file.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_29_30 = new Migration(29, 30) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Marks the synced data for a full reset, so the new colour columns can be filled by
            // fresh data instead of staying NULL on old application rows.
            needDataReset = true;
            database.execSQL("ALTER TABLE " + " applications ADD COLUMN " + " title_colour TEXT");
            database.execSQL("ALTER TABLE " + " applications ADD COLUMN " + " text_colour TEXT");
            database.execSQL("ALTER TABLE " + " applications ADD COLUMN " + " list_title_colour TEXT");
            database.execSQL("ALTER TABLE " + " applications ADD COLUMN " + " list_summary_colour TEXT");
        }
    };

    public static final Migration MIGRATION_28_29 = new Migration(28, 29) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Only custom_css is added here; the reset flag lets old application rows be replaced
            // rather than keep NULL for it.
            needDataReset = true;
            database.execSQL("ALTER TABLE " + " applications ADD COLUMN " + " custom_css TEXT");
        }
    };

    public static final Migration MIGRATION_27_28 = new Migration(27, 28) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQL can be written as one literal or split with "+"; the result is the same
            // statement, ALTER TABLE OutDoorMapMarker ADD COLUMN thumbnail TEXT.
            needDataReset = true;
            database.execSQL("ALTER TABLE OutDoorMapMarker ADD COLUMN " + " thumbnail TEXT");
        }
    };

    public static final Migration MIGRATION_26_27 = new Migration(26, 27) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds four columns to IndoorMapMarker and one to IndoorMap, each nullable, and raises
            // the reset flag so markers are reloaded with them filled.
            needDataReset = true;
            database.execSQL("ALTER TABLE IndoorMap ADD COLUMN " + " tab_display INTEGER");
            database.execSQL("ALTER TABLE IndoorMapMarker ADD COLUMN " + " associated_parent_node_id INTEGER");
            database.execSQL("ALTER TABLE IndoorMapMarker ADD COLUMN " + " associated_item_id INTEGER");
            database.execSQL("ALTER TABLE IndoorMapMarker ADD COLUMN " + " associated_item_type TEXT");
            database.execSQL("ALTER TABLE IndoorMapMarker ADD COLUMN " + " thumbnail TEXT");
        }
    };

    public static final Migration MIGRATION_25_26 = new Migration(25, 26) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Links outdoor markers and contents to associated items and maps through new nullable
            // columns; the reset flag asks for the data to be reloaded so they get values.
            needDataReset = true;
            database.execSQL("ALTER TABLE OutDoorMapMarker ADD COLUMN "
                    + " associated_item_type TEXT");
            database.execSQL("ALTER TABLE OutDoorMapMarker ADD COLUMN "
                    + " associated_item_id INTEGER");
            database.execSQL("ALTER TABLE OutDoorMapMarker ADD COLUMN "
                    + " associated_parent_node_id INTEGER");
            database.execSQL("ALTER TABLE contents ADD COLUMN "
                    + " indoor_map_id INTEGER");
            database.execSQL("ALTER TABLE contents ADD COLUMN "
                    + " outdoor_map_id INTEGER");

        }
    };

    // Empties the synced tables one at a time, each in its own try so a failure on one table does
    // not stop the rest. The form, answer, Container and AppSectionHighlight tables are not
    // touched. Each block queries its table twice, once for the null check and once for the list
    // handed to deleteAll. It runs on the caller's thread.
    public static void resetDbData() {
        try {
            // A null list is skipped rather than passed to deleteAll. Any exception, including one
            // thrown by the database, is swallowed, so a caller cannot tell whether a table was
            // actually cleared.
            if (MyAndroidApplication.get().getDB().adminPageDao().all() != null) {
                MyAndroidApplication.get().getDB().adminPageDao().deleteAll(MyAndroidApplication.get().getDB().adminPageDao().all());
            }
        } catch (Exception ignored) {
        }

        // Bookmarks point at applications and variants, so they go first.
        try {
            if (MyAndroidApplication.get().getDB().bookmarkedItemDao().findAll() != null) {
                MyAndroidApplication.get().getDB().bookmarkedItemDao().deleteAll(MyAndroidApplication.get().getDB().bookmarkedItemDao().findAll());
            }
        } catch (Exception ignored) {
        }

        try {
            // Applications are cleared only after bookmarks, keeping the order set by the comment
            // above.
            if (MyAndroidApplication.get().getDB().applicationDao().getAll() != null) {
                MyAndroidApplication.get().getDB().applicationDao().deleteAll(MyAndroidApplication.get().getDB().applicationDao().getAll());
            }
        } catch (Exception ignored) {
        }

        try {
            if (MyAndroidApplication.get().getDB().beaconDao().findAll() != null) {
                MyAndroidApplication.get().getDB().beaconDao().deleteAll(MyAndroidApplication.get().getDB().beaconDao().findAll());
            }
        } catch (Exception ignored) {
        }

        try {
            if (MyAndroidApplication.get().getDB().contentDao().findAll() != null) {
                MyAndroidApplication.get().getDB().contentDao().deleteAll(MyAndroidApplication.get().getDB().contentDao().findAll());
            }
        } catch (Exception ignored) {
        }

        try {
            if (MyAndroidApplication.get().getDB().gpsPointDao().findAll() != null) {
                MyAndroidApplication.get().getDB().gpsPointDao().deleteAll(MyAndroidApplication.get().getDB().gpsPointDao().findAll());
            }
        } catch (Exception ignored) {
        }

        try {
            if (MyAndroidApplication.get().getDB().indoorMapDao().findAll() != null) {
                MyAndroidApplication.get().getDB().indoorMapDao().deleteAll(MyAndroidApplication.get().getDB().indoorMapDao().findAll());
            }
        } catch (Exception ignored) {
        }

        try {
            if (MyAndroidApplication.get().getDB().indoorMapMarkerDao().findAll() != null) {
                MyAndroidApplication.get().getDB().indoorMapMarkerDao().deleteAll(MyAndroidApplication.get().getDB().indoorMapMarkerDao().findAll());
            }
        } catch (Exception ignored) {
        }

        try {
            if (MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().findAll() != null) {
                MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().deleteAll(MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().findAll());
            }
        } catch (Exception ignored) {
        }

        try {
            if (MyAndroidApplication.get().getDB().nodeDao().findAll() != null) {
                MyAndroidApplication.get().getDB().nodeDao().deleteAll(MyAndroidApplication.get().getDB().nodeDao().findAll());
            }
        } catch (Exception ignored) {
        }

        try {
            if (MyAndroidApplication.get().getDB().outDoorMapDao().findAll() != null) {
                MyAndroidApplication.get().getDB().outDoorMapDao().deleteAll(MyAndroidApplication.get().getDB().outDoorMapDao().findAll());
            }
        } catch (Exception ignored) {
        }

        try {
            if (MyAndroidApplication.get().getDB().outDoorMapMarkerDao().findAll() != null) {
                MyAndroidApplication.get().getDB().outDoorMapMarkerDao().deleteAll(MyAndroidApplication.get().getDB().outDoorMapMarkerDao().findAll());
            }
        } catch (Exception ignored) {
        }

        try {
            if (MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().findAll() != null) {
                MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().deleteAll(MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().findAll());
            }
        } catch (Exception ignored) {
        }

        try {
            // Polyline coordinate rows are deleted before the polyline rows.
            if (MyAndroidApplication.get().getDB().outDoorMapPolylinesCoordinatesDao().findAll() != null) {
                MyAndroidApplication.get().getDB().outDoorMapPolylinesCoordinatesDao().deleteAll(MyAndroidApplication.get().getDB().outDoorMapPolylinesCoordinatesDao().findAll());
            }
        } catch (Exception ignored) {
        }

        try {
            if (MyAndroidApplication.get().getDB().outDoorMapPolylinesDao().findAll() != null) {
                MyAndroidApplication.get().getDB().outDoorMapPolylinesDao().deleteAll(MyAndroidApplication.get().getDB().outDoorMapPolylinesDao().findAll());
            }
        } catch (Exception ignored) {
        }

        try {
            if (MyAndroidApplication.get().getDB().overlayImageDao().findAll() != null) {
                MyAndroidApplication.get().getDB().overlayImageDao().deleteAll(MyAndroidApplication.get().getDB().overlayImageDao().findAll());
            }
        } catch (Exception ignored) {
        }

        try {
            if (MyAndroidApplication.get().getDB().pageDao().findAll() != null) {
                MyAndroidApplication.get().getDB().pageDao().deleteAll(MyAndroidApplication.get().getDB().pageDao().findAll());
            }
        } catch (Exception ignored) {
        }

        try {
            // UpdateDao exposes all() instead of findAll(), as adminPageDao does, so these blocks
            // follow each DAO's own method names.
            if (MyAndroidApplication.get().getDB().updateDao().all() != null) {
                MyAndroidApplication.get().getDB().updateDao().deleteAll(MyAndroidApplication.get().getDB().updateDao().all());
            }
        } catch (Exception ignored) {
        }

        try {
            if (MyAndroidApplication.get().getDB().variantDao().findAll() != null) {
                MyAndroidApplication.get().getDB().variantDao().deleteAll(MyAndroidApplication.get().getDB().variantDao().findAll());
            }
        } catch (Exception ignored) {
        }

    }

    // Performs only the admin page step of resetDbData, leaving every other table in place. It is
    // the narrower reset matching needAdminPagesDataReset. Failures are swallowed in the same way.
    public static void resetAdminPagesData() {
        try {
            if (MyAndroidApplication.get().getDB().adminPageDao().all() != null) {
                MyAndroidApplication.get().getDB().adminPageDao().deleteAll(MyAndroidApplication.get().getDB().adminPageDao().all());
            }
        } catch (Exception ignored) {
        }
    }

    // Walks every outdoor marker, looks up its icon row through
    // OutDoorMapMarkerIcon.getMapMarkerIcon, and stores that icon's remote id in the marker's icon
    // field, saving each marker on its own. Markers with no matching icon keep their current
    // value, which after the 34→35 migration is NULL.
    public static void updateOutDoorMapMarker() {
        List<OutDoorMapMarker> outDoorMapMarkers = OutDoorMapMarker.findAll();
        for (int i = 0; i < outDoorMapMarkers.size(); i++) {
            OutDoorMapMarker outDoorMapMarker = outDoorMapMarkers.get(i);
            OutDoorMapMarkerIcon outDoorMapMarkerIcon = OutDoorMapMarkerIcon.getMapMarkerIcon(outDoorMapMarker);

            if (outDoorMapMarkerIcon != null) {
                // The remote id is turned into text and parsed back to an int. A null renders as
                // "null", and a value such as 3000000000 exceeds 2147483647, so either makes
                // parseInt throw NumberFormatException. Nothing catches it, so markers earlier in
                // the list stay saved and later ones are not updated.
                outDoorMapMarker.icon = Integer.parseInt(outDoorMapMarkerIcon.getRemote_id() + "");
                OutDoorMapMarker.save(outDoorMapMarker);
            }
        }
    }

    // Does for indoor markers what updateOutDoorMapMarker does for outdoor ones: each marker with
    // an icon found by IndoorMapMarkerIcon.getIndoorMarkerIcon gets that icon's remote id and is
    // saved one by one.
    public static void updateInDoorMapMarker() {
        List<IndoorMapMarker> inDoorMapMarkers = IndoorMapMarker.findAll();
        for (int i = 0; i < inDoorMapMarkers.size(); i++) {
            IndoorMapMarker inDoorMapMarker = inDoorMapMarkers.get(i);
            IndoorMapMarkerIcon inDoorMapMarkerIcon = IndoorMapMarkerIcon.getIndoorMarkerIcon(inDoorMapMarker);

            if (inDoorMapMarkerIcon != null) {
                // The same string round trip as in the outdoor version. An id that does not parse
                // as an int throws out of the loop, leaving the remaining indoor markers
                // unchanged.
                inDoorMapMarker.icon = Integer.parseInt(inDoorMapMarkerIcon.getRemote_id() + "");
                IndoorMapMarker.save(inDoorMapMarker);
            }
        }
    }
}
