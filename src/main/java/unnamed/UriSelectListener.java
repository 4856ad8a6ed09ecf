/*
 * Callback that receives a category string and the list of URIs selected for it.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public interface UriSelectListener {
    void onUrisSelected(String category, List<Uri> uris);
}
