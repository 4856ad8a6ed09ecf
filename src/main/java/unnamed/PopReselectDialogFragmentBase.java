package unnamed;

import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.portal.pop.PopReselectDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of PopReselectDialogFragment: the same component handling as PopNoInvoiceDialogFragmentBase, injecting through
 * PopReselectCallback.
 */
public abstract class PopReselectDialogFragmentBase<T extends ViewDataBinding> extends PopNoInvoiceDialogFragmentBase<T> {

    @Override
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((PopReselectCallback) generatedComponent()).onReselect((PopReselectDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
