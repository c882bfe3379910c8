/*
 * Renders a stored form as input views, checks each answer against its stored rules on submit,
 * then saves the answer and tries to post it. onCreateView loads the form and its fields by the
 * content's form id, and buildForm turns each field into a label plus an input element, ending
 * with a submit button. On submit, the values from the builder's form map are wrapped in JSON with
 * the device id. That JSON is saved as a FormAnswer keyed by application, variant and form, and
 * posted when the network is up. Either outcome ends in a dialog whose OK leaves the screen.
 */
package net.renrarix.situate;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renrarix.situate.CustomForm.FormAnswerPostApi;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Form;
import net.renrarix.situate.RoomDb.entity.FormAnswer;
import net.renrarix.situate.RoomDb.entity.FormField;
import net.renrarix.situate.RoomDb.entity.FormFieldOption;
import net.renrarix.situate.RoomDb.entity.FormFieldValidations;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.ConnectivityMonitor;
import net.renrarix.situate.utils.FormLibrary.FormBuilder;
import net.renrarix.situate.utils.FormLibrary.FormButton;
import net.renrarix.situate.utils.FormLibrary.FormElement;
import net.renrarix.situate.utils.FormLibrary.FormObject;
import net.renrarix.situate.utils.FormLibrary.FormValidation;
import net.renrarix.situate.utils.FormLibrary.Formtext;
import net.renrarix.situate.utils.FormLibrary.HelpText;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment that displays a form in the app.
 */
public class ContentFormFragment extends ContentFragment {

    /**
     * These three are JSON keys, giving the shape {custom_form_post: {device_id: ..., post_data:
     * {tag: value, ...}}}.
     */
    public static final String POST_DATA = "post_data";
    public static final String CUSTOM_FORM_POST = "custom_form_post";
    public static final String DEVICE_ID = "device_id";
    /**
     * Field type strings, matched against FormField.getType() in buildForm.
     */
    private static final String TEXT = "text";
    private static final String EMAIL = "email";
    private static final String TEXTAREA = "text_area";
    private static final String TEL = "tel";
    private static final String RADIO = "radio";
    /**
     * Validation rule types, matched inside each field's validator.
     */
    private static final String MINLENGTH = "minlength";
    private static final String MAXLENGTH = "maxlength";
    private static final String PATTERN = "pattern";

    private List<FormField> formFieldList;
    private LinearLayout formLinearLayout;
    private FormBuilder formBuilder;
    private Form form;
    /**
     * Each fragment keeps its own variant, and saves it with its state.
     */
    private Variant mVariant;

