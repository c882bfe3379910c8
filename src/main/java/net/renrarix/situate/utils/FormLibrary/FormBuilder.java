package net.renrarix.situate.utils.FormLibrary;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.renrarix.situate.R;

/**
 * Lays a form's rows out in a container and checks its inputs.
 */
public class FormBuilder {

    private final Context mContext;
    private final LinearLayout mContainer;

    /**
     * The inputs by tag, in the order they were built.
     */
    public Map<String, FormElement> formMap = new LinkedHashMap<>();

    public FormBuilder(Context context, LinearLayout container) {
        mContext = context;
        mContainer = container;
    }

    public void build(List<FormObject> formObjects) {
        for (FormObject formObject : formObjects) {
            // Every row is added to the container in list order, but only inputs are kept in
            // formMap for validate.
            mContainer.addView(formObject.createView(mContext));
            if (formObject instanceof FormElement) {
                FormElement element = (FormElement) formObject;
                // A repeated tag replaces the earlier input in the map while both views stay
                // shown. The key keeps its first position in the order.
                formMap.put(element.getTag(), element);
            }
        }
    }

    /**
     * Checks every input: a required one must have a value, and one with a value must pass its own
     * rules; an optional one left empty passes. Each failing input shows its message.
     */
    public boolean validate() {
        boolean valid = true;
        // Does not stop at the first failure, so every failing input shows its message at once.
        for (FormElement element : formMap.values()) {
            // Clears the last run's message first, so a field fixed since then stops showing one.
            element.setErrorMessage(null);
            if (element.isRequired() && element.getValue().trim().isEmpty()) {
                element.setErrorMessage(mContext.getString(R.string.form_field_required));
                valid = false;
            } else if (!element.getValue().trim().isEmpty() && element.getFormValidation() != null
                    && !element.getFormValidation().validate()) {
                // No message is set here because the validation sets its own on failure.
                valid = false;
            }
        }
        return valid;
    }
}
