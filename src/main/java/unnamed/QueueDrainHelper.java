package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 信号发射帮助类：借助wip计数，保证下游收到的onNext与终止信号串行发出
 */
public final class QueueDrainHelper {

  /**
   * 尝试发送值：仅当没有其他信号正在发送时才发送；发送期间若有终止信号到达，则在发送后补发终止事件
   *
   * @param downstream 下游观察者
   * @param value      要发送的值
   * @param wip        正在进行的工作计数
   * @param errors 终止时的错误容器
   * @param <T> 要素类型
   */
  public static <T> void tryEmitValue(Observer2<? super T> downstream, T value,
                                      AtomicInteger wip, ThrowableHolder errors) {
    // The plain read skips the CAS while busy. A value that arrives while another signal is in
    // flight is dropped, not queued.
    if (wip.get() != 0 || !wip.compareAndSet(0, 1)) {
      return;
    }
    downstream.onNext(value);

    // Example: wip goes from 0 to 1 here. A terminal call during onNext raises it to 2, the
    // decrement leaves 1, and this thread delivers the terminal event. wip never returns to 0
    // afterwards, so later values are dropped.
    if (wip.decrementAndGet() != 0) {
      Throwable ex = errors.terminate();
      if (ex != null) {
        downstream.onError(ex);
      } else {
        downstream.onComplete();
      }
    }
  }

  /**
   * 与tryEmitValue相同，下游为RxObserver2
   *
   * @param downstream 下游
   * @param value 要处理的值
   * @param wip 正在进行的工作计数
   * @param errors 终止时的错误容器
   * @param <T> 要素类型
   */
  public static <T> void tryEmitValueSingle(RxObserver2<? super T> downstream, T value,
                                            AtomicInteger wip, ThrowableHolder errors) {
    if (wip.get() != 0 || !wip.compareAndSet(0, 1)) {
      return;
    }
    downstream.onNext(value);

    if (wip.decrementAndGet() != 0) {
      Throwable ex = errors.terminate();
      if (ex != null) {
        downstream.onError(ex);
      } else {
        downstream.onComplete();
      }
    }
  }

  /**
   * Terminates the {@link Observer2} with the current error state contained by the {@link ThrowableHolder}
   * parameter if not empty or emits an {@code onComplete} signal to complete it normally.
   * @param downstream the target {@code Observer2} instance to emit the terminal event to
   * @param wip the current work-in-progress counter
   * @param errors the holder for the current error state
   */
  public static void emitTerminal(Observer2<?> downstream, AtomicInteger wip, ThrowableHolder errors) {
    // Only the caller that moves wip from 0 emits. Otherwise the thread inside tryEmitValue sees
    // the raised count and emits the terminal event after its onNext.
    if (wip.getAndIncrement() == 0) {
        Throwable ex = errors.terminate();
        if (ex != null) {
            downstream.onError(ex);
        } else {
            downstream.onComplete();
        }
    }
  }

  public static void addErrorAndSignal(Observer2<?> downstream, Throwable error,
                                     AtomicInteger wip, ThrowableHolder errors) {
    // An error the holder does not accept goes to RxPlugins.onError and never reaches downstream.
    if (!errors.addThrowable(error)) {
        RxPlugins.onError(error);
        return;
    }
    // As in emitTerminal, an emission in progress delivers the collected error once its onNext
    // returns.
    if (wip.getAndIncrement() == 0) {
        downstream.onError(errors.terminate());
    }
  }

  /**
   * Same rules as addErrorAndSignal, for an RxObserver2 downstream.
   */
  public static void addErrorAndSignalSingle(RxObserver2<?> downstream, Throwable error,
                                       AtomicInteger wip, ThrowableHolder errors) {
    if (!errors.addThrowable(error)) {
      RxPlugins.onError(error);
      return;
    }
    if (wip.getAndIncrement() == 0) {
      downstream.onError(errors.terminate());
    }
  }

  public static void emitTerminalSingle(RxObserver2<?> downstream, AtomicInteger wip, ThrowableHolder errors) {
    if (wip.getAndIncrement() == 0) {
      Throwable ex = errors.terminate();
      if (ex != null) {
        downstream.onError(ex);
      } else {
        downstream.onComplete();
      }
    }
  }
}
