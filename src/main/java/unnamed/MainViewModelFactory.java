/*
 * Builds a MainViewModel from a WarrantyRepository and a WarrantyUpdater by passing both to its
 * constructor.
 */
package unnamed;

import com.lenovo.serviceit.portal.MainViewModel;

public final class MainViewModelFactory implements GeneratedFactory {






  public static MainViewModel create(WarrantyRepository repo,
                                     WarrantyUpdater manualRepo) {
    return new MainViewModel(repo , manualRepo
    );
  }
}
