package unnamed;

import android.credentials.CredentialOption;
import android.os.Bundle;

/**
 * Creates {@link CredentialOption.Builder} instances.
 */
public final class CredentialOptionFactory {
  /** Delegates to {@link CredentialOption.Builder#Builder(String, Bundle, Bundle)}. */
  public static CredentialOption.Builder newCredentialOption(String type, Bundle credentialRequestData,
      Bundle candidateQueryData) {
    // No checks are made here. Any argument validation happens in the platform builder.
    return new CredentialOption.Builder(type, credentialRequestData, candidateQueryData);
  }
}
