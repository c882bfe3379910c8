/*
 * Records bookmarks. Each bookmark ties a remote item id and its type to a local Variant row and a
 * local applications row through foreign keys on the Variant and Application columns. Both create
 * methods refuse duplicates by looking up item_remote_id alone. They save a new row and return
 * true only when nothing was found. deleteBookmarkedItemByRemoteId uses the same lookup. The list
 * methods pass their arguments straight to the bookmarked item DAO.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.PrimaryKey;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;

/**
 * Both keys point at the parent tables' Id column, so variant and application must hold local
 * primary keys, not remote ids.
 */
@Entity(tableName = "bookmarkedItem",
        foreignKeys = {@ForeignKey(entity = Variant.class,
                parentColumns = "Id",
                childColumns = "Variant",
                onUpdate = ForeignKey.NO_ACTION,
                onDelete = ForeignKey.NO_ACTION
        ),
                @ForeignKey(entity = applications.class,
                        parentColumns = "Id",
                        childColumns = "Application",
                        onUpdate = ForeignKey.NO_ACTION,
                        onDelete = ForeignKey.NO_ACTION

                )

        }

)
public class BookmarkedItem {

    public BookmarkedItem() {
    }

    // Insert or update is chosen by a null Id. As with the other entities here, the insert does
    // not fill in the object's Id.
    public static void save(BookmarkedItem bookmarkedItem) {
        if (bookmarkedItem.getId() == null) {
            MyAndroidApplication.get().getDB().bookmarkedItemDao().insert(bookmarkedItem);
        } else {
            MyAndroidApplication.get().getDB().bookmarkedItemDao().update(bookmarkedItem);
        }
    }

    public static void delete(BookmarkedItem bookmarkedItem) {
        MyAndroidApplication.get().getDB().bookmarkedItemDao().delete(bookmarkedItem);
    }

    // Creates a top-level bookmark, marked by parent_remote_id 0. The duplicate check ignores
    // variant and application: if item 42 is already bookmarked under variant 3, a call for item
    // 42 under variant 5 returns false and saves nothing.
    public static boolean CreateBookmarkedItem(long item_remote_id, String item_type, Variant variant, applications application) {
        BookmarkedItem bookmarkedItem = BookmarkedItem.getBookmarkedItemByRemoteItemID(item_remote_id);
        if (bookmarkedItem == null) {
            BookmarkedItem bItem = new BookmarkedItem();
            bItem.item_remote_id = item_remote_id;
            bItem.item_type = item_type;
            bItem.parent_remote_id = 0L;
            // Throws NullPointerException if variant or application is null; nothing is saved then.
            bItem.variant = variant.getId();
            bItem.application = application.getId();


            BookmarkedItem.save(bItem);
            return true;
        }
        return false;
    }

    // Same flow as CreateBookmarkedItem, but it stores the given parent_remote_id. The same
    // single-key duplicate check decides whether anything is saved.
    public static boolean CreateBookmarkedContentItem(long item_remote_id, String item_type, long parent_remote_id, Variant variant, applications application) {
        BookmarkedItem bookmarkedItem = BookmarkedItem.getBookmarkedItemByRemoteItemID(item_remote_id);
        if (bookmarkedItem == null) {
            BookmarkedItem bItem = new BookmarkedItem();
            bItem.item_remote_id = item_remote_id;
            bItem.item_type = item_type;
            bItem.parent_remote_id = parent_remote_id;
            bItem.variant = variant.getId();
            bItem.application = application.getId();


            BookmarkedItem.save(bItem);
            return true;
        }
        return false;
    }

    // Does nothing when no bookmark has this remote id. Otherwise it removes only the one row the
    // lookup returns.
    public static void deleteBookmarkedItemByRemoteId(long item_remote_id) {
        BookmarkedItem bookmarkedItem = BookmarkedItem.getBookmarkedItemByRemoteItemID(item_remote_id);
        if (bookmarkedItem != null) {
            BookmarkedItem.delete(bookmarkedItem);
        }
    }

    public static BookmarkedItem getBookmarkedItemByRemoteItemID(long item_remote_id) {
        return MyAndroidApplication.get().getDB().bookmarkedItemDao().getBookmarkedItemByRemoteItemID(item_remote_id);
    }

    // Filters on variant.getId(), the local key, which matches what the create methods store in
    // the Variant column.
    public static List<BookmarkedItem> getAllBookmarkedItemByVariant(Variant variant) {
        return MyAndroidApplication.get().getDB().bookmarkedItemDao().getAllBookmarkedItemByVariant(variant.getId());
    }

    public static List<BookmarkedItem> getAllBookmarkedItem() {
        return MyAndroidApplication.get().getDB().bookmarkedItemDao().findAll();
    }

    // applicationId is passed straight to the DAO as an application key.
    public static List<BookmarkedItem> getAllBookmarkedItemApplicationOrderByVariant(int applicationId) {
        return MyAndroidApplication.get().getDB().bookmarkedItemDao().getAllBookmarkedItemApplicationOrderByVariant(applicationId);
    }

    public static List<BookmarkedItem> getAllApplication() {
        return MyAndroidApplication.get().getDB().bookmarkedItemDao().getAllByApplication();
    }


    // Generated by Room on insert. It stays null on objects built by the create methods.
    @PrimaryKey(autoGenerate = true)
    private Integer Id;
    @ColumnInfo(name = "item_remote_id")
    private Long item_remote_id;
    @ColumnInfo(name = "item_type")
    private String item_type;
    @ColumnInfo(name = "Variant")
    private Integer variant;
    @ColumnInfo(name = "Application")
    private Integer application;
    @ColumnInfo(name = "parent_remote_id")
    private Long parent_remote_id;


    public Long getParent_remote_id() {
        return parent_remote_id;
    }

    public void setParent_remote_id(Long parent_remote_id) {
        this.parent_remote_id = parent_remote_id;
    }

    public Long getItem_remote_id() {
        return item_remote_id;
    }

    public void setItem_remote_id(Long item_remote_id) {
        this.item_remote_id = item_remote_id;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public Integer getVariant() {
        return variant;
    }

    public void setVariant(Integer variant) {
        this.variant = variant;
    }

    public Integer getApplication() {
        return application;
    }

    public void setApplication(Integer application) {
        this.application = application;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    // For item 42 of type "page" in variant 3 and application 1 this gives "id : 42 _ Type :page _
    // Var: 3 _ App :1". The local Id is not included.
    @Override
    public String toString() {
        return "id : " + item_remote_id + " _ Type :" + item_type + " _ Var: " + variant + " _ App :" + application;
    }
}
