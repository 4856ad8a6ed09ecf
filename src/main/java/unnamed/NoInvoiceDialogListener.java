/*
 * Single-method callback that receives a PopNoInvoiceDialogFragment.
 */
package unnamed;

import com.lenovo.serviceit.portal.pop.PopNoInvoiceDialogFragment;

public interface  NoInvoiceDialogListener {
    void onDialogShown(PopNoInvoiceDialogFragment dialog);
}
