/*
 * Keeps submitted form answers locally, each holding the answer as a JSON string along with
 * application, variant, form remote id, submission id and user token. createFormAnswer builds a
 * row, inserts it, and reads it back by the returned row id, so the caller gets the stored copy
 * with its Id. The read methods catch every exception and return null instead, so a null result
 * can mean either a failed query or no row found.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;

@Entity(tableName = "FormAnswer")
public class FormAnswer {

    /**
     * The insert branch returns the new row id. The update branch returns whatever the DAO update
     * returns, which for Room is a count of changed rows, not a row id. The starting value of -1
     * is replaced on both paths.
     */
    public static long save(FormAnswer form) {
        long rowId = -1;
        if (form.getId() == null) {
            rowId = MyAndroidApplication.get().getDB().formAnswerDao().insert(form);
        } else {
            rowId = MyAndroidApplication.get().getDB().formAnswerDao().update(form);
        }
        return rowId;
    }

    public static void delete(FormAnswer form) {
        MyAndroidApplication.get().getDB().formAnswerDao().delete(form);
    }

    /**
     * Returns null only when the query throws. Callers must check for null before iterating.
     */
    public static List<FormAnswer> getAll() {
        List<FormAnswer> list = null;
        try {
            list = MyAndroidApplication.get().getDB().formAnswerDao().findAll();
        } catch (Exception e) {
        }
        return list;
    }

    public static FormAnswer getById(long id) {
        FormAnswer mFormAnwser = null;
        try {
            mFormAnwser = MyAndroidApplication.get().getDB().formAnswerDao().findById(id);
        } catch (Exception e) {
        }
        return mFormAnwser;
    }

    /**
     * All three ids are narrowed to int, so a value above Integer.MAX_VALUE wraps; for example,
     * 4294967297 becomes 1.
     */
    public static FormAnswer createFormAnswer(long applicationId, long variantId, long formRemoteId, String jsonData, String userToken, String submission_id) {
        FormAnswer fa = new FormAnswer();
        fa.applicationId = (int) applicationId;
        fa.variantId = (int) variantId;
        fa.formRemoteId = (int) formRemoteId;
        fa.jsonFormAnswer = jsonData;
        fa.userToken = userToken;
        fa.submission_id = submission_id;
        long rowId = FormAnswer.save(fa);
        return FormAnswer.getById(rowId);
    }


    @PrimaryKey(autoGenerate = true)
    private Integer Id;

    @ColumnInfo(name = "applicationId")
    private Integer applicationId;
    @ColumnInfo(name = "variantId")
    private Integer variantId;
    @ColumnInfo(name = "formRemoteId")
    private Integer formRemoteId;
    @ColumnInfo(name = "submission_id")
    private String submission_id;
    @ColumnInfo(name = "jsonFormAnswer")
    private String jsonFormAnswer;
    @ColumnInfo(name = "userToken")
    private String userToken;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public Integer getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Integer applicationId) {
        this.applicationId = applicationId;
    }

    public Integer getVariantId() {
        return variantId;
    }

    public void setVariantId(Integer variantId) {
        this.variantId = variantId;
    }

    public String getSubmission_id() {
        return submission_id;
    }

    public void setSubmission_id(String submission_id) {
        this.submission_id = submission_id;
    }

    public Integer getFormRemoteId() {
        return formRemoteId;
    }

    public void setFormRemoteId(Integer formRemoteId) {
        this.formRemoteId = formRemoteId;
    }

    public String getJsonFormAnswer() {
        return jsonFormAnswer;
    }

    public void setJsonFormAnswer(String jsonFormAnswer) {
        this.jsonFormAnswer = jsonFormAnswer;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
