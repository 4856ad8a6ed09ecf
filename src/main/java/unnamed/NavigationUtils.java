package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.lenovo.serviceit.support.provider.ProviderItem;

/**
 * Opens driving directions in a maps app or the browser.
 */
public final class NavigationUtils {

    private NavigationUtils() {
    }

    /** Directions from the given position (may be null: then from wherever the maps app is) to the provider. */
    public static void openDirections(Context context, LatLng from, ProviderItem provider) {
        if (provider == null || provider.Coordinates == null) {
            return;
        }
        StringBuilder url = new StringBuilder("https://maps.google.com/maps?");
        if (from != null) {
            url.append("saddr=").append(from.latitude).append(',').append(from.longitude).append('&');
        }
        url.append("daddr=").append(provider.Coordinates.Latitude).append(',').append(provider.Coordinates.Longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error(e);
        }
    }
}