    /**
     * The variant is set only here and in onCreate from the saved id, so onSaveInstanceState needs
     * it to be non-null.
     */
    public static Fragment newInstance(Content content, applications application, Variant variant) {
        ContentFormFragment fragment = new ContentFormFragment();
        fragment.mContent = content;
        fragment.mApplication = application;
        fragment.mVariant = variant;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate restores content and application first; the variant is then restored from
        // its own key.
        if (savedInstanceState != null) {
            mVariant = Variant.find(savedInstanceState.getLong("VARIANT_REMOTE_ID"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved before the base class adds the content and application ids to the same bundle.
        outState.putLong("VARIANT_REMOTE_ID", mVariant.remote_id);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Re-reads the content from the saved id, so mContent is set before the title and form
        // setup use it.
        loadContent(savedInstanceState);
        super.onViewStateRestored(savedInstanceState);
        View view = inflater.inflate(R.layout.content_form_fragment, container, false);

        TextView title = view.findViewById(R.id.fragment_content_form_title_text_view);
        TextViewFontAndColorUtils.applyFontAndColorToTitle(getActivity(), title, mApplication);

        formLinearLayout = view.findViewById(R.id.main_form);


        if (mContent.showTitle == null || mContent.showTitle) {
            title.setText(mContent.name);
        } else if (!mContent.showTitle) {
            title.setVisibility(View.GONE);
        }

        // getForm must run first, because buildForm iterates the field list and the submit button
        // reads the form's submit text.
        getForm();
        buildForm();

        return view;
    }

    private void getForm() {

        form = Form.find(mContent.form_id.intValue());

        formFieldList = FormField.findByForm(form);
    }

    private void buildForm() {
        formBuilder = new FormBuilder(getContext(), formLinearLayout);

        List<FormObject> formObjectList = new ArrayList<>();

        for (FormField formField : formFieldList) {

            // A field whose type matches none of the five constants adds nothing, not even a
            // label.
            switch (formField.getType()) {
                case TEXT: {
                    // Each field gets a text heading from its label, placed before its input.
                    formObjectList.add(new Formtext().setTitle(formField.getLabel()));

                    FormElement formElement = addFieldView(formField, FormElement.Type.TEXT);
                    formObjectList.add(formElement);
                    break;
                }
                case EMAIL: {
                    formObjectList.add(new Formtext().setTitle(formField.getLabel()));

                    FormElement formElement = addFieldView(formField, FormElement.Type.EMAIL);
                    formObjectList.add(formElement);
                    break;
                }

                case TEXTAREA:
                    formObjectList.add(new Formtext().setTitle(formField.getLabel()));

                    FormElement formElement = addFieldView(formField, FormElement.Type.TEXTAREA);
                    formObjectList.add(formElement);
                    break;
                case TEL:
                    formObjectList.add(new Formtext().setTitle(formField.getLabel()));

                    FormElement phoneElement = addFieldView(formField, FormElement.Type.PHONE);
                    formObjectList.add(phoneElement);
                    break;

                case RADIO:
                    formObjectList.add(new Formtext().setTitle(formField.getLabel()));

                    List<FormFieldOption> formFieldOptions = FormFieldOption.findByField(formField);

                    // For radio fields the help label becomes a separate HelpText line instead of
                    // a hint, and only when it is non-empty.
                    if (!formField.getHelp_label().isEmpty()) {
                        formObjectList.add(new HelpText().setTitle(formField.getHelp_label()));
                    }

                    // Radio lists get no validator from addFieldView, so only the required flag
                    // applies to them.
                    formObjectList.add(new FormElement()
                            .setTag(formField.getName())
                            .setType(FormElement.Type.RADIOLIST)
                            .setRequired(formField.isRequired())
                            .setCustomOptions(formFieldOptions));

                    break;
            }
        }

        // The submit button always comes after every field.
        formObjectList.add(addFormButton());

        // The builder lays out the objects in list order inside formLinearLayout.
        formBuilder.build(formObjectList);

    }

    private FormElement addFieldView(FormField formField, FormElement.Type type) {

        // Rules are read once when the form is built and captured by the validator, so rule
        // changes after the build are not seen.
        final List<FormFieldValidations> formFieldValidationsList = FormFieldValidations.findByField(formField);

        final FormElement formElement = new FormElement()
                .setTag(formField.getName())
                .setHint(formField.getHelp_label())
                .setType(type)
                .setRequired(formField.isRequired());

        // The validator runs the rules in stored order and stops at the first failure, putting
        // that rule's message on the element.
        formElement.setFormValidation(new FormValidation() {
            @Override
            public boolean validate() {
                if (formFieldValidationsList != null) {

                    for (FormFieldValidations validation : formFieldValidationsList) {
                        switch (validation.getType()) {
                            case MINLENGTH:
                                // The rule value must parse as an int or parseInt throws. For
                                // example, minlength 3 with the value "ab" fails, since 2 < 3.
                                if (formElement.getValue().length() < Integer.parseInt(validation.getValue())) {
                                    formElement.setErrorMessage(validation.getMessage());
                                    return false;
                                }
                                break;
                            case MAXLENGTH:
                                // For example, maxlength 5 with "abcdef" fails, since 6 > 5, while
                                // exactly 5 characters pass.
                                if (formElement.getValue().length() > Integer.parseInt(validation.getValue())) {
                                    formElement.setErrorMessage(validation.getMessage());
                                    return false;
                                }
                                break;
                            case PATTERN:
                                // matches() requires the whole value to match, so [0-9]+ rejects
                                // "12a" even though it contains digits. The pattern is compiled
                                // again on every validation.
                                Pattern pattern = Pattern.compile(validation.getValue());
                                Matcher matcher = pattern.matcher(formElement.getValue());

                                if (!matcher.matches()) {
                                    formElement.setErrorMessage(validation.getMessage());
                                    return false;
                                }
                                break;
                        }
                    }
                }

                // Reached when no rule fails, including for an empty list or rule types other than
                // the three known ones.
                return true;
            }
        });
        return formElement;
    }

    private FormButton addFormButton() {

        ColourManager colourManager = new ColourManager(mApplication);
        return new FormButton()
                .setTitle(form.getSubmit_text())
                .setBackgroundColor(colourManager.getPrimaryDarkColour())
                .setTextColor(mApplication.font_colour_theme.equals("light") ? Color.WHITE : Color.BLACK)
                .setRunnable(new Runnable() {
                    @Override
                    public void run() {

                        // Nothing is saved or sent unless the builder reports the form valid.
                        if (formBuilder.validate()) {
                            saveAndSendFormAnswer();
                        }

                    }
                });
    }

    private void saveAndSendFormAnswer() {

        // The answer is stored before any send attempt, so it exists even if posting fails.
        FormAnswer formAnswer = saveFormAnswer();

        sendFormAnswer(formAnswer);
    }

    private void sendFormAnswer(FormAnswer formAnswer) {
        // With no network the post is skipped and the user is told the form will be sent later.
        if (ConnectivityMonitor.isNetworkConnected(getContext())) {

            FormAnswerPostApi formAnswerPostApi = new FormAnswerPostApi(getContext(), formAnswer);
            try {
                // On an IOException the stored answer waits for the next start, as when offline.
                formAnswerPostApi.postJSON();
                formSendSuccessfulAlertDialog();
            } catch (IOException e) {
                showSendLaterAlertDialog();
            }
        } else {
            showSendLaterAlertDialog();
        }
    }

    private FormAnswer saveFormAnswer() {

        // Application and form ids are narrowed to int, while the variant id, user token and the
        // form's submission id go in as they are.
        return FormAnswer.createFormAnswer(mApplication.remote_id.intValue(), mVariant.remote_id, mContent.form_id.intValue(), getFormJson(), mApplication.getUser_token(), form.getSubmission_id());
    }

    private String getFormJson() {

        JSONObject jsonObject = new JSONObject();
        JSONObject customJsonObject = new JSONObject();
        JSONObject postDataJsonObject = new JSONObject();

        try {
            // The device id comes from Installation.id and sits beside post_data, not inside it.
            customJsonObject.put(DEVICE_ID, Installation.id(getContext()));

            // There is one entry per form element, keyed by the tag set from the field's name.
            for (Map.Entry<String, FormElement> entry : formBuilder.formMap.entrySet()) {

                FormElement formElement = entry.getValue();

                if (formElement.getType() == FormElement.Type.RADIOLIST) {

                    // A radio list with nothing selected and nothing checked posts an empty
                    // string.
                    String optionValue = "";

                    // A selected option wins. Otherwise the loop keeps the value of the last
                    // checked custom option, so options A unchecked and B checked give "B".
                    if (formElement.getOptionsSelected().size() > 0) {
                        optionValue = formElement.getOptionsSelected().get(0);
                    } else {

                        for (int i = 0; i < formElement.getCustomOptions().size(); i++) {

                            if (formElement.getCustomOptions().get(i).isChecked()) {
                                optionValue = formElement.getCustomOptions().get(i).getValue();
                            }
                        }
                    }
                    postDataJsonObject.put(entry.getKey(), optionValue);
                } else {
                    postDataJsonObject.put(entry.getKey(), formElement.getValue());
                }

            }

            // The outer object is filled last, so a JSONException at any earlier step leaves it
            // empty and "{}" is returned.
            customJsonObject.put(POST_DATA, postDataJsonObject);

            jsonObject.put(CUSTOM_FORM_POST, customJsonObject);

        } catch (JSONException exception) {
        }

        return jsonObject.toString();
    }

    private void showSendLaterAlertDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.send_form_alert_dialog_title));
        builder.setMessage(getActivity().getResources().getString(R.string.send_form_alert_dialog_message));

        // OK goes back, closing the form screen.
        builder.setNeutralButton(getActivity().getResources().getString(R.string.ok),
                (dialog, which) -> getActivity().onBackPressed());

        // Empty labels keep AlertDialog from showing these buttons, so OK is the only one.
        builder.setPositiveButton("", null);
        builder.setNegativeButton("", null);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void formSendSuccessfulAlertDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getActivity().getResources().getString(R.string.send_successful_form_alert_dialog_message));
        // As in the send-later dialog, empty labels leave OK as the only button.
        builder.setPositiveButton("", null);
        builder.setNegativeButton("", null);

        builder.setNeutralButton(getActivity().getResources().getString(R.string.ok),
                (dialog, which) -> getActivity().onBackPressed());

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
