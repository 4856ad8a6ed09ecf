package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment view-model factory lookup under its short name.
 */
public final class oa0 {

    private oa0() {
    }

    public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return ViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }
}
