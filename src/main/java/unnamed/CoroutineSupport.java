/*
 * Static facade with no state: each method forwards its arguments unchanged to CoroutineStarter or
 * to the base class and returns that result.
 */
package unnamed;

public final class CoroutineSupport extends CoroutineIntrinsicsBase {

    public static Continuation startWith(SuspendBlock run, Continuation completion) {
        return CoroutineStarter.create(run, completion);
    }

    public static Continuation startWithValue(Function2 block, Object resumeValue, Continuation completion) {
        return CoroutineStarter.createWithReceiver(block, resumeValue, completion);
    }

    public static Continuation normalize(Continuation continuation) {
        return CoroutineStarter.intercept(continuation);
    }

    public static Object getSuspendedMarker() {
        return CoroutineIntrinsicsBase.getSuspendedMarker();
    }
}
