/*
 * Casts an object to a raw OutcomeReceiver; an object of another type throws ClassCastException.
 */
package unnamed;

import android.os.OutcomeReceiver;

/**
 * OutcomeReceiver 的类型转换辅助类。
 */
public final class OutcomeReceiverCasts {

  /**
   * 把对象强制转换为 OutcomeReceiver 实例。
   */
  public static OutcomeReceiver toOutcomeReceiver(Object o) {
    return (OutcomeReceiver) o;
  }
}
