package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface UriConnectionOpener {
  /** Open a connection for the given URI. */
  @NonNull
  HttpURLConnection openConnection(@NonNull Uri uri) throws IOException;
}
