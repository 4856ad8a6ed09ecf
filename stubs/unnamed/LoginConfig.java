// Stand-in for the account SDK's login screen settings (a sign-in service that is not served here): e-mail and phone login, the terms to accept, no third-party logins.
package unnamed;

public class LoginConfig {
    public boolean emailEnabled = true;
    public boolean phoneEnabled = true;
    public boolean hideTitleBack;
    public boolean provicyRequired = true;
    public boolean facebookEnabled;
    public boolean googleEnabled;
    public boolean qqEnabled;
    public boolean sinaEnabled;
    public boolean wechatEnabled;
}
