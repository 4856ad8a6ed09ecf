/*
 * Maps a LottieDrawable and a layer to a Content2, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface RequestHandler {

  @Nullable
  Content2 resolve(LottieDrawable drawable, BaseLayer layer);
}
