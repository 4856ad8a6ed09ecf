/*
 * Disposable that holds a Runnable and runs it when onDisposed is called with it.
 */
package unnamed;

public final class RunnableDisposable extends DisposingCallback<Runnable> {
   private static final long serialVersionUID = -8219729196779211169L;

   public RunnableDisposable(Runnable runnable) {
      super(runnable);
   }

   @Override
   public String toString() {
      boolean disposed = this.isDisposed();
      // Shows the disposed flag and the held value, for example RunnableDisposable(disposed=false,
      // ...).
      return "RunnableDisposable(disposed=" + disposed + ", " + String.valueOf(this.get()) + ")";
   }

   @Override
   public void onDisposed(Runnable runnable) {
      runnable.run();
   }
}
