/*
 * Builder contract: setActivity supplies the Activity, then build returns the
 * ActivityScopeComponent.
 */
package unnamed;

import android.app.Activity;

public interface ActivityScopeBuilder {
    ActivityScopeBuilder setActivity(Activity activity);
    ActivityScopeComponent build();

}
