/*
 * Stores one input field of a form as a Room row whose Form column points at a Form's Id, so
 * deleting or re-keying the form cascades to its fields. The static helpers all go through the
 * application database's fieldDao. processUpdateResponse turns a JSON array into new field rows.
 * For each field it saves the row, reads it back by the returned key, and only then passes its
 * validations and options arrays to FormFieldValidations and FormFieldOption. Those classes need
 * the stored Id to link their own rows to the field.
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

@Entity(tableName = "FormField", foreignKeys = @ForeignKey(entity = Form.class, parentColumns = "Id", childColumns = "Form",
        onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE))
public class FormField {

    /**
     * Stays null until the row has been stored and read back; save uses a null Id to choose
     * between insert and update.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer Id;

    @ColumnInfo(name = "name")
    private String name = "";

    @ColumnInfo(name = "label")
    private String label = "";

    @ColumnInfo(name = "help_label")
    private String help_label = "";

    @ColumnInfo(name = "type")
    private String type = "";

    @ColumnInfo(name = "position")
    private Integer position = 0;

    /**
     * The true default only survives JSON import when the entry has no settings object at all; a
     * settings object without required gives false.
     */
    @ColumnInfo(name = "required")
    private Boolean required = true;

    @ColumnInfo(name = "placeholder")
    private String placeholder = "";

    /**
     * Holds the owning Form's Id, matching the foreign key above; 0 until it is set.
     */
    @ColumnInfo(name = "Form")
    public Integer form = 0;

    /**
     * A new field returns the row key from insert, and an existing one returns whatever the DAO's
     * update reports. Only the insert result can be used as an id. The generated key is not
     * written back to formField itself.
     */
    public static long save(FormField formField){
        if(formField.getId() == null) {
            long id = MyAndroidApplication.get().getDB().fieldDao().insert(formField);
            return id;
        }else{
            return MyAndroidApplication.get().getDB().fieldDao().update(formField);
        }
    }

    public static void delete(FormField formField){
        MyAndroidApplication.get().getDB().fieldDao().delete(formField);
    }

    public static List<FormField> findByForm(Form form){
        return MyAndroidApplication.get().getDB().fieldDao().findByForm(form.getId());
    }

    public static FormField findByFormAndNameAndPosition(Form form, String fieldName, int position){
        return MyAndroidApplication.get().getDB().fieldDao().findByFormAndNameAndPosition(form.getId(), fieldName, position);
    }

    public static FormField findById(int id){
        return MyAndroidApplication.get().getDB().fieldDao().findById(id);
    }

    public static List<FormField> findAll(){
        return MyAndroidApplication.get().getDB().fieldDao().findAll();
    }

    /**
     * Deletes the form's fields one at a time. Each delete also removes that field's options and
     * validations through their cascading foreign keys.
     */
    public static void deleteAllFieldForm(Form form){
        List<FormField> list = findByForm(form);
        for(FormField formField : list){
            delete(formField);
        }
    }

    /**
     * Every entry is inserted as a new field, even if it has the same name and position as an
     * existing one. Callers that want a replace must clear the form first, for example with
     * deleteAllFieldForm. Returns false on the first malformed entry, or validation or option;
     * entries already saved stay saved.
     */
    public static boolean processUpdateResponse(JSONArray response, Form form) {
        try{

            for(int i = 0; i < response.length(); i++){
                JSONObject info = response.getJSONObject(i);
                FormField formField = new FormField();

                // Every field from this response is tied to the given form's Id, so form must
                // already be stored.
                formField.form = form.getId();
                formField.label = info.has("label") ? info.getString("label") : "";
                formField.name = info.has("name") ? info.getString("name") : "";
                formField.type = info.has("type") ? info.getString("type") : "";
                formField.help_label = info.has("help_label") ? info.getString("help_label") : "";
                formField.position = info.has("position") ? info.getInt("position") : 0;
                // Example: {"settings":{}} gives required false and placeholder "", while no
                // settings key leaves required true.
                if(info.has("settings")){
                    JSONObject settings = info.getJSONObject("settings");
                    formField.required = settings.has("required") ? settings.getBoolean("required") : false;
                    formField.placeholder = settings.has("placeholder") ? settings.getString("placeholder") : "";
                }
                // formField always has a null Id here, so save inserts and returns the new row
                // key, narrowed to int for findById.
                int id = (int) save(formField);
                // Reloaded because the inserted object still has no Id, and the validation and
                // option rows below take formField.getId() as their link.
                formField = findById(id);

                // Validations are handled before options. A failure in either returns at once,
                // leaving this field and any earlier ones stored.
                if(info.has("validations") && !FormFieldValidations.processUpdateResponse(info.getJSONArray("validations"), formField)){
                    return false;
                }

                if(info.has("options") && !FormFieldOption.processUpdateResponse(info.getJSONArray("options"), formField)){
                    return false;
                }
            }
            return true;
        }catch (JSONException e){
            // Raised for example by a non-object entry or a non-numeric position.
            return false;
        }
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getHelp_label() {
        return help_label;
    }

    public void setHelp_label(String help_label) {
        this.help_label = help_label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Boolean isRequired() {
        return required;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public Integer getForm() {
        return form;
    }

    public void setForm(Integer form) {
        this.form = form;
    }
}
