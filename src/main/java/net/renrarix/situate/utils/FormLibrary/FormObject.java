package net.renrarix.situate.utils.FormLibrary;

import android.content.Context;
import android.view.View;

/**
 * One row of a form: a label, a help line, an input or the submit button.
 */
public abstract class FormObject {

    /**
     * Builds this row's view. FormBuilder.build adds it to its container.
     */
    abstract View createView(Context context);
}
