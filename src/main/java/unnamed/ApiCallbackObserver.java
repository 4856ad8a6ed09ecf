/*
 * Adapts observer events to a ResponseCallback. onNext stores the value and reports it as a
 * success, handleError reports a failure code and message, and onComplete does nothing, so only
 * the item and error paths reach the callback.
 */
package unnamed;

public class ApiCallbackObserver<T> extends BaseObserver<T> {
   public ResponseCallback<T> callback;
   public T value;

   /**
    * A null callback is rejected at once, so later calls to the callback need no null checks.
    */
   public ApiCallbackObserver(ResponseCallback<T> callback) {
      if (callback == null) {
         throw new NullPointerException("this callback is null!");
      } else {
         this.callback = callback;
      }
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void handleError(QueueFuseException exception) {
      // A null exception still reports a failure, with code -1 and a fixed message.
      if (exception == null) {
         this.callback.onFail(-1, "This ApiException is Null.");
      } else {
         exception.printStackTrace();
         this.callback.onFail(exception.getCode(), exception.getMessage());
      }
   }

   @Override
   public void onNext(T value) {
      this.value = value;
      this.callback.onSuccess(value);
   }
}
