/*
 * Turns a single asynchronous result into a blocking call: onSuccess, onError or onComplete
 * releases a latch of count one, and blockingGet waits on it, then rethrows any stored error as a
 * runtime exception or returns the value. cancel disposes the upstream, and onSubscribe disposes
 * at once if cancel came first.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingSubscriber<T> extends CountDownLatch implements SingleObserver<T>, ResponseObserver, ObserverCallback<T> {
   public T value;
   public Throwable error;
   public Disposable upstream;
   public volatile boolean cancelled;

   public BlockingSubscriber() {
      super(1);
   }

   public T blockingGet() {
      if (this.getCount() != 0L) {
         try {
            BlockingGuard.verifyNonBlocking();
            this.await();
         } catch (InterruptedException e) {
            this.cancel();
            throw ErrorUtils.asRuntime(e);
         }
      }

      Throwable e = this.error;
      if (e != null) {
         throw ErrorUtils.asRuntime(e);
      } else {
         // After onComplete without onSuccess this returns null.
         return this.value;
      }
   }

   public void cancel() {
      this.cancelled = true;
      Disposable d = this.upstream;
      if (d != null) {
         d.dispose();
      }

   }

   @Override
   public void onComplete() {
      this.countDown();
   }

   @Override
   public void onError(Throwable e) {
      this.error = e;
      this.countDown();
   }

   @Override
   public void onSubscribe(Disposable d) {
      this.upstream = d;
      if (this.cancelled) {
         d.dispose();
      }

   }

   @Override
   public void onSuccess(T t) {
      this.value = t;
      this.countDown();
   }
}
