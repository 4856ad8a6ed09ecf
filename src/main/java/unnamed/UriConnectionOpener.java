/*
 * Narrows AppAuth's ConnectionBuilder with non-null contracts: implementations take a non-null URI
 * and must return a non-null HttpURLConnection or throw IOException.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;

import net.openid.appauth.connectivity.ConnectionBuilder;

public interface UriConnectionOpener extends ConnectionBuilder {
  /** Open a connection for the given URI. */
  @Override
  @NonNull
  HttpURLConnection openConnection(@NonNull Uri uri) throws IOException;
}
