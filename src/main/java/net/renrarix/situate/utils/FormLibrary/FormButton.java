/*
 * Builds the form's submit button from chained setters for title, colours and click action. The
 * values are read once when createView builds the Button, so setters only take effect if called
 * before it.
 */
package net.renrarix.situate.utils.FormLibrary;

import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * The form's submit button.
 */
public class FormButton extends FormObject {

    private String title;
    /**
     * Unset colours stay 0, which Android reads as fully transparent.
     */
    private int backgroundColor;
    private int textColor;
    private Runnable runnable;

    public FormButton setTitle(String title) {
        this.title = title;
        return this;
    }

    public FormButton setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public FormButton setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public FormButton setRunnable(Runnable runnable) {
        this.runnable = runnable;
        return this;
    }

    @Override
    View createView(Context context) {
        Button button = new Button(context);
        button.setText(title);
        button.setBackgroundColor(backgroundColor);
        button.setTextColor(textColor);
        // The lambda reads the runnable field at click time, so the action set last before a click
        // is the one that runs.
        button.setOnClickListener(v -> runnable.run());
        return button;
    }
}
