/*
 * Hands out one shared instance with its stack trace set to NO_TRACE, or a fresh instance per call
 * when the inherited isStackTrace flag is set.
 */
package unnamed;

@SuppressWarnings("serial")
public final class NotFoundException extends NotFoundSignal {

  private static final NotFoundException INSTANCE = new NotFoundException();
  static {
    INSTANCE.setStackTrace(NO_TRACE);
  }

  private NotFoundException() {
    // do nothing
  }

  public static NotFoundException getNotFoundInstance() {
    return isStackTrace ? new NotFoundException() : INSTANCE;
  }

}
