/*
 * Writes the adapter straight into the view's adapter field; nothing else on the view changes
 * here.
 */
package unnamed;

import com.lenovo.serviceit.support.knowledge.FilterOptionAdapter;
import com.lenovo.serviceit.support.knowledge.FilterOptionsView;

public final class FilterOptionBinder {
    public static void setAdapter(FilterOptionsView view, FilterOptionAdapter arg) {
        view.adapter = arg;
    }
}
