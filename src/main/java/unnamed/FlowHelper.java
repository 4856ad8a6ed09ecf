/*
 * Static entry points that pass channel sends to ChannelEmits and error propagation to
 * ChannelErrors unchanged.
 */
package unnamed;

public final class FlowHelper {

  public static final <E> Object emitValue(OutputChannel<? super E> send, E value) {
    return ChannelEmits.emitValue(send, value);
  }

  public static final void propagateError(InputChannel<?> consume, Throwable cause) {
    ChannelErrors.propagateError(consume, cause);
  }

}
