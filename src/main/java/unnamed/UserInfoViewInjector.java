package unnamed;

import com.lenovo.serviceit.account.login.UserInfoView;

/**
 * Entry point of the view component through which a UserInfoView is injected.
 */
public interface UserInfoViewInjector {
    void injectUserInfoView(UserInfoView view);
}
