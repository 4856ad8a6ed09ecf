/*
 * Formats any Collection as its runtime class name and size, then each element on its own line as
 * [index]:value, rendered by ObjectFormatter.format, and closes the text with ]. An empty
 * collection yields just the header line followed by ].
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.Collection;

public class CollectionFormatter implements ItemNameProvider<Collection> {

    @Override
    public Class<Collection> getType() {
        return Collection.class;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String format(Collection collection) {
        String formatted = String.format("%s size = %d [" + ItemNameProvider.LINE_SEPARATOR, collection.getClass().getName(), collection.size());
        if (!collection.isEmpty()) {
            int i = 0;
            for (Object obj : collection) {
                // Only the last element leaves out the trailing comma, so two elements give the
                // lines [0]:x, and [1]:y and then ].
                String item = String.format("[%d]:%s%s", i, ObjectFormatter.format(obj), i < collection.size() - 1 ? "," + LINE_SEPARATOR : LINE_SEPARATOR);
                formatted += item;
                i++;
            }
        }
        formatted += "]";
        return formatted;
    }
}
