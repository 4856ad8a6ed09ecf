package unnamed;

import com.lenovo.serviceit.support.selectproduct.ModifyNickNameDialogFragment;

/**
 * Entry point of the fragment component for the product nickname dialog.
 */
public interface CommonInfoDialogFragmentInjector {
    void injectModifyNickName(ModifyNickNameDialogFragment fragment);
}
