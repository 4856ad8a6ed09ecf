package unnamed;

import android.net.Uri;

import java.util.Set;

/**
 * Receives the images chosen through FragmentImagePickerHelper, tagged "gallery" or "camera"; null when
 * nothing was chosen.
 */
public interface ImagePickerListener {
    void onImagesPicked(String tag, Set<Uri> uris);
}
