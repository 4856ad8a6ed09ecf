package unnamed;

import com.lenovo.serviceit.supportweb.ClickToCallFragment;

/**
 * Entry point of the fragment component for the click-to-call page.
 */
public interface ContactUsCallback {
    void injectClickToCallFragment(ClickToCallFragment fragment);
}
