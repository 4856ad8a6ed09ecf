/*
 * Callback that receives a SchemeActivity so the listener can handle its scheme.
 */
package unnamed;

import com.lenovo.serviceit.start.SchemeActivity;

public interface SchemeActivityListener {

    void handleScheme(SchemeActivity activity);
}
