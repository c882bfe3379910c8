package net.renrarix.situate.utils.FormLibrary;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A help line under a field's label.
 */
public class HelpText extends FormObject {

    private String title;

    public HelpText setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    View createView(Context context) {
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setTextSize(14);
        return textView;
    }
}
