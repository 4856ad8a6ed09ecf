package unnamed;

import android.os.Build;

/**
 * The body of the model names request: this device's market name.
 */
public class GetModelNamesRequest {
    public String marketName = Build.MODEL;
}
