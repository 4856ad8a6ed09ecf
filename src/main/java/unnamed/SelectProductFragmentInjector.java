package unnamed;

import com.lenovo.serviceit.support.selectproduct.SelectProductFragment;

/**
 * Entry point of the fragment component through which SelectProductFragment is injected.
 */
public interface SelectProductFragmentInjector {
    void injectSelectProductFragment(SelectProductFragment fragment);
}
