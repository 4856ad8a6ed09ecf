/*
 * Passes on only the items for which the predicate holds. It works both when items are pushed
 * through onNext and when a fused consumer pulls them with poll.
 */
package unnamed;

public final class ObservableFilter<T> extends SourceWrapper<T, T> {
   public final Predicate<? super T> predicate;

   public ObservableFilter(ObservableSource<T> source, Predicate<? super T> predicate) {
      super(source);
      this.predicate = predicate;
   }

   @Override
   public void subscribeActual(Observer2<? super T> observer) {
      this.source.subscribe(new ObservableFilter.FilterSubscriber<>(observer, this.predicate));
   }

   public static final class FilterSubscriber<T> extends BasicFuseableObserver<T, T> {
      public final Predicate<? super T> predicate;

      public FilterSubscriber(Observer2<? super T> downstream, Predicate<? super T> predicate) {
         super(downstream);
         this.predicate = predicate;
      }

      @Override
      public T poll() throws QueueFuseException {
         Object value;
         do {
            // Discards queued items that fail the predicate. The loop ends on the first passing
            // item, or on null once the queue is empty.
            value = this.queue.poll();
         } while(value != null && !this.predicate.test((T)value));

         return (T)value;
      }

      @Override
      public int requestFusion(int mode) {
         return this.transitiveFusion(mode);
      }

      @Override
      public void onNext(T value) {
         // Mode 0 means no fusion, so the item is tested here. A predicate that throws ends the
         // stream through fail.
         if (this.sourceMode == 0) {
            boolean passed;
            try {
               passed = this.predicate.test(value);
            } catch (Throwable e) {
               this.fail(e);
               return;
            }

            if (passed) {
               this.downstream.onNext(value);
            }
         } else {
            // In fused mode the item stays in the queue. The null onNext only tells downstream to
            // call poll, which applies the filter.
            this.downstream.onNext((T)null);
         }

      }
   }
}
