/*
 * Collects every item of an ObservableSource into one container and hands that container to a
 * SingleObserver when the source completes. subscribeActual builds the container from
 * initialSupplier, then subscribes a CollectSubscriber, which feeds each item to the collector
 * together with the container. createFlow gives the same collection as an observable, built from
 * the same three parts and passed through RxPlugins.onAssembly.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CollectSingle<T, U> extends ObservableBase<U> implements AsyncSource<U> {
   public final ThrowingBiConsumer<? super U, ? super T> collector;
   public final Callable<? extends U> initialSupplier;
   public final ObservableSource<T> source;

   public CollectSingle(ObservableSource<T> source, Callable<? extends U> initialSupplier, ThrowingBiConsumer<? super U, ? super T> collector) {
      this.source = source;
      this.initialSupplier = initialSupplier;
      this.collector = collector;
   }

   @Override
   public BaseObservable<U> createFlow() {
      return RxPlugins.onAssembly(new CollectObservable<>(this.source, this.initialSupplier, this.collector));
   }

   @Override
   public void subscribeActual(SingleObserver<? super U> observer) {
      // The supplier runs once per subscription, so each subscriber gets its own container.
      Object initialValue;
      try {
         // If the supplier throws or returns null, the observer gets the error and the source is
         // never subscribed.
         initialValue = ObjectHelper.requireNonNull(this.initialSupplier.call(), "The initialSupplier returned a null value");
      } catch (Throwable e) {
         SingleErrors.error(e, observer);
         return;
      }

      this.source.subscribe(new CollectSingle.CollectSubscriber(observer, initialValue, this.collector));
   }

   /**
    * Calls to dispose and isDisposed go to upstream, so they work only after onSubscribe has
    * stored it.
    */
   public static final class CollectSubscriber<T, U> implements Observer2<T>, Disposable {
      public final ThrowingBiConsumer<? super U, ? super T> collector;
      /**
       * Set by the first terminal event, or by a collector failure through onError. After that,
       * items are dropped and later errors go to reportUndeliverable.
       */
      public boolean done;
      public final SingleObserver<? super U> downstream;
      public final U initialValue;
      public Disposable upstream;

      public CollectSubscriber(SingleObserver<? super U> downstream, U initialValue, ThrowingBiConsumer<? super U, ? super T> collector) {
         this.downstream = downstream;
         this.collector = collector;
         this.initialValue = initialValue;
      }

      @Override
      public void dispose() {
         this.upstream.dispose();
      }

      @Override
      public boolean isDisposed() {
         return this.upstream.isDisposed();
      }

      @Override
      public void onComplete() {
         if (!this.done) {
            this.done = true;
            // The container was changed in place by the collector, so the value delivered here
            // holds every collected item.
            this.downstream.onSuccess(this.initialValue);
         }
      }

      @Override
      public void onError(Throwable error) {
         if (this.done) {
            RxPlugins.reportUndeliverable(error);
         } else {
            this.done = true;
            this.downstream.onError(error);
         }
      }

      @Override
      public void onNext(T value) {
         if (!this.done) {
            try {
               // The collector mutates the container; it does not return a new one.
               this.collector.accept(this.initialValue, value);
            } catch (Throwable e) {
               // Upstream is disposed before the error is raised, so no more items arrive once the
               // collector fails.
               this.upstream.dispose();
               this.onError(e);
            }

         }
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         // Only a subscription accepted by validate is stored, and then the downstream gets this
         // subscriber as its disposable.
         if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
         }

      }
   }
}
