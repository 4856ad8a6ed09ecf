/*
 * Size limit that accepts a new size only up to a fixed positive maximum.
 */
package unnamed;

import java.io.File;

// 最大大小限制
public class MaxSizeLimit extends SizeLimitBase {

  public final long maxSize;

  public MaxSizeLimit(final long maxSize2) {
    if (maxSize2 <= 0) {
      throw new IllegalArgumentException("Max size must be positive number!");
    }
    maxSize = maxSize2;
  }

  @Override
  public boolean isWithinMaxSize(final File file, final long newSize, final int numLoggingSteps) {
    // Inclusive check; the file and step count are ignored.
    return newSize <= maxSize;
  }
}
