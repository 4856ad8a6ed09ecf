/*
 * Checked exception for network failures. It can carry a NetworkResponse and a network time in
 * milliseconds that callers may set.
 */
package unnamed;

public class NetworkException extends Exception {
   /**
    * Stays 0 until setNetworkTimeMs is called.
    */
   private long networkTimeMs;
   /**
    * Set only by the NetworkResponse constructor; every other constructor leaves it null.
    */
   public final NetworkResponse networkResponse;

   public NetworkException() {
      this.networkResponse = null;
   }

   public NetworkException(NetworkResponse networkResponse) {
      this.networkResponse = networkResponse;
   }

   public NetworkException(String message) {
      super(message);
      this.networkResponse = null;
   }

   public NetworkException(String message, Throwable cause) {
      super(message, cause);
      this.networkResponse = null;
   }

   public NetworkException(Throwable cause) {
      super(cause);
      this.networkResponse = null;
   }

   public long getNetworkTimeMs() {
      return this.networkTimeMs;
   }

   public void setNetworkTimeMs(long networkTimeMs) {
      this.networkTimeMs = networkTimeMs;
   }
}
