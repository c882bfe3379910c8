package net.renrarix.situate.utils.FormLibrary;

/**
 * A help line under a field's label: a label in smaller text.
 */
public class HelpText extends Formtext {

    @Override
    float textSize() {
        // 14 sp, below a label's 18 sp.
        return 14;
    }
}
