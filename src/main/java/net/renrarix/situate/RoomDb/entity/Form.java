/*
 * Stores forms on top of SituateModel, identified by remote id together with variant. findOrCreate
 * inserts a stub when none exists and reloads it, so the returned object carries its stored Id.
 * processUpdateResponse first drops the form's existing fields, then saves name, submit text and
 * submission id. It then hands the "fields" array to FormField.processUpdateResponse and returns
 * that result. Loading a form this way before updating it matters, because getFormGeneralData's
 * save only updates when the Id is set.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.content.Context;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.api.JSONObjectParser;

import org.json.JSONException;

@Entity(tableName = "Form")
public class Form extends SituateModel {

    public Form() {
    }

    public static void save(Form form) {
        if (form.getId() == null) {
            MyAndroidApplication.get().getDB().formDao().insert(form);
        } else {
            MyAndroidApplication.get().getDB().formDao().update(form);
        }
    }

    public static void delete(Form form) {
        MyAndroidApplication.get().getDB().formDao().delete(form);
    }

    public static List<Form> findAll() {
        return MyAndroidApplication.get().getDB().formDao().findAll();
    }

    /**
     * The long is narrowed to int. A value above Integer.MAX_VALUE wraps, so 4294967301 becomes 5.
     */
    public static List<Form> findAllByVariant(long variantRemoteId) {
        return MyAndroidApplication.get().getDB().formDao().findAllByVariant((int) variantRemoteId);
    }

    /**
     * Matches on remote id only, ignoring variant. Use the two-argument find when the same remote
     * id can exist in several variants.
     */
    public static Form find(int remote_id) {
        return MyAndroidApplication.get().getDB().formDao().findByRemoteId(remote_id);
    }

    public static Form find(int remote_id, int variantId) {
        return MyAndroidApplication.get().getDB().formDao().findByRemoteIdAndVariant(remote_id, variantId);
    }

    // class methods
    public static Form findOrCreate(long id, long variantRemoteId) {
        // remote id

        Form f = Form.find((int) id, (int) variantRemoteId);

        if (f == null) {
            f = new Form();
            f.remote_id = id;
            f.variant_id = (int) variantRemoteId;
            Form.save(f);
            // An insert leaves the Id unset; the stored row carries it for the fields.
            f = Form.find((int) id, (int) variantRemoteId);
        }

        return f;
    }

    @ColumnInfo(name = "variant_id")
    private Integer variant_id;
    @ColumnInfo(name = "submission_id")
    private String submission_id;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "submit_text")
    private String submit_text;

    @Override
    public void destroy(Context context) {
    }

    /**
     * Old fields are deleted before any parsing. A response that is not valid JSON therefore
     * leaves the form with no fields and returns false.
     */
    @Override
    public boolean processUpdateResponse(String jsonObject, Boolean isUpdate, Context context) {

        FormField.deleteAllFieldForm(this);

        try {
            JSONObjectParser jsonParser = new JSONObjectParser(jsonObject);

            // The general data is saved before the fields are read, so it stays stored even when
            // the fields array later fails.
            this.getFormGeneralData(jsonParser);

            // for every field in array; a malformed one fails the form
            return FormField.processUpdateResponse(jsonParser.getJSONArray("fields"), this);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Any exception, including one from save, is swallowed, and processing of the fields still
     * continues. A missing "submit_text" becomes "Submit". submission_id is read from the
     * response's "remote_id" key.
     */
    private void getFormGeneralData(JSONObjectParser jsonParser) {
        try {
            this.name = jsonParser.getString("name", "");
            this.submit_text = jsonParser.getString("submit_text", "Submit");
            this.submission_id = jsonParser.getString("remote_id", "");
            Form.save(this);
        } catch (Exception e) {
        }
    }

    public Integer getVariant_id() {
        return variant_id;
    }

    public void setVariant_id(Integer variant_id) {
        this.variant_id = variant_id;
    }

    public String getSubmission_id() {
        return submission_id;
    }

    public void setSubmission_id(String submission_id) {
        this.submission_id = submission_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubmit_text() {
        return submit_text;
    }

    public void setSubmit_text(String submit_text) {
        this.submit_text = submit_text;
    }
}
