/*
 * View side of RegEmailPresenter: receives loaded registration settings and status text.
 */
package unnamed;

public interface RegEmailView extends MvpView {
    void showRegEmailConfig(RegEmailConfig config);

    void onStatusText(String status);
}
