package unnamed;

import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.portal.pop.PopCountryNotMatchDialog;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of PopCountryNotMatchDialog: the same component handling as PopNoInvoiceDialogFragmentBase, injecting through
 * CountryMismatchListener.
 */
public abstract class PopCountryNotMatchDialogBase<T extends ViewDataBinding> extends PopNoInvoiceDialogFragmentBase<T> {

    @Override
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((CountryMismatchListener) generatedComponent()).onCountryNotMatch((PopCountryNotMatchDialog) UnsafeCasts.unsafeCast(this));
        }
    }
}
