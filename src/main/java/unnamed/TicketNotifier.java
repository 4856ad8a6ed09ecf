package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.lenovo.serviceit.R;

/**
 * Tells the user that a repair ticket has no service orders to show.
 */
public class TicketNotifier {
    public static void notifyNoTickets(Context context) {
        if (context != null) {
            Toast.makeText(context, R.string.rsc_no_service_orders, Toast.LENGTH_SHORT).show();
        }
    }
}
