/*
 * Static file helpers that hand byte reads and writes to FileBytes and text reads to
 * BaseFileUtils; IOExceptions from the byte operations reach the caller.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class FileUtils2 extends BaseFileUtils {

  /**
   * 读取文件转byte[]
   */
  public static byte [] readBytes (File file) throws IOException {
    return FileBytes.readBytes(file);
  }


  /**
   * 保存文件
   */
  public static void writeBytes (File file , byte [] bytes) throws IOException {
    FileBytes.writeBytes(file , bytes);
  }

  /**
   * 读取文件内容
   */
  public static String readText (File file) {
    return BaseFileUtils.readText(file);

  }


}
