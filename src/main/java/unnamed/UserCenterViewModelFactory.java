/*
 * Static factory that builds a new UserCenterViewModel from the given PortalDataSource on every
 * call.
 */
package unnamed;

import com.lenovo.serviceit.portal.me.UserCenterViewModel;

public final class UserCenterViewModelFactory implements GeneratedFactory {
  public static UserCenterViewModel newInstance(PortalDataSource dataSource) {
    return new UserCenterViewModel(dataSource);
  }
}
