/*
 * Reports a success flag together with a File in a single call.
 */
package unnamed;

import java.io.File;

public interface FileResultCallback {
   void result(boolean success, File file);
}
