package unnamed;

import android.credentials.ClearCredentialStateException;

/**
 * Creates {@link ClearCredentialStateException} instances.
 */
public final class ClearCredentialStateExceptionFactory {
  /** Delegates to the {@link ClearCredentialStateException} constructor taking a type and a message. */
  public static ClearCredentialStateException newClearCredentialStateException(String type, String message) {
    // Creates a new exception and returns it without throwing.
    return new ClearCredentialStateException(type, message);
  }
}
