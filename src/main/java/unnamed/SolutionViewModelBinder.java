/*
 * Static setters that inject a SolutionViewModel's dependencies by writing its fields directly: a
 * device info holder, a warranty repository and a solution helper. Each call only assigns, with no
 * null check.
 */
package unnamed;

import com.lenovo.serviceit.support.knowledge.solution.SolutionViewModel;

public final class SolutionViewModelBinder {
   public static void setPrimary(SolutionViewModel model, DeviceInfoHolder provider) {
      model.deviceInfoHolder = provider;
   }

   public static void setSecondary(SolutionViewModel model, WarrantyRepository repository) {
      model.warrantyRepository = repository;
   }

   public static void setTertiary(SolutionViewModel model, SolutionHelper provider) {
      model.solutionHelper = provider;
   }
}
