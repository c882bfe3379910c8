/*
 * Defines the concrete SQLite schema behind MyDatabase and serves its DAOs from one shared
 * database object. createOpenHelper wraps a RoomOpenHelper delegate that can create, drop and
 * check 26 tables, plus room_master_table, and then opens the database through the configured
 * helper factory. Each time a connection opens, foreign keys are switched on, and the invalidation
 * tracker is created over the same 26 table names. clearAllTables empties those tables in a single
 * transaction and then compacts the file. Each DAO accessor builds its implementation lazily, at
 * most once per instance, under double-checked locking on this object.
 */
package net.renrarix.situate.RoomDb.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.os.Build;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import net.renrarix.situate.RoomDb.dao.AdminPageDao;
import net.renrarix.situate.RoomDb.dao.AdminPageDao_Impl;
import net.renrarix.situate.RoomDb.dao.BeaconDao;
import net.renrarix.situate.RoomDb.dao.BeaconDao_Impl;
import net.renrarix.situate.RoomDb.dao.BookmarkedItemDao;
import net.renrarix.situate.RoomDb.dao.BookmarkedItemDao_Impl;
import net.renrarix.situate.RoomDb.dao.ContainerDao;
import net.renrarix.situate.RoomDb.dao.ContainerDao_Impl;
import net.renrarix.situate.RoomDb.dao.ContentDao;
import net.renrarix.situate.RoomDb.dao.ContentDao_Impl;
import net.renrarix.situate.RoomDb.dao.FieldDao;
import net.renrarix.situate.RoomDb.dao.FieldDao_Impl;
import net.renrarix.situate.RoomDb.dao.FormAnswerDao;
import net.renrarix.situate.RoomDb.dao.FormAnswerDao_Impl;
import net.renrarix.situate.RoomDb.dao.FormDao;
import net.renrarix.situate.RoomDb.dao.FormDao_Impl;
import net.renrarix.situate.RoomDb.dao.FormFieldOptionDao;
import net.renrarix.situate.RoomDb.dao.FormFieldOptionDao_Impl;
import net.renrarix.situate.RoomDb.dao.FormFieldValidationsDao;
import net.renrarix.situate.RoomDb.dao.FormFieldValidationsDao_Impl;
import net.renrarix.situate.RoomDb.dao.GpsPointDao;
import net.renrarix.situate.RoomDb.dao.GpsPointDao_Impl;
import net.renrarix.situate.RoomDb.dao.IndoorMapDao;
import net.renrarix.situate.RoomDb.dao.IndoorMapDao_Impl;
import net.renrarix.situate.RoomDb.dao.IndoorMapMarkerDao;
import net.renrarix.situate.RoomDb.dao.IndoorMapMarkerDao_Impl;
import net.renrarix.situate.RoomDb.dao.IndoorMapMarkerIconDao;
import net.renrarix.situate.RoomDb.dao.IndoorMapMarkerIconDao_Impl;
import net.renrarix.situate.RoomDb.dao.NodeDao;
import net.renrarix.situate.RoomDb.dao.NodeDao_Impl;
import net.renrarix.situate.RoomDb.dao.OutDoorMapDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapDao_Impl;
import net.renrarix.situate.RoomDb.dao.OutDoorMapMarkerDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapMarkerDao_Impl;
import net.renrarix.situate.RoomDb.dao.OutDoorMapMarkerIconDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapMarkerIconDao_Impl;
import net.renrarix.situate.RoomDb.dao.OutDoorMapPolylinesCoordinatesDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapPolylinesCoordinatesDao_Impl;
import net.renrarix.situate.RoomDb.dao.OutDoorMapPolylinesDao;
import net.renrarix.situate.RoomDb.dao.OutDoorMapPolylinesDao_Impl;
import net.renrarix.situate.RoomDb.dao.OverlayImageDao;
import net.renrarix.situate.RoomDb.dao.OverlayImageDao_Impl;
import net.renrarix.situate.RoomDb.dao.PageDao;
import net.renrarix.situate.RoomDb.dao.PageDao_Impl;
import net.renrarix.situate.RoomDb.dao.UpdateDao;
import net.renrarix.situate.RoomDb.dao.UpdateDao_Impl;
import net.renrarix.situate.RoomDb.dao.VariantDao;
import net.renrarix.situate.RoomDb.dao.VariantDao_Impl;
import net.renrarix.situate.RoomDb.dao.applicationsDao;
import net.renrarix.situate.RoomDb.dao.applicationsDao_Impl;

/**
 * The table lists in createAllTables, dropAllTables, validateMigration, createInvalidationTracker
 * and clearAllTables have to stay in step. A table added to one list and not the others is created
 * but never checked, observed or cleared. The reverse case, a table checked but never created,
 * fails validation.
 */
public class MyDatabase_Impl extends MyDatabase {
  /**
   * Lazily built DAO cache, one field per accessor below. It is volatile so a thread that skips
   * the lock in the accessor only ever sees null or a fully constructed instance. Each field stays
   * null until its accessor first runs, and it is never reset afterwards.
   */
  private volatile applicationsDao _applicationsDao;

  private volatile VariantDao _variantDao;

  private volatile AdminPageDao _adminPageDao;

  private volatile UpdateDao _updateDao;

  private volatile ContentDao _contentDao;

  private volatile NodeDao _nodeDao;

  private volatile PageDao _pageDao;

  private volatile BeaconDao _beaconDao;

  private volatile GpsPointDao _gpsPointDao;

  private volatile OutDoorMapDao _outDoorMapDao;

  private volatile OutDoorMapMarkerDao _outDoorMapMarkerDao;

  private volatile OutDoorMapMarkerIconDao _outDoorMapMarkerIconDao;

  private volatile OutDoorMapPolylinesDao _outDoorMapPolylinesDao;

  private volatile OutDoorMapPolylinesCoordinatesDao _outDoorMapPolylinesCoordinatesDao;

  private volatile OverlayImageDao _overlayImageDao;

  private volatile BookmarkedItemDao _bookmarkedItemDao;

  private volatile IndoorMapDao _indoorMapDao;

  private volatile IndoorMapMarkerDao _indoorMapMarkerDao;

  private volatile IndoorMapMarkerIconDao _indoorMapMarkerIconDao;

  private volatile FieldDao _fieldDao;

  private volatile FormDao _formDao;

  private volatile FormAnswerDao _formAnswerDao;

  private volatile FormFieldOptionDao _formFieldOptionDao;

  private volatile FormFieldValidationsDao _formFieldValidationsDao;

  /**
   * Same lazy, volatile caching as the fields above. No field exists for appSectionHighlight,
   * although that table is created, checked, tracked and cleared like the others.
   */
  private volatile ContainerDao _containerDao;

