/*
 * Callback contract for code that receives a FilterView to set up.
 */
package unnamed;

import com.lenovo.serviceit.support.knowledge.FilterView;

public interface FilterViewBinder {
    void bind(FilterView filterView);
}
