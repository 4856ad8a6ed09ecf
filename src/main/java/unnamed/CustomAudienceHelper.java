/*
 * Sets the expiration time on a CustomAudience builder and returns whatever that builder call
 * returns, so calls can be chained.
 */
package unnamed;

import android.adservices.customaudience.CustomAudience;

import java.time.Instant;

/**
 * Used to help set expireTime
 */
public final class CustomAudienceHelper {
    public static CustomAudience.Builder setExpirationTime(CustomAudience.Builder builderObj, Instant expirationTime) {
        return builderObj.setExpirationTime(expirationTime);
    }
}