  /**
   * Builds the SupportSQLiteOpenHelper that the base class uses for every connection. The schema
   * callbacks, the version and the two hashes are bound here, once per database instance.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper receives schema version 38 from the Delegate and two strings: the identity
    // hash and the legacy hash. On open, RoomOpenHelper compares them with the row stored in
    // room_master_table. It creates the schema on an empty file, runs migrations when the stored
    // version is lower, and calls validateMigration after migrating. Changing any table definition
    // without changing the version and hash leaves devices holding an old file in a state the
    // checks reject.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(38) {
      // Runs only against a new, empty database, inside the helper's create step. Every statement
      // uses CREATE TABLE IF NOT EXISTS, so a table that somehow already exists is left as it is
      // rather than causing a failure. Every column other than Id is declared without NOT NULL, so
      // each of them accepts null.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Id is INTEGER PRIMARY KEY AUTOINCREMENT, as in every table here. SQLite therefore
        // records the highest id in sqlite_sequence and never hands out a smaller one again. For
        // example, after rows 1 to 5 are deleted, the next insert still gets 6.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `admin_pages` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `show_title` INTEGER, `name` TEXT, `body` TEXT, `position` INTEGER)");
        // The widest table, with 36 columns; validateMigration below sizes its map to match. The
        // colour, font and login columns are all plain TEXT or INTEGER, with no default value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `applications` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `name` TEXT, `show_title` INTEGER, `location_name` TEXT, `city` TEXT, `postcode` TEXT, `latitude` REAL, `longitude` REAL, `summary` TEXT, `uuid` TEXT, `primary_colour` TEXT, `primary_colour_dark` TEXT, `secondary_colour` TEXT, `background_colour` TEXT, `button_colour` TEXT, `link_colour` TEXT, `font_colour_theme` TEXT, `font_title` TEXT, `font_text` TEXT, `font_navigation` TEXT, `font_list_title` TEXT, `font_list_summary` TEXT, `title_colour` TEXT, `text_colour` TEXT, `list_title_colour` TEXT, `list_summary_colour` TEXT, `custom_css` TEXT, `allow_login` INTEGER, `require_login` INTEGER, `title_login` TEXT, `body_login` TEXT, `button_login` TEXT, `user_is_login` INTEGER, `user_user_name` TEXT, `user_token` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appSectionHighlight` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER)");
        // variant_id here is a plain INTEGER without a FOREIGN KEY clause, so SQLite does not
        // check it against variants. The same holds for the variant_id columns in gpsPoints,
        // IndoorMap, OutDoorMap, updates and Form.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `beacons` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `name` TEXT, `comment` TEXT, `major` INTEGER, `variant_id` INTEGER)");
        // This is the one table whose foreign keys use NO ACTION rather than CASCADE, and it
        // points at both variants and applications. Foreign keys are switched on in onOpen, so
        // deleting a variants or applications row that a bookmark still references is rejected at
        // the end of that statement, not cascaded to the bookmark.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarkedItem` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `item_remote_id` INTEGER, `item_type` TEXT, `parent_remote_id` INTEGER, `Variant` INTEGER, `Application` INTEGER, FOREIGN KEY(`Variant`) REFERENCES `variants`(`Id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`Application`) REFERENCES `applications`(`Id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contents` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `name` TEXT, `show_title` INTEGER, `overview` TEXT, `body` TEXT, `type` TEXT, `start_time` TEXT, `end_time` TEXT, `share_url` TEXT, `twitter` TEXT, `indoor_map_id` INTEGER, `outdoor_map_id` INTEGER, `form_id` INTEGER, `url` TEXT, `cache_page` INTEGER, `offline_warning` TEXT, `share_details` INTEGER, `details_share_confirmation` INTEGER, `details_shared` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gpsPoints` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `latitude` REAL, `longitude` REAL, `radius` INTEGER, `name` TEXT, `variant_id` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IndoorMap` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `title` TEXT, `variant_id` INTEGER, `tab_display` INTEGER, `image_path_url_on_disk` TEXT, `position` INTEGER)");
        // Deleting an IndoorMap row removes its markers, and the same ON DELETE CASCADE on
        // IndoorMapMarkerIcon then removes the icons of those markers. Changing IndoorMap.Id
        // rewrites the IndoorMap column here through ON UPDATE CASCADE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IndoorMapMarker` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `beacon_id` INTEGER, `position_x` REAL, `position_y` REAL, `associated_parent_node_id` INTEGER, `associated_item_id` INTEGER, `associated_item_type` TEXT, `thumbnail` TEXT, `IndoorMap` INTEGER, `icon_id` INTEGER, FOREIGN KEY(`IndoorMap`) REFERENCES `IndoorMap`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Third level of the indoor chain: each icon row belongs to a marker through the
        // IndoorMapMarker column and is deleted together with that marker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IndoorMapMarkerIcon` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `application_remote_id` INTEGER, `image_path_url_on_disk` TEXT, `IndoorMapMarker` INTEGER, FOREIGN KEY(`IndoorMapMarker`) REFERENCES `IndoorMapMarker`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `nodes` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `name` TEXT, `show_title` INTEGER, `overview` TEXT, `main_content` TEXT, `parent_id` INTEGER, `start_time` TEXT, `end_time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutDoorMap` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `title` TEXT, `zoom` INTEGER, `variant_id` INTEGER, `centre_coordinate_lat` REAL, `centre_coordinate_lon` REAL, `order_map` INTEGER)");
        // Deleting one OutDoorMap row removes its markers, their mapMarkerIcon rows, its
        // polylines, the coordinates of those polylines and its overlay images. All of that
        // happens through the cascades on this table and the next four.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutDoorMapMarker` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `coordinateLat` REAL, `coordinateLon` REAL, `associated_parent_node_id` INTEGER, `associated_item_id` INTEGER, `associated_item_type` TEXT, `thumbnail` TEXT, `OutDoorMap` INTEGER, `icon_id` INTEGER, FOREIGN KEY(`OutDoorMap`) REFERENCES `OutDoorMap`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The table is named mapMarkerIcon, while validateMigration maps it to the
        // OutDoorMapMarkerIcon entity. Its outDoorMapMarker column refers to OutDoorMapMarker(Id)
        // and cascades on update and delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mapMarkerIcon` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `application_remote_id` INTEGER, `variantId` INTEGER, `image_path_url_on_disk` TEXT, `outDoorMapMarker` INTEGER, FOREIGN KEY(`outDoorMapMarker`) REFERENCES `OutDoorMapMarker`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Polylines hang off OutDoorMap in the same way as markers do. The coordinates table below
        // then cascades from each polyline.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutDoorMapPolylines` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `color` TEXT, `opacity` REAL, `thickness` INTEGER, `style` TEXT, `OutDoorMap` INTEGER, FOREIGN KEY(`OutDoorMap`) REFERENCES `OutDoorMap`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Each coordinate row carries its latitude and longitude as REAL and has no remote_id. It
        // is removed whenever its parent polyline row goes, including indirectly when the
        // OutDoorMap row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutDoorMapPolylinesCoordinates` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `latitude` REAL, `longitude` REAL, `OutDoorMapPolylines` INTEGER, FOREIGN KEY(`OutDoorMapPolylines`) REFERENCES `OutDoorMapPolylines`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The overlay bounds are stored as four separate REAL columns, south-west and north-east
        // latitude and longitude. The overlay row is removed together with its OutDoorMap row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `overlayImage` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `application_remote_id` INTEGER, `south_west_coordinates_lat` REAL, `south_west_coordinates_lon` REAL, `north_east_coordinates_lat` REAL, `north_east_coordinates_lon` REAL, `opacity` REAL, `overlay_path_url_on_disk` TEXT, `OutDoorMap` INTEGER, FOREIGN KEY(`OutDoorMap`) REFERENCES `OutDoorMap`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pages` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `name` TEXT, `show_title` INTEGER, `body` TEXT, `position` INTEGER)");
        // failed_download_count is a plain INTEGER column with no default. Code that increments it
        // has to handle the null an insert leaves there when no value is given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `updates` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `klass` TEXT, `remote_id` INTEGER, `change` TEXT, `full` INTEGER, `url` TEXT, `variant_id` INTEGER, `failed_download_count` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `variants` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `name` TEXT, `json` TEXT, `position` INTEGER, `installed` INTEGER, `application_id` INTEGER, `last_update` TEXT, `hasGps` INTEGER, `hasBeacons` INTEGER, `file_size` INTEGER)");
        // FormField names Form in its FOREIGN KEY before the Form table is created. SQLite allows
        // this because a reference is only resolved when rows are written, so the order of the
        // CREATE statements does not matter.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FormField` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `label` TEXT, `help_label` TEXT, `type` TEXT, `position` INTEGER, `required` INTEGER, `placeholder` TEXT, `Form` INTEGER, FOREIGN KEY(`Form`) REFERENCES `Form`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Form` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `remote_id` INTEGER, `variant_id` INTEGER, `submission_id` TEXT, `name` TEXT, `submit_text` TEXT)");
        // FormAnswer keeps applicationId, variantId and formRemoteId as plain INTEGER columns with
        // no FOREIGN KEY clauses. Answers therefore remain when their Form or variant rows are
        // deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FormAnswer` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `applicationId` INTEGER, `variantId` INTEGER, `submission_id` TEXT, `formRemoteId` INTEGER, `jsonFormAnswer` TEXT, `userToken` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Container` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `primary_colour` TEXT, `primary_colour_dark` TEXT, `secondary_colour` TEXT, `button_colour` TEXT, `background_colour` TEXT, `link_colour` TEXT, `font_colour_theme` TEXT, `font_title` TEXT, `title_colour` TEXT, `font_text` TEXT, `text_colour` TEXT, `font_list_title` TEXT, `list_title_colour` TEXT, `font_list_summary` TEXT, `list_summary_colour` TEXT)");
        // Options and validations, on the next statement, both cascade from FormField. Deleting a
        // Form therefore removes its fields and, one level further down, their options and
        // validations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FormFieldOption` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `label` TEXT, `value` TEXT, `checked` INTEGER, `FormField` INTEGER, FOREIGN KEY(`FormField`) REFERENCES `FormField`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FormFieldValidations` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `value` TEXT, `message` TEXT, `FormField` INTEGER, FOREIGN KEY(`FormField`) REFERENCES `FormField`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // This bookkeeping table is not in dropAllTables, clearAllTables or the invalidation
        // tracker. Its stored hash therefore survives a clearAllTables call.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the fixed row rather than adding a second one. The string
        // written here is the same identity hash that is passed to RoomOpenHelper below, which
        // lets the next open accept the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3d953758c6f1886323d41c6b5dce7b49\")");
      }

      // Drops the same 26 tables that createAllTables makes. IF EXISTS lets it run against a file
      // in which some of them were never created. room_master_table is left in place, and
      // createAllTables rewrites its row afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `admin_pages`");
        _db.execSQL("DROP TABLE IF EXISTS `applications`");
        _db.execSQL("DROP TABLE IF EXISTS `appSectionHighlight`");
        _db.execSQL("DROP TABLE IF EXISTS `beacons`");
        _db.execSQL("DROP TABLE IF EXISTS `bookmarkedItem`");
        _db.execSQL("DROP TABLE IF EXISTS `contents`");
        _db.execSQL("DROP TABLE IF EXISTS `gpsPoints`");
        _db.execSQL("DROP TABLE IF EXISTS `IndoorMap`");
        _db.execSQL("DROP TABLE IF EXISTS `IndoorMapMarker`");
        _db.execSQL("DROP TABLE IF EXISTS `IndoorMapMarkerIcon`");
        _db.execSQL("DROP TABLE IF EXISTS `nodes`");
        _db.execSQL("DROP TABLE IF EXISTS `OutDoorMap`");
        _db.execSQL("DROP TABLE IF EXISTS `OutDoorMapMarker`");
        _db.execSQL("DROP TABLE IF EXISTS `mapMarkerIcon`");
        _db.execSQL("DROP TABLE IF EXISTS `OutDoorMapPolylines`");
        _db.execSQL("DROP TABLE IF EXISTS `OutDoorMapPolylinesCoordinates`");
        _db.execSQL("DROP TABLE IF EXISTS `overlayImage`");
        _db.execSQL("DROP TABLE IF EXISTS `pages`");
        _db.execSQL("DROP TABLE IF EXISTS `updates`");
        _db.execSQL("DROP TABLE IF EXISTS `variants`");
        _db.execSQL("DROP TABLE IF EXISTS `FormField`");
        _db.execSQL("DROP TABLE IF EXISTS `Form`");
        _db.execSQL("DROP TABLE IF EXISTS `FormAnswer`");
        _db.execSQL("DROP TABLE IF EXISTS `Container`");
        _db.execSQL("DROP TABLE IF EXISTS `FormFieldOption`");
        _db.execSQL("DROP TABLE IF EXISTS `FormFieldValidations`");
      }

      // Runs after the tables have been created for a new file. It hands the same connection to
      // each registered callback in order; mCallbacks is null when none were added, hence the
      // check.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, new or existing, before any DAO query uses the connection. The order
      // matters: mDatabase and the foreign-key setting must be in place before the tracker and the
      // user callbacks touch the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class, which its transaction and query methods
        // then use.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Hands the connection to the tracker built by createInvalidationTracker so it can start
        // recording changes to the listed tables.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, so they see foreign keys already on and change tracking already
        // set up.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After a migration, rebuilds the expected shape of each table and compares it with what
      // TableInfo.read finds in the file. The first table that differs throws
      // IllegalStateException, and the tables after it are not checked. A migration therefore has
      // to reproduce every column type, nullability setting, primary key and foreign key exactly.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map is sized to the column count, 6 here, so filling it does not trigger a resize.
        // Every later table follows the same pattern with its own count.
        final HashMap<String, TableInfo.Column> _columnsAdminPages = new HashMap<String, TableInfo.Column>(6);
        // The arguments are name, type affinity, notNull and primary key position. Id is position
        // 1 and nullable, matching the bare INTEGER PRIMARY KEY AUTOINCREMENT declaration; every
        // other column has position 0, meaning it is not part of the key.
        _columnsAdminPages.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsAdminPages.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0));
        _columnsAdminPages.put("show_title", new TableInfo.Column("show_title", "INTEGER", false, 0));
        _columnsAdminPages.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAdminPages.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsAdminPages.put("position", new TableInfo.Column("position", "INTEGER", false, 0));
        // admin_pages declares no foreign keys and no indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdminPages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdminPages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdminPages = new TableInfo("admin_pages", _columnsAdminPages, _foreignKeysAdminPages, _indicesAdminPages);
        // Reads the live table's columns, foreign keys and indices from the open connection so
        // they can be compared with the expected shape.
        final TableInfo _existingAdminPages = TableInfo.read(_db, "admin_pages");
        // On a mismatch, the message prints both the expected and the found TableInfo, which is
        // the quickest way to see which column a migration got wrong.
        if (! _infoAdminPages.equals(_existingAdminPages)) {
          throw new IllegalStateException("Migration didn't properly handle admin_pages(net.renrarix.situate.RoomDb.entity.AdminPage).\n"
                  + " Expected:\n" + _infoAdminPages + "\n"
                  + " Found:\n" + _existingAdminPages);
        }
        // Thirty-six columns are expected, matching the CREATE statement. A migration that adds a
        // column to applications must add it with the same name and affinity, and without NOT
        // NULL, or this check fails.
        final HashMap<String, TableInfo.Column> _columnsApplications = new HashMap<String, TableInfo.Column>(36);
        _columnsApplications.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsApplications.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0));
        _columnsApplications.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsApplications.put("show_title", new TableInfo.Column("show_title", "INTEGER", false, 0));
        _columnsApplications.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0));
        _columnsApplications.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsApplications.put("postcode", new TableInfo.Column("postcode", "TEXT", false, 0));
        _columnsApplications.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsApplications.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsApplications.put("summary", new TableInfo.Column("summary", "TEXT", false, 0));
        _columnsApplications.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0));
        _columnsApplications.put("primary_colour", new TableInfo.Column("primary_colour", "TEXT", false, 0));
        _columnsApplications.put("primary_colour_dark", new TableInfo.Column("primary_colour_dark", "TEXT", false, 0));
        _columnsApplications.put("secondary_colour", new TableInfo.Column("secondary_colour", "TEXT", false, 0));
        _columnsApplications.put("background_colour", new TableInfo.Column("background_colour", "TEXT", false, 0));
        _columnsApplications.put("button_colour", new TableInfo.Column("button_colour", "TEXT", false, 0));
        _columnsApplications.put("link_colour", new TableInfo.Column("link_colour", "TEXT", false, 0));
        _columnsApplications.put("font_colour_theme", new TableInfo.Column("font_colour_theme", "TEXT", false, 0));
        _columnsApplications.put("font_title", new TableInfo.Column("font_title", "TEXT", false, 0));
        _columnsApplications.put("font_text", new TableInfo.Column("font_text", "TEXT", false, 0));
        _columnsApplications.put("font_navigation", new TableInfo.Column("font_navigation", "TEXT", false, 0));
        _columnsApplications.put("font_list_title", new TableInfo.Column("font_list_title", "TEXT", false, 0));
        _columnsApplications.put("font_list_summary", new TableInfo.Column("font_list_summary", "TEXT", false, 0));
        _columnsApplications.put("title_colour", new TableInfo.Column("title_colour", "TEXT", false, 0));
        _columnsApplications.put("text_colour", new TableInfo.Column("text_colour", "TEXT", false, 0));
        _columnsApplications.put("list_title_colour", new TableInfo.Column("list_title_colour", "TEXT", false, 0));
        _columnsApplications.put("list_summary_colour", new TableInfo.Column("list_summary_colour", "TEXT", false, 0));
        _columnsApplications.put("custom_css", new TableInfo.Column("custom_css", "TEXT", false, 0));
        _columnsApplications.put("allow_login", new TableInfo.Column("allow_login", "INTEGER", false, 0));
        _columnsApplications.put("require_login", new TableInfo.Column("require_login", "INTEGER", false, 0));
        _columnsApplications.put("title_login", new TableInfo.Column("title_login", "TEXT", false, 0));
        _columnsApplications.put("body_login", new TableInfo.Column("body_login", "TEXT", false, 0));
        _columnsApplications.put("button_login", new TableInfo.Column("button_login", "TEXT", false, 0));
        _columnsApplications.put("user_is_login", new TableInfo.Column("user_is_login", "INTEGER", false, 0));
        _columnsApplications.put("user_user_name", new TableInfo.Column("user_user_name", "TEXT", false, 0));
        _columnsApplications.put("user_token", new TableInfo.Column("user_token", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApplications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApplications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApplications = new TableInfo("applications", _columnsApplications, _foreignKeysApplications, _indicesApplications);
        final TableInfo _existingApplications = TableInfo.read(_db, "applications");
        if (! _infoApplications.equals(_existingApplications)) {
          throw new IllegalStateException("Migration didn't properly handle applications(net.renrarix.situate.RoomDb.entity.applications).\n"
                  + " Expected:\n" + _infoApplications + "\n"
                  + " Found:\n" + _existingApplications);
        }
        // The smallest table, holding only Id and remote_id; it is still checked like the rest.
        final HashMap<String, TableInfo.Column> _columnsAppSectionHighlight = new HashMap<String, TableInfo.Column>(2);
        _columnsAppSectionHighlight.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsAppSectionHighlight.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSectionHighlight = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSectionHighlight = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSectionHighlight = new TableInfo("appSectionHighlight", _columnsAppSectionHighlight, _foreignKeysAppSectionHighlight, _indicesAppSectionHighlight);
        final TableInfo _existingAppSectionHighlight = TableInfo.read(_db, "appSectionHighlight");
        if (! _infoAppSectionHighlight.equals(_existingAppSectionHighlight)) {
          throw new IllegalStateException("Migration didn't properly handle appSectionHighlight(net.renrarix.situate.RoomDb.entity.AppSectionHighlight).\n"
                  + " Expected:\n" + _infoAppSectionHighlight + "\n"
                  + " Found:\n" + _existingAppSectionHighlight);
        }
        final HashMap<String, TableInfo.Column> _columnsBeacons = new HashMap<String, TableInfo.Column>(6);
        _columnsBeacons.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsBeacons.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0));
        _columnsBeacons.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsBeacons.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
        _columnsBeacons.put("major", new TableInfo.Column("major", "INTEGER", false, 0));
        _columnsBeacons.put("variant_id", new TableInfo.Column("variant_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeacons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeacons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeacons = new TableInfo("beacons", _columnsBeacons, _foreignKeysBeacons, _indicesBeacons);
        final TableInfo _existingBeacons = TableInfo.read(_db, "beacons");
        if (! _infoBeacons.equals(_existingBeacons)) {
          throw new IllegalStateException("Migration didn't properly handle beacons(net.renrarix.situate.RoomDb.entity.Beacon).\n"
                  + " Expected:\n" + _infoBeacons + "\n"
                  + " Found:\n" + _existingBeacons);
        }
        // bookmarkedItem is the only table validated with two foreign keys, so its set is sized 2.
        final HashMap<String, TableInfo.Column> _columnsBookmarkedItem = new HashMap<String, TableInfo.Column>(6);
        _columnsBookmarkedItem.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsBookmarkedItem.put("item_remote_id", new TableInfo.Column("item_remote_id", "INTEGER", false, 0));
        _columnsBookmarkedItem.put("item_type", new TableInfo.Column("item_type", "TEXT", false, 0));
        _columnsBookmarkedItem.put("parent_remote_id", new TableInfo.Column("parent_remote_id", "INTEGER", false, 0));
        _columnsBookmarkedItem.put("Variant", new TableInfo.Column("Variant", "INTEGER", false, 0));
        _columnsBookmarkedItem.put("Application", new TableInfo.Column("Application", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkedItem = new HashSet<TableInfo.ForeignKey>(2);
        // The ForeignKey arguments are the referenced table, the ON DELETE and ON UPDATE actions,
        // the local columns and the referenced columns. A migration that recreates bookmarkedItem
        // with CASCADE instead of NO ACTION would fail this comparison.
        _foreignKeysBookmarkedItem.add(new TableInfo.ForeignKey("variants", "NO ACTION", "NO ACTION", Arrays.asList("Variant"), Arrays.asList("Id")));
        _foreignKeysBookmarkedItem.add(new TableInfo.ForeignKey("applications", "NO ACTION", "NO ACTION", Arrays.asList("Application"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesBookmarkedItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkedItem = new TableInfo("bookmarkedItem", _columnsBookmarkedItem, _foreignKeysBookmarkedItem, _indicesBookmarkedItem);
        final TableInfo _existingBookmarkedItem = TableInfo.read(_db, "bookmarkedItem");
        if (! _infoBookmarkedItem.equals(_existingBookmarkedItem)) {
          throw new IllegalStateException("Migration didn't properly handle bookmarkedItem(net.renrarix.situate.RoomDb.entity.BookmarkedItem).\n"
                  + " Expected:\n" + _infoBookmarkedItem + "\n"
                  + " Found:\n" + _existingBookmarkedItem);
        }
        final HashMap<String, TableInfo.Column> _columnsContents = new HashMap<String, TableInfo.Column>(20);
        _columnsContents.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsContents.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0));
        _columnsContents.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsContents.put("show_title", new TableInfo.Column("show_title", "INTEGER", false, 0));
        _columnsContents.put("overview", new TableInfo.Column("overview", "TEXT", false, 0));
        _columnsContents.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsContents.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsContents.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0));
        _columnsContents.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0));
        _columnsContents.put("share_url", new TableInfo.Column("share_url", "TEXT", false, 0));
        _columnsContents.put("twitter", new TableInfo.Column("twitter", "TEXT", false, 0));
        _columnsContents.put("indoor_map_id", new TableInfo.Column("indoor_map_id", "INTEGER", false, 0));
        _columnsContents.put("outdoor_map_id", new TableInfo.Column("outdoor_map_id", "INTEGER", false, 0));
        _columnsContents.put("form_id", new TableInfo.Column("form_id", "INTEGER", false, 0));
        _columnsContents.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsContents.put("cache_page", new TableInfo.Column("cache_page", "INTEGER", false, 0));
        _columnsContents.put("offline_warning", new TableInfo.Column("offline_warning", "TEXT", false, 0));
        _columnsContents.put("share_details", new TableInfo.Column("share_details", "INTEGER", false, 0));
        _columnsContents.put("details_share_confirmation", new TableInfo.Column("details_share_confirmation", "INTEGER", false, 0));
        _columnsContents.put("details_shared", new TableInfo.Column("details_shared", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContents = new TableInfo("contents", _columnsContents, _foreignKeysContents, _indicesContents);
        final TableInfo _existingContents = TableInfo.read(_db, "contents");
        if (! _infoContents.equals(_existingContents)) {
          throw new IllegalStateException("Migration didn't properly handle contents(net.renrarix.situate.RoomDb.entity.Content).\n"
                  + " Expected:\n" + _infoContents + "\n"
                  + " Found:\n" + _existingContents);
        }
        final HashMap<String, TableInfo.Column> _columnsGpsPoints = new HashMap<String, TableInfo.Column>(7);
        _columnsGpsPoints.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsGpsPoints.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0));
        _columnsGpsPoints.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsGpsPoints.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsGpsPoints.put("radius", new TableInfo.Column("radius", "INTEGER", false, 0));
        _columnsGpsPoints.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsGpsPoints.put("variant_id", new TableInfo.Column("variant_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGpsPoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGpsPoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGpsPoints = new TableInfo("gpsPoints", _columnsGpsPoints, _foreignKeysGpsPoints, _indicesGpsPoints);
        final TableInfo _existingGpsPoints = TableInfo.read(_db, "gpsPoints");
        if (! _infoGpsPoints.equals(_existingGpsPoints)) {
          throw new IllegalStateException("Migration didn't properly handle gpsPoints(net.renrarix.situate.RoomDb.entity.GpsPoint).\n"
                  + " Expected:\n" + _infoGpsPoints + "\n"
                  + " Found:\n" + _existingGpsPoints);
        }
        final HashMap<String, TableInfo.Column> _columnsIndoorMap = new HashMap<String, TableInfo.Column>(7);
        _columnsIndoorMap.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsIndoorMap.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0));
        _columnsIndoorMap.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsIndoorMap.put("variant_id", new TableInfo.Column("variant_id", "INTEGER", false, 0));
        _columnsIndoorMap.put("tab_display", new TableInfo.Column("tab_display", "INTEGER", false, 0));
        _columnsIndoorMap.put("image_path_url_on_disk", new TableInfo.Column("image_path_url_on_disk", "TEXT", false, 0));
        _columnsIndoorMap.put("position", new TableInfo.Column("position", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndoorMap = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIndoorMap = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndoorMap = new TableInfo("IndoorMap", _columnsIndoorMap, _foreignKeysIndoorMap, _indicesIndoorMap);
        final TableInfo _existingIndoorMap = TableInfo.read(_db, "IndoorMap");
        if (! _infoIndoorMap.equals(_existingIndoorMap)) {
          throw new IllegalStateException("Migration didn't properly handle IndoorMap(net.renrarix.situate.RoomDb.entity.IndoorMap).\n"
                  + " Expected:\n" + _infoIndoorMap + "\n"
                  + " Found:\n" + _existingIndoorMap);
        }
        // IndoorMapMarker expects 11 columns. The parent link is the IndoorMap column, while
        // beacon_id and icon_id are plain integers with no foreign key.
        final HashMap<String, TableInfo.Column> _columnsIndoorMapMarker = new HashMap<String, TableInfo.Column>(11);
        _columnsIndoorMapMarker.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsIndoorMapMarker.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsIndoorMapMarker.put("beacon_id", new TableInfo.Column("beacon_id", "INTEGER", false, 0));
        _columnsIndoorMapMarker.put("position_x", new TableInfo.Column("position_x", "REAL", false, 0));
        _columnsIndoorMapMarker.put("position_y", new TableInfo.Column("position_y", "REAL", false, 0));
        _columnsIndoorMapMarker.put("associated_parent_node_id", new TableInfo.Column("associated_parent_node_id", "INTEGER", false, 0));
        _columnsIndoorMapMarker.put("associated_item_id", new TableInfo.Column("associated_item_id", "INTEGER", false, 0));
        _columnsIndoorMapMarker.put("associated_item_type", new TableInfo.Column("associated_item_type", "TEXT", false, 0));
        _columnsIndoorMapMarker.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsIndoorMapMarker.put("IndoorMap", new TableInfo.Column("IndoorMap", "INTEGER", false, 0));
        _columnsIndoorMapMarker.put("icon_id", new TableInfo.Column("icon_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndoorMapMarker = new HashSet<TableInfo.ForeignKey>(1);
        // Expects cascading on both delete and update from IndoorMap.Id into the IndoorMap column,
        // matching the CREATE statement.
        _foreignKeysIndoorMapMarker.add(new TableInfo.ForeignKey("IndoorMap", "CASCADE", "CASCADE", Arrays.asList("IndoorMap"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesIndoorMapMarker = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndoorMapMarker = new TableInfo("IndoorMapMarker", _columnsIndoorMapMarker, _foreignKeysIndoorMapMarker, _indicesIndoorMapMarker);
        final TableInfo _existingIndoorMapMarker = TableInfo.read(_db, "IndoorMapMarker");
        if (! _infoIndoorMapMarker.equals(_existingIndoorMapMarker)) {
          throw new IllegalStateException("Migration didn't properly handle IndoorMapMarker(net.renrarix.situate.RoomDb.entity.IndoorMapMarker).\n"
                  + " Expected:\n" + _infoIndoorMapMarker + "\n"
                  + " Found:\n" + _existingIndoorMapMarker);
        }
        // Five columns, one of which is the link to its parent marker.
        final HashMap<String, TableInfo.Column> _columnsIndoorMapMarkerIcon = new HashMap<String, TableInfo.Column>(5);
        _columnsIndoorMapMarkerIcon.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsIndoorMapMarkerIcon.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0));
        _columnsIndoorMapMarkerIcon.put("application_remote_id", new TableInfo.Column("application_remote_id", "INTEGER", false, 0));
        _columnsIndoorMapMarkerIcon.put("image_path_url_on_disk", new TableInfo.Column("image_path_url_on_disk", "TEXT", false, 0));
        _columnsIndoorMapMarkerIcon.put("IndoorMapMarker", new TableInfo.Column("IndoorMapMarker", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndoorMapMarkerIcon = new HashSet<TableInfo.ForeignKey>(1);
        // The icon's parent column IndoorMapMarker refers to IndoorMapMarker(Id) with CASCADE in
        // both directions.
        _foreignKeysIndoorMapMarkerIcon.add(new TableInfo.ForeignKey("IndoorMapMarker", "CASCADE", "CASCADE", Arrays.asList("IndoorMapMarker"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesIndoorMapMarkerIcon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndoorMapMarkerIcon = new TableInfo("IndoorMapMarkerIcon", _columnsIndoorMapMarkerIcon, _foreignKeysIndoorMapMarkerIcon, _indicesIndoorMapMarkerIcon);
        final TableInfo _existingIndoorMapMarkerIcon = TableInfo.read(_db, "IndoorMapMarkerIcon");
        if (! _infoIndoorMapMarkerIcon.equals(_existingIndoorMapMarkerIcon)) {
          throw new IllegalStateException("Migration didn't properly handle IndoorMapMarkerIcon(net.renrarix.situate.RoomDb.entity.IndoorMapMarkerIcon).\n"
                  + " Expected:\n" + _infoIndoorMapMarkerIcon + "\n"
                  + " Found:\n" + _existingIndoorMapMarkerIcon);
        }
        final HashMap<String, TableInfo.Column> _columnsNodes = new HashMap<String, TableInfo.Column>(9);
        _columnsNodes.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsNodes.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0));
        _columnsNodes.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsNodes.put("show_title", new TableInfo.Column("show_title", "INTEGER", false, 0));
        _columnsNodes.put("overview", new TableInfo.Column("overview", "TEXT", false, 0));
        _columnsNodes.put("main_content", new TableInfo.Column("main_content", "TEXT", false, 0));
        _columnsNodes.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0));
        _columnsNodes.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0));
        _columnsNodes.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNodes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNodes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNodes = new TableInfo("nodes", _columnsNodes, _foreignKeysNodes, _indicesNodes);
        final TableInfo _existingNodes = TableInfo.read(_db, "nodes");
        if (! _infoNodes.equals(_existingNodes)) {
          throw new IllegalStateException("Migration didn't properly handle nodes(net.renrarix.situate.RoomDb.entity.Node).\n"
                  + " Expected:\n" + _infoNodes + "\n"
                  + " Found:\n" + _existingNodes);
        }
        final HashMap<String, TableInfo.Column> _columnsOutDoorMap = new HashMap<String, TableInfo.Column>(8);
        _columnsOutDoorMap.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsOutDoorMap.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0));
        _columnsOutDoorMap.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsOutDoorMap.put("zoom", new TableInfo.Column("zoom", "INTEGER", false, 0));
        _columnsOutDoorMap.put("variant_id", new TableInfo.Column("variant_id", "INTEGER", false, 0));
        _columnsOutDoorMap.put("centre_coordinate_lat", new TableInfo.Column("centre_coordinate_lat", "REAL", false, 0));
        _columnsOutDoorMap.put("centre_coordinate_lon", new TableInfo.Column("centre_coordinate_lon", "REAL", false, 0));
        _columnsOutDoorMap.put("order_map", new TableInfo.Column("order_map", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutDoorMap = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutDoorMap = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutDoorMap = new TableInfo("OutDoorMap", _columnsOutDoorMap, _foreignKeysOutDoorMap, _indicesOutDoorMap);
        final TableInfo _existingOutDoorMap = TableInfo.read(_db, "OutDoorMap");
        if (! _infoOutDoorMap.equals(_existingOutDoorMap)) {
          throw new IllegalStateException("Migration didn't properly handle OutDoorMap(net.renrarix.situate.RoomDb.entity.OutDoorMap).\n"
                  + " Expected:\n" + _infoOutDoorMap + "\n"
                  + " Found:\n" + _existingOutDoorMap);
        }
        // The outdoor marker keeps coordinateLat and coordinateLon as REAL, named in camel case
        // rather than with underscores like the other tables.
        final HashMap<String, TableInfo.Column> _columnsOutDoorMapMarker = new HashMap<String, TableInfo.Column>(10);
        _columnsOutDoorMapMarker.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsOutDoorMapMarker.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsOutDoorMapMarker.put("coordinateLat", new TableInfo.Column("coordinateLat", "REAL", false, 0));
        _columnsOutDoorMapMarker.put("coordinateLon", new TableInfo.Column("coordinateLon", "REAL", false, 0));
        _columnsOutDoorMapMarker.put("associated_parent_node_id", new TableInfo.Column("associated_parent_node_id", "INTEGER", false, 0));
        _columnsOutDoorMapMarker.put("associated_item_id", new TableInfo.Column("associated_item_id", "INTEGER", false, 0));
        _columnsOutDoorMapMarker.put("associated_item_type", new TableInfo.Column("associated_item_type", "TEXT", false, 0));
        _columnsOutDoorMapMarker.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsOutDoorMapMarker.put("OutDoorMap", new TableInfo.Column("OutDoorMap", "INTEGER", false, 0));
        _columnsOutDoorMapMarker.put("icon_id", new TableInfo.Column("icon_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutDoorMapMarker = new HashSet<TableInfo.ForeignKey>(1);
        // The cascade from OutDoorMap is what lets a single map delete clear all of its markers.
        _foreignKeysOutDoorMapMarker.add(new TableInfo.ForeignKey("OutDoorMap", "CASCADE", "CASCADE", Arrays.asList("OutDoorMap"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesOutDoorMapMarker = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutDoorMapMarker = new TableInfo("OutDoorMapMarker", _columnsOutDoorMapMarker, _foreignKeysOutDoorMapMarker, _indicesOutDoorMapMarker);
        final TableInfo _existingOutDoorMapMarker = TableInfo.read(_db, "OutDoorMapMarker");
        if (! _infoOutDoorMapMarker.equals(_existingOutDoorMapMarker)) {
          throw new IllegalStateException("Migration didn't properly handle OutDoorMapMarker(net.renrarix.situate.RoomDb.entity.OutDoorMapMarker).\n"
                  + " Expected:\n" + _infoOutDoorMapMarker + "\n"
                  + " Found:\n" + _existingOutDoorMapMarker);
        }
        // Table name mapMarkerIcon, entity OutDoorMapMarkerIcon. The names differ, so the error
        // message shows both to make clear which class is affected.
        final HashMap<String, TableInfo.Column> _columnsMapMarkerIcon = new HashMap<String, TableInfo.Column>(6);
        _columnsMapMarkerIcon.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsMapMarkerIcon.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0));
        _columnsMapMarkerIcon.put("application_remote_id", new TableInfo.Column("application_remote_id", "INTEGER", false, 0));
        _columnsMapMarkerIcon.put("variantId", new TableInfo.Column("variantId", "INTEGER", false, 0));
        _columnsMapMarkerIcon.put("image_path_url_on_disk", new TableInfo.Column("image_path_url_on_disk", "TEXT", false, 0));
        _columnsMapMarkerIcon.put("outDoorMapMarker", new TableInfo.Column("outDoorMapMarker", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapMarkerIcon = new HashSet<TableInfo.ForeignKey>(1);
        // The local column is the lower-case outDoorMapMarker, while the referenced table is
        // OutDoorMapMarker. The expected key spells each exactly as the CREATE statement does.
        _foreignKeysMapMarkerIcon.add(new TableInfo.ForeignKey("OutDoorMapMarker", "CASCADE", "CASCADE", Arrays.asList("outDoorMapMarker"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesMapMarkerIcon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMapMarkerIcon = new TableInfo("mapMarkerIcon", _columnsMapMarkerIcon, _foreignKeysMapMarkerIcon, _indicesMapMarkerIcon);
        final TableInfo _existingMapMarkerIcon = TableInfo.read(_db, "mapMarkerIcon");
        if (! _infoMapMarkerIcon.equals(_existingMapMarkerIcon)) {
          throw new IllegalStateException("Migration didn't properly handle mapMarkerIcon(net.renrarix.situate.RoomDb.entity.OutDoorMapMarkerIcon).\n"
                  + " Expected:\n" + _infoMapMarkerIcon + "\n"
                  + " Found:\n" + _existingMapMarkerIcon);
        }
        // Seven polyline columns are expected; opacity is REAL and thickness is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsOutDoorMapPolylines = new HashMap<String, TableInfo.Column>(7);
        _columnsOutDoorMapPolylines.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsOutDoorMapPolylines.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0));
        _columnsOutDoorMapPolylines.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsOutDoorMapPolylines.put("opacity", new TableInfo.Column("opacity", "REAL", false, 0));
        _columnsOutDoorMapPolylines.put("thickness", new TableInfo.Column("thickness", "INTEGER", false, 0));
        _columnsOutDoorMapPolylines.put("style", new TableInfo.Column("style", "TEXT", false, 0));
        _columnsOutDoorMapPolylines.put("OutDoorMap", new TableInfo.Column("OutDoorMap", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutDoorMapPolylines = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades polylines from their OutDoorMap row.
        _foreignKeysOutDoorMapPolylines.add(new TableInfo.ForeignKey("OutDoorMap", "CASCADE", "CASCADE", Arrays.asList("OutDoorMap"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesOutDoorMapPolylines = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutDoorMapPolylines = new TableInfo("OutDoorMapPolylines", _columnsOutDoorMapPolylines, _foreignKeysOutDoorMapPolylines, _indicesOutDoorMapPolylines);
        final TableInfo _existingOutDoorMapPolylines = TableInfo.read(_db, "OutDoorMapPolylines");
        if (! _infoOutDoorMapPolylines.equals(_existingOutDoorMapPolylines)) {
          throw new IllegalStateException("Migration didn't properly handle OutDoorMapPolylines(net.renrarix.situate.RoomDb.entity.OutDoorMapPolylines).\n"
                  + " Expected:\n" + _infoOutDoorMapPolylines + "\n"
                  + " Found:\n" + _existingOutDoorMapPolylines);
        }
        // Only four columns: Id, the two coordinates and the parent polyline link.
        final HashMap<String, TableInfo.Column> _columnsOutDoorMapPolylinesCoordinates = new HashMap<String, TableInfo.Column>(4);
        _columnsOutDoorMapPolylinesCoordinates.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsOutDoorMapPolylinesCoordinates.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsOutDoorMapPolylinesCoordinates.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsOutDoorMapPolylinesCoordinates.put("OutDoorMapPolylines", new TableInfo.Column("OutDoorMapPolylines", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutDoorMapPolylinesCoordinates = new HashSet<TableInfo.ForeignKey>(1);
        // Second-level cascade: coordinates follow their polyline, which in turn follows its map.
        _foreignKeysOutDoorMapPolylinesCoordinates.add(new TableInfo.ForeignKey("OutDoorMapPolylines", "CASCADE", "CASCADE", Arrays.asList("OutDoorMapPolylines"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesOutDoorMapPolylinesCoordinates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutDoorMapPolylinesCoordinates = new TableInfo("OutDoorMapPolylinesCoordinates", _columnsOutDoorMapPolylinesCoordinates, _foreignKeysOutDoorMapPolylinesCoordinates, _indicesOutDoorMapPolylinesCoordinates);
        final TableInfo _existingOutDoorMapPolylinesCoordinates = TableInfo.read(_db, "OutDoorMapPolylinesCoordinates");
        if (! _infoOutDoorMapPolylinesCoordinates.equals(_existingOutDoorMapPolylinesCoordinates)) {
          throw new IllegalStateException("Migration didn't properly handle OutDoorMapPolylinesCoordinates(net.renrarix.situate.RoomDb.entity.OutDoorMapPolylinesCoordinates).\n"
                  + " Expected:\n" + _infoOutDoorMapPolylinesCoordinates + "\n"
                  + " Found:\n" + _existingOutDoorMapPolylinesCoordinates);
        }
        // Ten overlay columns are expected, including the four corner coordinates and the file
        // path on disk.
        final HashMap<String, TableInfo.Column> _columnsOverlayImage = new HashMap<String, TableInfo.Column>(10);
        _columnsOverlayImage.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsOverlayImage.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0));
        _columnsOverlayImage.put("application_remote_id", new TableInfo.Column("application_remote_id", "INTEGER", false, 0));
        _columnsOverlayImage.put("south_west_coordinates_lat", new TableInfo.Column("south_west_coordinates_lat", "REAL", false, 0));
        _columnsOverlayImage.put("south_west_coordinates_lon", new TableInfo.Column("south_west_coordinates_lon", "REAL", false, 0));
        _columnsOverlayImage.put("north_east_coordinates_lat", new TableInfo.Column("north_east_coordinates_lat", "REAL", false, 0));
        _columnsOverlayImage.put("north_east_coordinates_lon", new TableInfo.Column("north_east_coordinates_lon", "REAL", false, 0));
        _columnsOverlayImage.put("opacity", new TableInfo.Column("opacity", "REAL", false, 0));
        _columnsOverlayImage.put("overlay_path_url_on_disk", new TableInfo.Column("overlay_path_url_on_disk", "TEXT", false, 0));
        _columnsOverlayImage.put("OutDoorMap", new TableInfo.Column("OutDoorMap", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOverlayImage = new HashSet<TableInfo.ForeignKey>(1);
        // Overlay images cascade from OutDoorMap in the same way as markers and polylines.
        _foreignKeysOverlayImage.add(new TableInfo.ForeignKey("OutDoorMap", "CASCADE", "CASCADE", Arrays.asList("OutDoorMap"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesOverlayImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOverlayImage = new TableInfo("overlayImage", _columnsOverlayImage, _foreignKeysOverlayImage, _indicesOverlayImage);
        final TableInfo _existingOverlayImage = TableInfo.read(_db, "overlayImage");
        if (! _infoOverlayImage.equals(_existingOverlayImage)) {
          throw new IllegalStateException("Migration didn't properly handle overlayImage(net.renrarix.situate.RoomDb.entity.OverlayImage).\n"
                  + " Expected:\n" + _infoOverlayImage + "\n"
                  + " Found:\n" + _existingOverlayImage);
        }
        final HashMap<String, TableInfo.Column> _columnsPages = new HashMap<String, TableInfo.Column>(6);
        _columnsPages.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsPages.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0));
        _columnsPages.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPages.put("show_title", new TableInfo.Column("show_title", "INTEGER", false, 0));
        _columnsPages.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsPages.put("position", new TableInfo.Column("position", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPages = new TableInfo("pages", _columnsPages, _foreignKeysPages, _indicesPages);
        final TableInfo _existingPages = TableInfo.read(_db, "pages");
        if (! _infoPages.equals(_existingPages)) {
          throw new IllegalStateException("Migration didn't properly handle pages(net.renrarix.situate.RoomDb.entity.Page).\n"
                  + " Expected:\n" + _infoPages + "\n"
                  + " Found:\n" + _existingPages);
        }
        // Eight columns, matching the updates CREATE statement; the table has no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsUpdates = new HashMap<String, TableInfo.Column>(8);
        _columnsUpdates.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsUpdates.put("klass", new TableInfo.Column("klass", "TEXT", false, 0));
        _columnsUpdates.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0));
        _columnsUpdates.put("change", new TableInfo.Column("change", "TEXT", false, 0));
        _columnsUpdates.put("full", new TableInfo.Column("full", "INTEGER", false, 0));
        _columnsUpdates.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsUpdates.put("variant_id", new TableInfo.Column("variant_id", "INTEGER", false, 0));
        _columnsUpdates.put("failed_download_count", new TableInfo.Column("failed_download_count", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdates = new TableInfo("updates", _columnsUpdates, _foreignKeysUpdates, _indicesUpdates);
        final TableInfo _existingUpdates = TableInfo.read(_db, "updates");
        if (! _infoUpdates.equals(_existingUpdates)) {
          throw new IllegalStateException("Migration didn't properly handle updates(net.renrarix.situate.RoomDb.entity.Update).\n"
                  + " Expected:\n" + _infoUpdates + "\n"
                  + " Found:\n" + _existingUpdates);
        }
        // variants is referenced by bookmarkedItem's foreign key but declares no keys of its own,
        // so its expected set is empty.
        final HashMap<String, TableInfo.Column> _columnsVariants = new HashMap<String, TableInfo.Column>(11);
        _columnsVariants.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsVariants.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0));
        _columnsVariants.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsVariants.put("json", new TableInfo.Column("json", "TEXT", false, 0));
        _columnsVariants.put("position", new TableInfo.Column("position", "INTEGER", false, 0));
        _columnsVariants.put("installed", new TableInfo.Column("installed", "INTEGER", false, 0));
        _columnsVariants.put("application_id", new TableInfo.Column("application_id", "INTEGER", false, 0));
        _columnsVariants.put("last_update", new TableInfo.Column("last_update", "TEXT", false, 0));
        _columnsVariants.put("hasGps", new TableInfo.Column("hasGps", "INTEGER", false, 0));
        _columnsVariants.put("hasBeacons", new TableInfo.Column("hasBeacons", "INTEGER", false, 0));
        _columnsVariants.put("file_size", new TableInfo.Column("file_size", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVariants = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVariants = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVariants = new TableInfo("variants", _columnsVariants, _foreignKeysVariants, _indicesVariants);
        final TableInfo _existingVariants = TableInfo.read(_db, "variants");
        if (! _infoVariants.equals(_existingVariants)) {
          throw new IllegalStateException("Migration didn't properly handle variants(net.renrarix.situate.RoomDb.entity.Variant).\n"
                  + " Expected:\n" + _infoVariants + "\n"
                  + " Found:\n" + _existingVariants);
        }
        // Nine FormField columns are expected, with Form as the parent link.
        final HashMap<String, TableInfo.Column> _columnsFormField = new HashMap<String, TableInfo.Column>(9);
        _columnsFormField.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsFormField.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsFormField.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsFormField.put("help_label", new TableInfo.Column("help_label", "TEXT", false, 0));
        _columnsFormField.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsFormField.put("position", new TableInfo.Column("position", "INTEGER", false, 0));
        _columnsFormField.put("required", new TableInfo.Column("required", "INTEGER", false, 0));
        _columnsFormField.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0));
        _columnsFormField.put("Form", new TableInfo.Column("Form", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormField = new HashSet<TableInfo.ForeignKey>(1);
        // FormField rows cascade from Form(Id), so deleting a form removes its fields.
        _foreignKeysFormField.add(new TableInfo.ForeignKey("Form", "CASCADE", "CASCADE", Arrays.asList("Form"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesFormField = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormField = new TableInfo("FormField", _columnsFormField, _foreignKeysFormField, _indicesFormField);
        final TableInfo _existingFormField = TableInfo.read(_db, "FormField");
        if (! _infoFormField.equals(_existingFormField)) {
          throw new IllegalStateException("Migration didn't properly handle FormField(net.renrarix.situate.RoomDb.entity.FormField).\n"
                  + " Expected:\n" + _infoFormField + "\n"
                  + " Found:\n" + _existingFormField);
        }
        // Form has no foreign keys, although FormField points at it.
        final HashMap<String, TableInfo.Column> _columnsForm = new HashMap<String, TableInfo.Column>(6);
        _columnsForm.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsForm.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0));
        _columnsForm.put("variant_id", new TableInfo.Column("variant_id", "INTEGER", false, 0));
        _columnsForm.put("submission_id", new TableInfo.Column("submission_id", "TEXT", false, 0));
        _columnsForm.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsForm.put("submit_text", new TableInfo.Column("submit_text", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForm = new TableInfo("Form", _columnsForm, _foreignKeysForm, _indicesForm);
        final TableInfo _existingForm = TableInfo.read(_db, "Form");
        if (! _infoForm.equals(_existingForm)) {
          throw new IllegalStateException("Migration didn't properly handle Form(net.renrarix.situate.RoomDb.entity.Form).\n"
                  + " Expected:\n" + _infoForm + "\n"
                  + " Found:\n" + _existingForm);
        }
        // Seven FormAnswer columns are expected, none of them constrained.
        final HashMap<String, TableInfo.Column> _columnsFormAnswer = new HashMap<String, TableInfo.Column>(7);
        _columnsFormAnswer.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsFormAnswer.put("applicationId", new TableInfo.Column("applicationId", "INTEGER", false, 0));
        _columnsFormAnswer.put("variantId", new TableInfo.Column("variantId", "INTEGER", false, 0));
        _columnsFormAnswer.put("submission_id", new TableInfo.Column("submission_id", "TEXT", false, 0));
        _columnsFormAnswer.put("formRemoteId", new TableInfo.Column("formRemoteId", "INTEGER", false, 0));
        _columnsFormAnswer.put("jsonFormAnswer", new TableInfo.Column("jsonFormAnswer", "TEXT", false, 0));
        _columnsFormAnswer.put("userToken", new TableInfo.Column("userToken", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormAnswer = new TableInfo("FormAnswer", _columnsFormAnswer, _foreignKeysFormAnswer, _indicesFormAnswer);
        final TableInfo _existingFormAnswer = TableInfo.read(_db, "FormAnswer");
        if (! _infoFormAnswer.equals(_existingFormAnswer)) {
          throw new IllegalStateException("Migration didn't properly handle FormAnswer(net.renrarix.situate.RoomDb.entity.FormAnswer).\n"
                  + " Expected:\n" + _infoFormAnswer + "\n"
                  + " Found:\n" + _existingFormAnswer);
        }
        // Container repeats the colour and font columns of applications in a different order. Only
        // names and attributes are compared, so column order does not affect the check.
        final HashMap<String, TableInfo.Column> _columnsContainer = new HashMap<String, TableInfo.Column>(17);
        _columnsContainer.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsContainer.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsContainer.put("primary_colour", new TableInfo.Column("primary_colour", "TEXT", false, 0));
        _columnsContainer.put("primary_colour_dark", new TableInfo.Column("primary_colour_dark", "TEXT", false, 0));
        _columnsContainer.put("secondary_colour", new TableInfo.Column("secondary_colour", "TEXT", false, 0));
        _columnsContainer.put("button_colour", new TableInfo.Column("button_colour", "TEXT", false, 0));
        _columnsContainer.put("background_colour", new TableInfo.Column("background_colour", "TEXT", false, 0));
        _columnsContainer.put("link_colour", new TableInfo.Column("link_colour", "TEXT", false, 0));
        _columnsContainer.put("font_colour_theme", new TableInfo.Column("font_colour_theme", "TEXT", false, 0));
        _columnsContainer.put("font_title", new TableInfo.Column("font_title", "TEXT", false, 0));
        _columnsContainer.put("title_colour", new TableInfo.Column("title_colour", "TEXT", false, 0));
        _columnsContainer.put("font_text", new TableInfo.Column("font_text", "TEXT", false, 0));
        _columnsContainer.put("text_colour", new TableInfo.Column("text_colour", "TEXT", false, 0));
        _columnsContainer.put("font_list_title", new TableInfo.Column("font_list_title", "TEXT", false, 0));
        _columnsContainer.put("list_title_colour", new TableInfo.Column("list_title_colour", "TEXT", false, 0));
        _columnsContainer.put("font_list_summary", new TableInfo.Column("font_list_summary", "TEXT", false, 0));
        _columnsContainer.put("list_summary_colour", new TableInfo.Column("list_summary_colour", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContainer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContainer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContainer = new TableInfo("Container", _columnsContainer, _foreignKeysContainer, _indicesContainer);
        final TableInfo _existingContainer = TableInfo.read(_db, "Container");
        if (! _infoContainer.equals(_existingContainer)) {
          throw new IllegalStateException("Migration didn't properly handle Container(net.renrarix.situate.RoomDb.entity.Container).\n"
                  + " Expected:\n" + _infoContainer + "\n"
                  + " Found:\n" + _existingContainer);
        }
        // Five option columns are expected, with FormField as the parent link.
        final HashMap<String, TableInfo.Column> _columnsFormFieldOption = new HashMap<String, TableInfo.Column>(5);
        _columnsFormFieldOption.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsFormFieldOption.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsFormFieldOption.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsFormFieldOption.put("checked", new TableInfo.Column("checked", "INTEGER", false, 0));
        _columnsFormFieldOption.put("FormField", new TableInfo.Column("FormField", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormFieldOption = new HashSet<TableInfo.ForeignKey>(1);
        // Options cascade from FormField, completing the Form, FormField and option chain.
        _foreignKeysFormFieldOption.add(new TableInfo.ForeignKey("FormField", "CASCADE", "CASCADE", Arrays.asList("FormField"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesFormFieldOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormFieldOption = new TableInfo("FormFieldOption", _columnsFormFieldOption, _foreignKeysFormFieldOption, _indicesFormFieldOption);
        final TableInfo _existingFormFieldOption = TableInfo.read(_db, "FormFieldOption");
        if (! _infoFormFieldOption.equals(_existingFormFieldOption)) {
          throw new IllegalStateException("Migration didn't properly handle FormFieldOption(net.renrarix.situate.RoomDb.entity.FormFieldOption).\n"
                  + " Expected:\n" + _infoFormFieldOption + "\n"
                  + " Found:\n" + _existingFormFieldOption);
        }
        // The last table checked; passing it means every table matched.
        final HashMap<String, TableInfo.Column> _columnsFormFieldValidations = new HashMap<String, TableInfo.Column>(5);
        _columnsFormFieldValidations.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1));
        _columnsFormFieldValidations.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsFormFieldValidations.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsFormFieldValidations.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsFormFieldValidations.put("FormField", new TableInfo.Column("FormField", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormFieldValidations = new HashSet<TableInfo.ForeignKey>(1);
        // Validations cascade from FormField just as options do.
        _foreignKeysFormFieldValidations.add(new TableInfo.ForeignKey("FormField", "CASCADE", "CASCADE", Arrays.asList("FormField"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesFormFieldValidations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormFieldValidations = new TableInfo("FormFieldValidations", _columnsFormFieldValidations, _foreignKeysFormFieldValidations, _indicesFormFieldValidations);
        final TableInfo _existingFormFieldValidations = TableInfo.read(_db, "FormFieldValidations");
        if (! _infoFormFieldValidations.equals(_existingFormFieldValidations)) {
          throw new IllegalStateException("Migration didn't properly handle FormFieldValidations(net.renrarix.situate.RoomDb.entity.FormFieldValidations).\n"
                  + " Expected:\n" + _infoFormFieldValidations + "\n"
                  + " Found:\n" + _existingFormFieldValidations);
        }
      }
    }, "3d953758c6f1886323d41c6b5dce7b49", "72e282f4a51cf840bf2e4dfba0fff605");
    // Copies the context and file name from the Room configuration and attaches the callback built
    // above. A null name is taken by the helper as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the database builder, so this class never picks the SQLite
    // implementation itself.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker watches exactly these 26 table names. An observer that names any other table,
   * room_master_table included, is outside this list.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "admin_pages","applications","appSectionHighlight","beacons","bookmarkedItem","contents","gpsPoints","IndoorMap","IndoorMapMarker","IndoorMapMarkerIcon","nodes","OutDoorMap","OutDoorMapMarker","mapMarkerIcon","OutDoorMapPolylines","OutDoorMapPolylinesCoordinates","overlayImage","pages","updates","variants","FormField","Form","FormAnswer","Container","FormFieldOption","FormFieldValidations");
  }

  /**
   * Empties every data table while keeping the schema, the room_master_table row and the
   * sqlite_sequence counters. Ids therefore keep counting from their previous highest value after
   * a clear.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Lollipop is the API level from which this code defers foreign-key checks; below it, the
    // checks are switched off instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All the DELETEs share one transaction, so either every table is emptied or, if a statement
      // throws before setTransactionSuccessful, none of them are.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The order of the deletes follows the creation order, not parent before child. Deferred
      // checks make that order safe, and the CASCADE rules may already have emptied a child table
      // before its own DELETE runs.
      _db.execSQL("DELETE FROM `admin_pages`");
      _db.execSQL("DELETE FROM `applications`");
      _db.execSQL("DELETE FROM `appSectionHighlight`");
      _db.execSQL("DELETE FROM `beacons`");
      _db.execSQL("DELETE FROM `bookmarkedItem`");
      _db.execSQL("DELETE FROM `contents`");
      _db.execSQL("DELETE FROM `gpsPoints`");
      // Deleting IndoorMap cascades into IndoorMapMarker and IndoorMapMarkerIcon, so the two
      // DELETEs after it may find nothing left to remove.
      _db.execSQL("DELETE FROM `IndoorMap`");
      _db.execSQL("DELETE FROM `IndoorMapMarker`");
      _db.execSQL("DELETE FROM `IndoorMapMarkerIcon`");
      _db.execSQL("DELETE FROM `nodes`");
      // The OutDoorMap delete cascades through markers, icons, polylines, coordinates and
      // overlays, which makes the next five deletes mostly no-ops.
      _db.execSQL("DELETE FROM `OutDoorMap`");
      _db.execSQL("DELETE FROM `OutDoorMapMarker`");
      _db.execSQL("DELETE FROM `mapMarkerIcon`");
      _db.execSQL("DELETE FROM `OutDoorMapPolylines`");
      _db.execSQL("DELETE FROM `OutDoorMapPolylinesCoordinates`");
      _db.execSQL("DELETE FROM `overlayImage`");
      _db.execSQL("DELETE FROM `pages`");
      _db.execSQL("DELETE FROM `updates`");
      // By now bookmarkedItem is empty, so deleting variants leaves no dangling reference when the
      // deferred checks run at commit.
      _db.execSQL("DELETE FROM `variants`");
      _db.execSQL("DELETE FROM `FormField`");
      _db.execSQL("DELETE FROM `Form`");
      _db.execSQL("DELETE FROM `FormAnswer`");
      _db.execSQL("DELETE FROM `Container`");
      _db.execSQL("DELETE FROM `FormFieldOption`");
      _db.execSQL("DELETE FROM `FormFieldValidations`");
      // Marks the transaction for commit; skipping it, for instance because a DELETE threw, makes
      // endTransaction roll everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed before the
      // cleanup below.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. When the caller still holds an outer transaction,
      // endTransaction above only closed the nested one, so the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the cached instance when it is already set, without locking. Otherwise it locks this
   * database object, checks again and builds applicationsDao_Impl with this instance. The second
   * check stops two threads that both saw null from each building one.
   */
  @Override
  public applicationsDao applicationDao() {
    if (_applicationsDao != null) {
      return _applicationsDao;
    } else {
      // Locks on the database object itself, which every other DAO accessor here also uses, so
      // first-time builds of different DAOs never run at the same time.
      synchronized(this) {
        if(_applicationsDao == null) {
          _applicationsDao = new applicationsDao_Impl(this);
        }
        // Returns from inside the lock, so the caller sees the instance that was just written, or
        // the one another thread wrote while this thread waited.
        return _applicationsDao;
      }
    }
  }

