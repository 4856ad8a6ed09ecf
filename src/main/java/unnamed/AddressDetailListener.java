/*
 * Callback interface taking the AddressDetailFragment on an address detail click.
 */
package unnamed;

import com.lenovo.serviceit.account.myaddresses.AddressDetailFragment;

public interface AddressDetailListener {
   void onAddressDetailClick(AddressDetailFragment fragment);
}
