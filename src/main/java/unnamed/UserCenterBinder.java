/*
 * Assigns the given UserSession to the view model's inboxRepository field.
 */
package unnamed;

import com.lenovo.serviceit.portal.me.UserCenterViewModel;

public final class UserCenterBinder {

  public static void attach(UserCenterViewModel viewModel, UserSession inboxRepository) {
    viewModel.inboxRepository = inboxRepository;
  }
}
