/*
 * Delivers a result to an android.os.OutcomeReceiver by calling its onResult.
 */
package unnamed;

import android.os.OutcomeReceiver;

public final class OutcomeReceiverHelper {
    public static void reportResult(OutcomeReceiver receiver, Object result) {
        receiver.onResult(result);
    }
}
