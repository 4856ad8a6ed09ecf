/*
 * Polls on NetworkStateMonitor's handler until the active link reports at least one address, then
 * runs a one-time step and calls NetworkStateMonitor.onLinkAddressesAvailable.
 */
package unnamed;

public class LinkAddressPoller implements Runnable
{
    @Override
    public void run()
    {
        try
        {
            // Retry every 100 ms until the link has addresses
            if (NetworkStateMonitor.getLinkProperties() == null || !NetworkStateMonitor.isNetworkAvailable() || NetworkStateMonitor.getLinkProperties().getLinkAddresses().isEmpty())
            {
                // The null check comes first, so getLinkAddresses is never called on missing link
                // properties.
                NetworkStateMonitor.getHandler().postDelayed(this, 100);
            }
            else
            {
                if (NetworkStateMonitor.getApplication() != null && !com.lormeto.cyfsecurity.b.d()) {
                    com.lormeto.cyfsecurity.b.c(false, NetworkStateMonitor.getApplication());
                }

                // Drops any other pending copy of this runnable so polling stops after success.
                NetworkStateMonitor.getHandler().removeCallbacks(this);
                NetworkStateMonitor.onLinkAddressesAvailable();
                return;

            }
        }
        catch (Exception e)
        {
            android.util.Log.w("LinkAddressPoller", "Link address poll failed, retrying", e);
            try
            {
                // Any exception also schedules another attempt in 100 ms; if even posting fails,
                // polling ends and only a log entry remains.
                NetworkStateMonitor.getHandler().postDelayed(this, 100);
            }
            catch (Exception retryFailure)
            {
                android.util.Log.e("LinkAddressPoller", "Could not schedule link address poll", retryFailure);
            }
        }
    }
}
