package unnamed;

import com.lenovo.serviceit.support.selectproduct.CurProductView;

/**
 * Entry point of the view component through which CurProductView is injected.
 */
public interface CurProductViewInjector {
    void injectCurProductView(CurProductView view);
}
