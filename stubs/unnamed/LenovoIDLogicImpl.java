// Stand-in for the account SDK's account page address (a sign-in service that is not served here): there is no page to show, so it gives null.
package unnamed;

import android.content.Context;

public final class LenovoIDLogicImpl {
    private LenovoIDLogicImpl() {
    }

    public static String fetchAccountInfoUrl(Context context, String accountName) {
        return null;
    }
}
