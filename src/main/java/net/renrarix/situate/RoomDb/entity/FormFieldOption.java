/*
 * Stores one selectable choice of a form field as a Room row tied to FormField's Id, with
 * cascading delete and update. The static helpers go through the database's formFieldOptions DAO.
 * processUpdateResponse adds one row per JSON entry for the field it is given. That field must
 * already carry its stored Id.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.PrimaryKey;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Removing a FormField row removes all its options with it.
 */
@Entity(tableName = "FormFieldOption",
        foreignKeys = @ForeignKey(
                entity = FormField.class,
                parentColumns = "Id",
                childColumns = "FormField",
                onUpdate = ForeignKey.CASCADE,
                onDelete = ForeignKey.CASCADE)
)
public class FormFieldOption {

    @ColumnInfo(name = "label")
    private String label;

    @ColumnInfo(name = "value")
    private String value;

    @ColumnInfo(name = "checked")
    private Boolean checked;

    @ColumnInfo(name = "FormField")
    private Integer formField;

    /**
     * Null on a new object; save relies on this to pick insert over update.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer Id;

    /**
     * The generated key is not stored back on the object, so saving the same new object again
     * calls insert again.
     */
    public static void save(FormFieldOption formFieldOption){
        if(formFieldOption.getId() == null) {
            MyAndroidApplication.get().getDB().formFieldOptions().insert(formFieldOption);
        }else{
            MyAndroidApplication.get().getDB().formFieldOptions().update(formFieldOption);
        }
    }

    public static void delete(FormFieldOption formFieldOption){
        MyAndroidApplication.get().getDB().formFieldOptions().delete(formFieldOption);
    }

    public static List<FormFieldOption> findByField(FormField formField){
        return MyAndroidApplication.get().getDB().formFieldOptions().findByField(formField.getId());
    }

    public static List<FormFieldOption> findAll(){
        return MyAndroidApplication.get().getDB().formFieldOptions().findAll();
    }

    /**
     * Every entry becomes a new row; options already stored for the field are neither matched nor
     * removed. Missing label or value become "" and a missing checked becomes false. A
     * JSONException returns false, and entries saved before it stay saved.
     */
    public static boolean processUpdateResponse(JSONArray response, FormField formField) {
        try{
            for(int i = 0; i < response.length(); i++){
                JSONObject info = response.getJSONObject(i);
                FormFieldOption formFieldOption = new FormFieldOption();

                // A null field Id here would leave the option without an owner, which is why
                // FormField reloads the field before calling this.
                formFieldOption.formField = formField.getId();
                formFieldOption.label = info.has("label") ? info.getString("label") : "";
                formFieldOption.value = info.has("value") ? info.getString("value") : "";
                formFieldOption.checked = info.has("checked") ? info.getBoolean("checked") : false;

                FormFieldOption.save(formFieldOption);
            }
            return true;
        }catch (JSONException e){
            return false;
        }
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Integer getFormField() {
        return formField;
    }

    public void setFormField(Integer formField) {
        this.formField = formField;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }
}
