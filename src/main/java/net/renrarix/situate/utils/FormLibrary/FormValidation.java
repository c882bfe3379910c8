package net.renrarix.situate.utils.FormLibrary;

/**
 * A field's own rules, checked after its required check; on failure it sets the field's message.
 */
public interface FormValidation {
    /**
     * Returns false on failure. It is called only when the field's value is not blank.
     */
    boolean validate();
}
