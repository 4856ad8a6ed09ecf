/*
 * Callbacks for a TimerHandle's start, retry decision, completion and failure.
 */
package unnamed;

public interface StateListener {
    void onStarted(TimerHandle timerHandle);

    boolean shouldRetry(TimerHandle timerHandle);

    void onCompleted(TimerHandle timerHandle);

    void onFailed(TimerHandle timerHandle);
}
