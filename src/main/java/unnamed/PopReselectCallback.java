/*
 * Callback interface that receives a PopReselectDialogFragment through onReselect.
 */
package unnamed;

import com.lenovo.serviceit.portal.pop.PopReselectDialogFragment;

public interface PopReselectCallback {
    void onReselect(PopReselectDialogFragment dialog);
}
