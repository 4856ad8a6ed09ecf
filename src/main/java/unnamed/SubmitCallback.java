/*
 * Receives a SubmitFragment through onSubmit; each implementer decides what to do with it.
 */
package unnamed;

import com.lenovo.serviceit.support.warrantypromotion.SubmitFragment;

public interface SubmitCallback {

    void onSubmit(SubmitFragment submitFragment);


}
