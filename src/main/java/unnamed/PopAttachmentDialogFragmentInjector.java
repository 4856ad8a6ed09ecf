package unnamed;

import com.lenovo.serviceit.portal.pop.PopAttachmentDialogFragment;

/**
 * Entry point of the fragment component through which PopAttachmentDialogFragment is injected.
 */
public interface PopAttachmentDialogFragmentInjector {
    void injectPopAttachmentDialogFragment(PopAttachmentDialogFragment fragment);
}
