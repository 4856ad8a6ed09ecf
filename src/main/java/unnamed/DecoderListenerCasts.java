/*
 * Casts any object to ImageDecoder.OnHeaderDecodedListener. Any other object makes the cast throw
 * ClassCastException.
 */
package unnamed;

import android.graphics.ImageDecoder.OnHeaderDecodedListener;

public final class DecoderListenerCasts {
    public static OnHeaderDecodedListener asHeaderDecodedListener(Object listener) {
        return (OnHeaderDecodedListener) listener;
    }
}
