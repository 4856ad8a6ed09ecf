/*
 * View contract for the presenter that delivers the service entry list.
 */
package unnamed;

import java.util.List;

public interface ServiceView extends MvpView {
    void showServices(List<ServiceItem> items);
}
