/*
 * Declares a single method that injects dependencies into a given SearchOverFragment.
 */
package unnamed;

import com.lenovo.serviceit.support.search.SearchOverFragment;

public interface SearchOverInjector {
    void inject(SearchOverFragment instance);
}
