/*
 * Builds a DefaultGestureHandler for the context and registers the listener as its gesture
 * listener before returning it.
 */
package unnamed;

import android.content.Context;

public final class GestureDetectorFactory {
   public static GestureHandler createGestureDetector(Context context, PathSink listener) {
      GestureHandler handler = new DefaultGestureHandler(context);
      handler.setOnGestureListener(listener);
      return handler;
   }
}
