/*
 * Room entity for the "variants" table whose static helpers pass every read and write to the
 * application database's variant DAO. Instance methods manage install state. uninstall decodes
 * this variant with NodeStructureDecoder and destroys its models, sparing contents that other
 * installed variants of the same application still use. It then resets and saves the install
 * fields and deletes related rows keyed by remote_id. The fullyInstalled checks combine the
 * installed flag with the Update rows stored for this remote_id.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseLogUtils;
import net.renrarix.situate.api.NodeStructureDecoder;
import net.renrarix.situate.utils.Settings;

@Entity(tableName = "variants")
public class Variant {

    /**
     * Room fills this key on insert, so it stays null for a variant that has never been stored;
     * save depends on that.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer Id;

    @ColumnInfo(name = "file_size")
    public Integer file_size;

    /**
     * Every related-data lookup and delete below is keyed by this value rather than by Id, and
     * equals compares it.
     */
    @ColumnInfo(name = "remote_id")
    public Long remote_id = 0L;

    @ColumnInfo(name = "name")
    public String name = "";

    @ColumnInfo(name = "json")
    public String json = "";

    @ColumnInfo(name = "position")
    public Integer position = 0;

    @ColumnInfo(name = "installed")
    public Boolean installed = false;

    @ColumnInfo(name = "application_id")
    public Integer application_id = 0;

    @ColumnInfo(name = "last_update")
    public String last_update = Settings.NEVER_UPDATED;

    @ColumnInfo(name = "hasGps")
    public Boolean hasGps = false;

    @ColumnInfo(name = "hasBeacons")
    public Boolean hasBeacons = false;


    /**
     * Chooses insert or update by whether Id is set: a new Variant() has Id null and is inserted,
     * while an instance that already carries an Id is updated.
     */
    public static  void save(Variant model) {
        if (model.getId()==null) {
            MyAndroidApplication.get().getDB().variantDao().insert(model);
        }else{
            MyAndroidApplication.get().getDB().variantDao().update(model);
        }
    }
    public static void delete(Variant model) {
        MyAndroidApplication.get().getDB().variantDao().delete(model);
    }

    /**
     * Takes a long, and deleteAllVariantBookmarked calls it with remote_id; findByID takes an int,
     * the type of the Id key.
     */
    public static Variant find(long id) {
        return MyAndroidApplication.get().getDB().variantDao().find(id);
    }

    public static Variant findByID(int id) {
        return MyAndroidApplication.get().getDB().variantDao().findById(id);
    }

    public static List<Variant> findAll() {
        return MyAndroidApplication.get().getDB().variantDao().findAll();
    }

    public static List<Variant> findAllInstalled() {
        return MyAndroidApplication.get().getDB().variantDao().findAllInstalled();
    }

    /**
     * Resolves the parent application from application_id, which defaults to 0 until assigned.
     */
    public applications application(){
        return MyAndroidApplication.get().getDB().applicationDao().application(this.application_id);
    }

    /**
     * The database is logged before and after the work so the effect of the uninstall can be
     * compared.
     */
    public void uninstall(Context context) {
        Log.v("showDataBase", "-------- Before Delete -------- ");
        DatabaseLogUtils.showDataBase();
        NodeStructureDecoder structure = new NodeStructureDecoder(this);
        // Contents still used by other installed variants of the same application are kept
        List<Content> keepers = new ArrayList<>();
        // Skips this variant through equals, which matches on remote_id and Id, so a separately
        // loaded copy of the same row is also excluded.
        for (Variant variant : this.application().variants()) {
            if (!variant.equals(this) && variant.installed) {
                NodeStructureDecoder subStructure = new NodeStructureDecoder(variant);
                for (Content keeper : subStructure.contents()) {
                    keepers.add(keeper);
                }
            }
        }
        // Any model that is not a Content is destroyed outright; a Content survives only when
        // another installed variant listed it among its contents.
        for (SituateModel model: structure.models()) {
            if (!Content.class.isInstance(model) || !keepers.contains(model)) {
                try{
                    // A NullPointerException from one model is swallowed so the remaining models
                    // are still destroyed and the reset below still runs.
                    model.destroy(context);
                } catch(NullPointerException e) {

                }
            }
        }
        // Restores the install fields to their defaults, except file_size, which becomes 0 rather
        // than its null default, and persists them before related rows are removed.
        this.json = "";
        this.hasGps = false;
        this.hasBeacons = false;
        this.installed = false;
        this.file_size = 0;
        this.last_update = Settings.NEVER_UPDATED;
        save(this);
        ((MyAndroidApplication) context.getApplicationContext()).trackUninstallVariant(this.application_id, this.remote_id);
        // Runs after the save, and it matches rows on remote_id, so it does not depend on the
        // reset fields.
        deleteAllVariantRelatedData();
        Log.v("showDataBase", "-------- After Delete-------- ");
        DatabaseLogUtils.showDataBase();
    }
    /**
     * Removes rows in seven tables for this remote_id: outdoor maps, indoor maps, updates,
     * bookmarks, beacons, forms and marker icons.
     */
    private void deleteAllVariantRelatedData(){
        deleteAllVariantOutdoorMap();
        deleteAllVariantIndoorMap();
        deleteAllVariantUpdate();
        deleteAllVariantBookmarked();
        deleteAllVariantBeacon();
        deleteAllVariantForm();
        deleteAllVariantIcon();
    }

    @Override
    public String toString() {
        return "remote : " + remote_id + "name : " + name + "installed : " + installed + " application : " + application_id + " Has Be : " + hasBeacons + " / " + hasGps + " /n " + json ;
    }

    /**
     * Stricter than the next method: any Update row for this remote_id, pending or failed, makes
     * the variant count as not fully installed.
     */
    public boolean fullyInstalled() {
        List<Update> unfinishedUpdates = Update.findByVariant(this.remote_id);
        return installed && unfinishedUpdates.size() == 0;
    }

    /**
     * Counts only pending updates, so a variant whose sole leftover updates are failed downloads
     * still reports true once installed.
     */
    public boolean fullyInstalledIgnoringFailedDownloads() {
        return installed && Update.pendingUpdates(this.remote_id).size() == 0;
    }

    public boolean anyFailedUpdates() {
        return Update.failedUpdates(this.remote_id).size() > 0;
    }

    private void deleteAllVariantBeacon(){
        for (Beacon beacon : Beacon.findByVariant(this.remote_id)) {
            Beacon.delete(beacon);
        }
    }

    private void deleteAllVariantBookmarked(){
        // Bookmarks are looked up through the variant that find returns for remote_id, not through
        // this instance.
        List<BookmarkedItem> bookmarkedItems = BookmarkedItem.getAllBookmarkedItemByVariant(Variant.find(this.remote_id));
        for(BookmarkedItem item : bookmarkedItems){
            BookmarkedItem.delete(item);
        }
    }

    private void deleteAllVariantUpdate(){
        List<Update> updates = Update.findByVariant(this.remote_id);
        for(Update update : updates){
            Update.delete(update);
        }
    }

    private void deleteAllVariantIndoorMap(){
        for(IndoorMap indoor : IndoorMap.findAllByVariant(this.remote_id)){
            IndoorMap.delete(indoor);
        }
    }

    private void deleteAllVariantOutdoorMap(){
        for(OutDoorMap out : OutDoorMap.findAll(this.remote_id.longValue())){
            OutDoorMap.delete(out);
        }
    }

    private void deleteAllVariantForm(){
        for(Form form: Form.findAllByVariant(this.remote_id)){
            Form.delete(form);
        }
    }

    /**
     * Icons are removed with one bulk call per icon type instead of row by row.
     */
    private void deleteAllVariantIcon(){
        OutDoorMapMarkerIcon.deleteAllByVariant(this.remote_id);
        IndoorMapMarkerIcon.deleteAllByVariant(this.remote_id);
    }


    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public Long getRemote_id() {
        return remote_id;
    }

    public void setRemote_id(Long remote_id) {
        this.remote_id = remote_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Boolean getInstalled() {
        return installed;
    }

    public void setInstalled(Boolean installed) {
        this.installed = installed;
    }

    public Integer getApplication_id() {
        return application_id;
    }

    public void setApplication_id(Integer application_id) {
        this.application_id = application_id;
    }

    public String getLast_update() {
        return last_update;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public Boolean getHasGps() {
        return hasGps;
    }

    public void setHasGps(Boolean hasGps) {
        this.hasGps = hasGps;
    }

    public Boolean getHasBeacons() {
        return hasBeacons;
    }

    public void setHasBeacons(Boolean hasBeacons) {
        this.hasBeacons = hasBeacons;
    }

    /**
     * Two variants are equal only when both remote_id and Id match, each compared null-safely. Two
     * unsaved variants with the same remote_id are therefore equal, while a saved and an unsaved
     * copy with the same remote_id are not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Variant)) return false;

        Variant variant = (Variant) o;

        if (remote_id != null ? !remote_id.equals(variant.remote_id) : variant.remote_id != null)
            return false;
        return Id != null ? Id.equals(variant.Id) : variant.Id == null;
    }

}
