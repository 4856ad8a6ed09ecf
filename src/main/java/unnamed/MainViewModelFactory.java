package unnamed;

import com.lenovo.serviceit.portal.MainViewModel;

public final class MainViewModelFactory implements EntryFactory2 {






  public static MainViewModel create(WarrantyRepository repo,
                                     WarrantyUpdater manualRepo) {
    return new MainViewModel(repo , manualRepo
    );
  }
}
