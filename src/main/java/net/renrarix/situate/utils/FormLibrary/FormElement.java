/*
 * Describes one form input through chained setters, and after createView builds it, keeps that
 * view so getValue and setErrorMessage can read and mark it. A radio list becomes a RadioGroup
 * with one button per option and a hidden error line after them; other types become an EditText
 * with a matching keyboard. FormBuilder reads getTag, isRequired, getValue and getFormValidation
 * to check the form. Before createView has run, the value is empty and error messages go nowhere.
 */
package net.renrarix.situate.utils.FormLibrary;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.RoomDb.entity.FormFieldOption;

/**
 * An input of the form: a text, email, multi-line or phone box, or a list of radio options. Its
 * tag is the name its value is posted under.
 */
public class FormElement extends FormObject {

    public enum Type { TEXT, EMAIL, TEXTAREA, PHONE, RADIOLIST }

    private String tag;
    private String hint;
    private Type type = Type.TEXT;
    private boolean required;
    /**
     * The options must keep the order and number they had when createView ran, because a checked
     * button's child index is used as the index into this list.
     */
    private List<FormFieldOption> customOptions = new ArrayList<>();
    private FormValidation formValidation;

    private EditText editText;
    private RadioGroup radioGroup;
    private TextView errorView;

    public FormElement setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public FormElement setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public FormElement setType(Type type) {
        this.type = type;
        return this;
    }

    public Type getType() {
        return type;
    }

    public FormElement setRequired(Boolean required) {
        // A null Boolean counts as not required.
        this.required = required != null && required;
        return this;
    }

    public boolean isRequired() {
        return required;
    }

    public FormElement setCustomOptions(List<FormFieldOption> customOptions) {
        this.customOptions = customOptions;
        return this;
    }

    public List<FormFieldOption> getCustomOptions() {
        return customOptions;
    }

    public void setFormValidation(FormValidation formValidation) {
        this.formValidation = formValidation;
    }

    public FormValidation getFormValidation() {
        return formValidation;
    }

    /**
     * The text typed, or the value of the chosen option; "" when there is none.
     */
    public String getValue() {
        if (type == Type.RADIOLIST) {
            List<String> selected = getOptionsSelected();
            // A radio group allows only one choice, so only the first entry is used.
            return selected.isEmpty() ? "" : selected.get(0);
        }
        return editText == null ? "" : editText.getText().toString();
    }

    public List<String> getOptionsSelected() {
        List<String> selected = new ArrayList<>();
        // NO_ID means nothing is checked; for text types radioGroup stays null, so the list stays
        // empty.
        if (radioGroup != null && radioGroup.getCheckedRadioButtonId() != View.NO_ID) {
            View checked = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
            // The child index lines up with customOptions because the buttons were added in that
            // order and the error line was added after them.
            selected.add(customOptions.get(radioGroup.indexOfChild(checked)).getValue());
        }
        return selected;
    }

    /**
     * Shows the message on the field; null clears it.
     */
    public void setErrorMessage(String message) {
        // Text inputs use the EditText's own error mark; radio lists use the separate line, which
        // is hidden when cleared so it takes no space.
        if (editText != null) {
            editText.setError(message);
        } else if (errorView != null) {
            errorView.setText(message);
            errorView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    View createView(Context context) {
        if (type == Type.RADIOLIST) {
            RadioGroup group = new RadioGroup(context);
            for (FormFieldOption option : customOptions) {
                RadioButton button = new RadioButton(context);
                // Each button needs an id, since check and getCheckedRadioButtonId work by id.
                button.setId(View.generateViewId());
                button.setText(option.getLabel());
                group.addView(button);
                // Checking a button unchecks any earlier one, so if several options are flagged,
                // the last wins: with A and B both flagged, B ends up chosen.
                if (option.isChecked() != null && option.isChecked()) group.check(button.getId());
            }
            errorView = new TextView(context);
            errorView.setTextColor(0xFFC62828);
            errorView.setVisibility(View.GONE);
            group.addView(errorView);
            radioGroup = group;
            return group;
        }
        editText = new EditText(context);
        editText.setHint(hint);
        switch (type) {
            case EMAIL:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case TEXTAREA:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                editText.setMinLines(3);
                break;
            case PHONE:
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        return editText;
    }
}
