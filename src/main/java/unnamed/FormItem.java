/*
 * Base for form fields: a label, plus a subclass check of a value against requiredness.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 表单items
 */

public abstract class FormItem {
    public String label;

    @NonNull
    public String getLabel() {
        return label;
    }

    abstract public boolean check(@NonNull CharSequence value, boolean required);
}
