/*
 * Injection contract through which a LocalLanguageFragment receives its dependencies.
 */
package unnamed;

import com.lenovo.serviceit.i18n.ui.LocalLanguageFragment;

public interface FragmentInjector {

    void injectLocalLanguageFragment(LocalLanguageFragment LocalLanguageFragment);

}
