/*
 * Holds the app's visual style: colours as strings such as "#519285", a light or other font colour
 * theme, and font file names. Only the first row that findAll returns is ever read.
 * getStyleContainer returns that row, or, when the table is empty, a new unsaved Container filled
 * with built-in defaults. Callers therefore always get a style object, but the defaults reach the
 * database only if someone passes them to save. deleteAll clears the table by loading every row
 * and handing the list back to the DAO.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import net.renrarix.situate.MyAndroidApplication;

@Entity(tableName = "Container")
public class Container {

    /**
     * Inserts when Id is null, as for a default style object from getStyleContainer, and updates a
     * row that was loaded.
     */
    public static void save(Container container) {
        if (container.getId() == null) MyAndroidApplication.get().getDB().containerDao().insert(container);
        else MyAndroidApplication.get().getDB().containerDao().update(container);
    }

    /**
     * Runs two steps, a findAll and then a delete of that list. A row inserted between the two
     * steps is not removed.
     */
    public static void deleteAll(){
        MyAndroidApplication.get().getDB().containerDao().deleteAll(MyAndroidApplication.get().getDB().containerDao().findAll());
    }


    /**
     * Queries findAll twice: once for the emptiness check and once to take index 0. Which row
     * comes first depends on the DAO query's order.
     */
    private static Container getContainer() {
        if(MyAndroidApplication.get().getDB().containerDao().findAll().isEmpty()) return null;
        else return MyAndroidApplication.get().getDB().containerDao().findAll().get(0);
    }

    /**
     * When the table is empty this costs one findAll query. When a row exists, exist and the
     * second getContainer call each query twice, so four queries in total.
     */
    public static Container getStyleContainer() {
        Container lastContainer;

        if (Container.exist()) lastContainer = Container.getContainer();
        else {
            // Default Style
            lastContainer = new Container();
            lastContainer.name = "";
            lastContainer.primary_colour = "#78aaa0";
            lastContainer.primary_colour_dark = "#519285";
            lastContainer.secondary_colour = "#D1DEDB";
            lastContainer.background_colour = "#ece8e3";
            lastContainer.button_colour = "#519285";
            lastContainer.link_colour = "#78aaa0";
            lastContainer.font_colour_theme = "light";
            lastContainer.font_title = "font_title.ttf";
            lastContainer.font_text = "font_body.ttf";

            lastContainer.title_colour = "#000000";
            lastContainer.text_colour = "#000000";
            lastContainer.list_title_colour = "#000000";
            lastContainer.list_summary_colour = "#000000";

        }
        return lastContainer;
    }

    /**
     * Returns true as soon as at least one row exists.
     */
    private static Boolean exist() {
        if(Container.getContainer() != null)
            return true;
        else
            return false;
    }

    @PrimaryKey (autoGenerate = true)
    private Integer Id;
    /**
     * Every style value is a plain string with no format check. Colours are used as they arrive,
     * and fonts are file names like the default "font_title.ttf".
     */
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "primary_colour")
    private String primary_colour;
    @ColumnInfo(name = "primary_colour_dark")
    private String primary_colour_dark;
    @ColumnInfo(name = "secondary_colour")
    private String secondary_colour;
    @ColumnInfo(name = "background_colour")
    private String background_colour;
    @ColumnInfo(name = "button_colour")
    private String button_colour;
    @ColumnInfo(name = "link_colour")
    private String link_colour;
    @ColumnInfo(name = "font_colour_theme")
    private String font_colour_theme;
    @ColumnInfo(name = "font_title")
    private String font_title;
    @ColumnInfo(name = "title_colour")
    private String title_colour;
    @ColumnInfo(name = "font_text")
    private String font_text;
    @ColumnInfo(name = "text_colour")
    private String text_colour;
    @ColumnInfo(name = "font_list_title")
    private String font_list_title;
    @ColumnInfo(name = "list_title_colour")
    private String list_title_colour;
    @ColumnInfo(name = "font_list_summary")
    private String font_list_summary;
    @ColumnInfo(name = "list_summary_colour")
    private String list_summary_colour;


    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getPrimary_colour() {
        return primary_colour;
    }

    public void setPrimary_colour(String primary_colour) {
        this.primary_colour = primary_colour;
    }

    public String getPrimary_colour_dark() {
        return primary_colour_dark;
    }

    public void setPrimary_colour_dark(String primary_colour_dark) {
        this.primary_colour_dark = primary_colour_dark;
    }

    public String getSecondary_colour() {
        return secondary_colour;
    }

    public void setSecondary_colour(String secondary_colour) {
        this.secondary_colour = secondary_colour;
    }

    public String getButton_colour() {
        return button_colour;
    }

    public void setButton_colour(String button_colour) {
        this.button_colour = button_colour;
    }

    public String getBackground_colour() {
        return background_colour;
    }

    public void setBackground_colour(String background_colour) {
        this.background_colour = background_colour;
    }

    public String getLink_colour() {
        return link_colour;
    }

    public void setLink_colour(String link_colour) {
        this.link_colour = link_colour;
    }

    public String getFont_colour_theme() {
        return font_colour_theme;
    }

    public void setFont_colour_theme(String font_colour_theme) {
        this.font_colour_theme = font_colour_theme;
    }

    public String getFont_title() {
        return font_title;
    }

    public void setFont_title(String font_title) {
        this.font_title = font_title;
    }

    public String getTitle_colour() {
        return title_colour;
    }

    public void setTitle_colour(String title_colour) {
        this.title_colour = title_colour;
    }

    public String getFont_text() {
        return font_text;
    }

    public void setFont_text(String font_text) {
        this.font_text = font_text;
    }

    public String getText_colour() {
        return text_colour;
    }

    public void setText_colour(String text_colour) {
        this.text_colour = text_colour;
    }

    public String getFont_list_title() {
        return font_list_title;
    }

    public void setFont_list_title(String font_list_title) {
        this.font_list_title = font_list_title;
    }

    public String getList_title_colour() {
        return list_title_colour;
    }

    public void setList_title_colour(String list_title_colour) {
        this.list_title_colour = list_title_colour;
    }

    public String getFont_list_summary() {
        return font_list_summary;
    }

    public void setFont_list_summary(String font_list_summary) {
        this.font_list_summary = font_list_summary;
    }

    public String getList_summary_colour() {
        return list_summary_colour;
    }

    public void setList_summary_colour(String list_summary_colour) {
        this.list_summary_colour = list_summary_colour;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
