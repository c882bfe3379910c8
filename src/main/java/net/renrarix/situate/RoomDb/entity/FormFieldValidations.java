/*
 * Stores one validation rule of a form field (type, value and message) as a Room row tied to
 * FormField's Id, with cascading delete and update. The static helpers go through the database's
 * formFieldValidationDao. processUpdateResponse inserts one rule per JSON entry for a field that
 * has already been stored.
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
 * Deleting or re-keying the FormField row carries over to its validation rows.
 */
@Entity(tableName = "FormFieldValidations",
        foreignKeys = @ForeignKey(
                entity = FormField.class,
                parentColumns = "Id",
                childColumns = "FormField",
                onUpdate = ForeignKey.CASCADE,
                onDelete = ForeignKey.CASCADE)
)
public class FormFieldValidations {

    @ColumnInfo(name = "type")
    private String type;

    @ColumnInfo(name = "message")
    private String message;

    /**
     * Always text: getString converts a JSON number, so {"value": 5} is stored as "5".
     */
    @ColumnInfo(name = "value")
    private String value;

    @ColumnInfo(name = "FormField")
    private Integer formField;

    /**
     * Null until stored; save chooses insert when it is null.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer Id;

    /**
     * Does not write the generated key back, so the object's Id stays null after an insert.
     */
    public static void save(FormFieldValidations formFieldValidations){
        if(formFieldValidations.getId() == null) {
            MyAndroidApplication.get().getDB().formFieldValidationDao().insert(formFieldValidations);
        }else{
            MyAndroidApplication.get().getDB().formFieldValidationDao().update(formFieldValidations);
        }
    }

    public static void delete(FormFieldValidations formFieldValidations){
        MyAndroidApplication.get().getDB().formFieldValidationDao().delete(formFieldValidations);
    }

    public static List<FormFieldValidations> findByField(FormField formField){
        return MyAndroidApplication.get().getDB().formFieldValidationDao().findByField(formField.getId());
    }

    /**
     * Adds rules without checking for existing ones, so importing twice for the same field doubles
     * them. Missing keys become "". The first JSONException returns false and keeps earlier rows.
     */
    public static boolean processUpdateResponse(JSONArray response, FormField formField) {
        try{
            for(int i = 0; i < response.length(); i++){
                JSONObject info = response.getJSONObject(i);
                FormFieldValidations formFieldValidations = new FormFieldValidations();

                // Links the rule to the stored field; formField must have been read back from the
                // database so getId() is set.
                formFieldValidations.formField = formField.getId();
                formFieldValidations.type = info.has("type") ? info.getString("type") : "";
                formFieldValidations.value = info.has("value") ? info.getString("value") : "";
                formFieldValidations.message = info.has("message") ? info.getString("message"): "";

                FormFieldValidations.save(formFieldValidations);
            }
            return true;
        }catch (JSONException e){
            return false;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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
