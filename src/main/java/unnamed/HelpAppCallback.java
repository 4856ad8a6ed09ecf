/*
 * Single-method callback through which a HelpApp instance is handed to a listener.
 */
package unnamed;

import com.lenovo.serviceit.HelpApp;

public interface HelpAppCallback {
    void onHelpApp(HelpApp app);
}
