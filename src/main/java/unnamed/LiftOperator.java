/*
 * Wraps an ObservableSource<T> as a source of R, taking an Operator at construction. All the work
 * is in subscribeActual.
 */
package unnamed;

public final class LiftOperator<R, T> extends SourceWrapper<T, R> {

   public LiftOperator(ObservableSource<T> source, Operator<? extends R, ? super T> operator) {
      super(source);
   }

   // The operator is never kept, so subscribing always fails with a NullPointerException
   @Override
   public void subscribeActual(Observer2<? super R> observer) {
      try {
         throw null;
      } catch (NullPointerException e) {
         throw e;
      } catch (Throwable e) {
         // Fatal errors are rethrown first. Other errors are reported as undeliverable and
         // rethrown inside a NullPointerException that keeps the original as its cause, so the
         // method only ever throws that type.
         ExceptionHelper.throwIfFatal(e);
         RxPlugins.reportUndeliverable(e);
         NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
         wrapped.initCause(e);
         throw wrapped;
      }
   }
}