  /**
   * Builds VariantDao_Impl on first use and returns the same object afterwards. The fast path
   * reads the volatile field once and needs no lock.
   */
  @Override
  public VariantDao variantDao() {
    if (_variantDao != null) {
      return _variantDao;
    } else {
      synchronized(this) {
        if(_variantDao == null) {
          _variantDao = new VariantDao_Impl(this);
        }
        return _variantDao;
      }
    }
  }

  /**
   * Same double-checked pattern for AdminPageDao: one instance per database object, built with
   * this database as its argument.
   */
  @Override
  public AdminPageDao adminPageDao() {
    if (_adminPageDao != null) {
      return _adminPageDao;
    } else {
      synchronized(this) {
        if(_adminPageDao == null) {
          _adminPageDao = new AdminPageDao_Impl(this);
        }
        return _adminPageDao;
      }
    }
  }

  /**
   * UpdateDao is built lazily the first time it is needed. Calls made before that never pay the
   * cost of building it.
   */
  @Override
  public UpdateDao updateDao() {
    if (_updateDao != null) {
      return _updateDao;
    } else {
      synchronized(this) {
        if(_updateDao == null) {
          _updateDao = new UpdateDao_Impl(this);
        }
        return _updateDao;
      }
    }
  }

  /**
   * ContentDao is created once under the shared lock; every later call takes the unlocked branch.
   */
  @Override
  public ContentDao contentDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new ContentDao_Impl(this);
        }
        return _contentDao;
      }
    }
  }

  /**
   * NodeDao follows the same rule: a null field means it has not been built yet, and once it is
   * set the field is never cleared.
   */
  @Override
  public NodeDao nodeDao() {
    if (_nodeDao != null) {
      return _nodeDao;
    } else {
      synchronized(this) {
        if(_nodeDao == null) {
          _nodeDao = new NodeDao_Impl(this);
        }
        return _nodeDao;
      }
    }
  }

  /**
   * PageDao is built once with this database and cached in the volatile field for all threads.
   */
  @Override
  public PageDao pageDao() {
    if (_pageDao != null) {
      return _pageDao;
    } else {
      synchronized(this) {
        if(_pageDao == null) {
          _pageDao = new PageDao_Impl(this);
        }
        return _pageDao;
      }
    }
  }

  /**
   * The first call to this method builds BeaconDao_Impl. Concurrent first calls wait on the lock
   * and then all get the same instance.
   */
  @Override
  public BeaconDao beaconDao() {
    if (_beaconDao != null) {
      return _beaconDao;
    } else {
      synchronized(this) {
        if(_beaconDao == null) {
          _beaconDao = new BeaconDao_Impl(this);
        }
        return _beaconDao;
      }
    }
  }

  /**
   * GpsPointDao is lazily created and shared in the same way as the other DAOs.
   */
  @Override
  public GpsPointDao gpsPointDao() {
    if (_gpsPointDao != null) {
      return _gpsPointDao;
    } else {
      synchronized(this) {
        if(_gpsPointDao == null) {
          _gpsPointDao = new GpsPointDao_Impl(this);
        }
        return _gpsPointDao;
      }
    }
  }

  /**
   * OutDoorMapDao is cached after its first build. Each call returns that same object rather than
   * a new one.
   */
  @Override
  public OutDoorMapDao outDoorMapDao() {
    if (_outDoorMapDao != null) {
      return _outDoorMapDao;
    } else {
      synchronized(this) {
        if(_outDoorMapDao == null) {
          _outDoorMapDao = new OutDoorMapDao_Impl(this);
        }
        return _outDoorMapDao;
      }
    }
  }

  /**
   * OutDoorMapMarkerDao uses the same check, lock, recheck and build sequence as the accessors
   * above.
   */
  @Override
  public OutDoorMapMarkerDao outDoorMapMarkerDao() {
    if (_outDoorMapMarkerDao != null) {
      return _outDoorMapMarkerDao;
    } else {
      synchronized(this) {
        if(_outDoorMapMarkerDao == null) {
          _outDoorMapMarkerDao = new OutDoorMapMarkerDao_Impl(this);
        }
        return _outDoorMapMarkerDao;
      }
    }
  }

  /**
   * OutDoorMapMarkerIconDao is built on demand; its implementation class receives this database
   * object.
   */
  @Override
  public OutDoorMapMarkerIconDao outDoorMapMarkerIconDao() {
    if (_outDoorMapMarkerIconDao != null) {
      return _outDoorMapMarkerIconDao;
    } else {
      synchronized(this) {
        if(_outDoorMapMarkerIconDao == null) {
          _outDoorMapMarkerIconDao = new OutDoorMapMarkerIconDao_Impl(this);
        }
        return _outDoorMapMarkerIconDao;
      }
    }
  }

  /**
   * OutDoorMapPolylinesDao is created once and reused for the life of this database instance.
   */
  @Override
  public OutDoorMapPolylinesDao outDoorMapPolylinesDao() {
    if (_outDoorMapPolylinesDao != null) {
      return _outDoorMapPolylinesDao;
    } else {
      synchronized(this) {
        if(_outDoorMapPolylinesDao == null) {
          _outDoorMapPolylinesDao = new OutDoorMapPolylinesDao_Impl(this);
        }
        return _outDoorMapPolylinesDao;
      }
    }
  }

  /**
   * OutDoorMapPolylinesCoordinatesDao follows the same lazy single-instance pattern, including the
   * second null check inside the lock.
   */
  @Override
  public OutDoorMapPolylinesCoordinatesDao outDoorMapPolylinesCoordinatesDao() {
    if (_outDoorMapPolylinesCoordinatesDao != null) {
      return _outDoorMapPolylinesCoordinatesDao;
    } else {
      synchronized(this) {
        if(_outDoorMapPolylinesCoordinatesDao == null) {
          _outDoorMapPolylinesCoordinatesDao = new OutDoorMapPolylinesCoordinatesDao_Impl(this);
        }
        return _outDoorMapPolylinesCoordinatesDao;
      }
    }
  }

  /**
   * OverlayImageDao is built on first access; a volatile read serves every call after that.
   */
  @Override
  public OverlayImageDao overlayImageDao() {
    if (_overlayImageDao != null) {
      return _overlayImageDao;
    } else {
      synchronized(this) {
        if(_overlayImageDao == null) {
          _overlayImageDao = new OverlayImageDao_Impl(this);
        }
        return _overlayImageDao;
      }
    }
  }

  /**
   * BookmarkedItemDao is cached the same way; it is built once under the shared lock on this.
   */
  @Override
  public BookmarkedItemDao bookmarkedItemDao() {
    if (_bookmarkedItemDao != null) {
      return _bookmarkedItemDao;
    } else {
      synchronized(this) {
        if(_bookmarkedItemDao == null) {
          _bookmarkedItemDao = new BookmarkedItemDao_Impl(this);
        }
        return _bookmarkedItemDao;
      }
    }
  }

  /**
   * IndoorMapDao is created on demand and then returned unchanged on every later call.
   */
  @Override
  public IndoorMapDao indoorMapDao() {
    if (_indoorMapDao != null) {
      return _indoorMapDao;
    } else {
      synchronized(this) {
        if(_indoorMapDao == null) {
          _indoorMapDao = new IndoorMapDao_Impl(this);
        }
        return _indoorMapDao;
      }
    }
  }

  /**
   * IndoorMapMarkerDao uses the same double-checked lazy build as the other accessors.
   */
  @Override
  public IndoorMapMarkerDao indoorMapMarkerDao() {
    if (_indoorMapMarkerDao != null) {
      return _indoorMapMarkerDao;
    } else {
      synchronized(this) {
        if(_indoorMapMarkerDao == null) {
          _indoorMapMarkerDao = new IndoorMapMarkerDao_Impl(this);
        }
        return _indoorMapMarkerDao;
      }
    }
  }

  /**
   * IndoorMapMarkerIconDao is built once with this database object and then returned from the
   * cached field.
   */
  @Override
  public IndoorMapMarkerIconDao indoorMapMarkerIconDao() {
    if (_indoorMapMarkerIconDao != null) {
      return _indoorMapMarkerIconDao;
    } else {
      synchronized(this) {
        if(_indoorMapMarkerIconDao == null) {
          _indoorMapMarkerIconDao = new IndoorMapMarkerIconDao_Impl(this);
        }
        return _indoorMapMarkerIconDao;
      }
    }
  }

  /**
   * fieldDao returns a FieldDao built lazily from FieldDao_Impl and cached for every later call.
   */
  @Override
  public FieldDao fieldDao() {
    if (_fieldDao != null) {
      return _fieldDao;
    } else {
      synchronized(this) {
        if(_fieldDao == null) {
          _fieldDao = new FieldDao_Impl(this);
        }
        return _fieldDao;
      }
    }
  }

  /**
   * FormDao is built on first use and shared across threads through the volatile field.
   */
  @Override
  public FormDao formDao() {
    if (_formDao != null) {
      return _formDao;
    } else {
      synchronized(this) {
        if(_formDao == null) {
          _formDao = new FormDao_Impl(this);
        }
        return _formDao;
      }
    }
  }

  /**
   * FormAnswerDao uses the same single-instance pattern; the lock stops two threads that race on
   * the first call from each building one.
   */
  @Override
  public FormAnswerDao formAnswerDao() {
    if (_formAnswerDao != null) {
      return _formAnswerDao;
    } else {
      synchronized(this) {
        if(_formAnswerDao == null) {
          _formAnswerDao = new FormAnswerDao_Impl(this);
        }
        return _formAnswerDao;
      }
    }
  }

  /**
   * formFieldOptions returns the FormFieldOptionDao cached in _formFieldOptionDao, building
   * FormFieldOptionDao_Impl on the first call.
   */
  @Override
  public FormFieldOptionDao formFieldOptions() {
    if (_formFieldOptionDao != null) {
      return _formFieldOptionDao;
    } else {
      synchronized(this) {
        if(_formFieldOptionDao == null) {
          _formFieldOptionDao = new FormFieldOptionDao_Impl(this);
        }
        return _formFieldOptionDao;
      }
    }
  }

  /**
   * formFieldValidationDao serves FormFieldValidationsDao from its cached field and builds it
   * under the lock only while the field is null.
   */
  @Override
  public FormFieldValidationsDao formFieldValidationDao() {
    if (_formFieldValidationsDao != null) {
      return _formFieldValidationsDao;
    } else {
      synchronized(this) {
        if(_formFieldValidationsDao == null) {
          _formFieldValidationsDao = new FormFieldValidationsDao_Impl(this);
        }
        return _formFieldValidationsDao;
      }
    }
  }

  /**
   * The last accessor, containerDao, builds ContainerDao_Impl once and returns the same instance
   * from then on.
   */
  @Override
  public ContainerDao containerDao() {
    if (_containerDao != null) {
      return _containerDao;
    } else {
      synchronized(this) {
        if(_containerDao == null) {
          _containerDao = new ContainerDao_Impl(this);
        }
        return _containerDao;
      }
    }
  }
}
