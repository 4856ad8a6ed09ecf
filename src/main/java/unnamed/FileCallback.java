/*
 * Callback receiving a saved file, its content and an error code.
 */
package unnamed;

import java.io.File;

public interface FileCallback {
    void onFileSaved(File file,String content,int err);
}
