/*
 * Makes a label row: a TextView showing the title at a size that a subclass can change.
 */
package net.renrarix.situate.utils.FormLibrary;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A field's label.
 */
public class Formtext extends FormObject {

    private String title;

    public Formtext setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The size is in scaled pixels, the unit setTextSize(float) uses; HelpText returns 14.
     */
    float textSize() {
        return 18;
    }

    @Override
    View createView(Context context) {
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setTextSize(textSize());
        return textView;
    }
}
