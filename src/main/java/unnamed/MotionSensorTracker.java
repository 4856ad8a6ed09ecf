/*
 * Reads accelerometer and gyroscope events on a dedicated handler thread and publishes combined
 * samples to Observable observers. start3 looks up both sensors, registers whichever are available
 * and arms the pending flags. onSensorChanged keeps the latest gyroscope values and the raw and
 * high-pass-filtered accelerometer values. Once every registered sensor has reported, it emits one
 * SensorSample, at most one per 100 ms unless SessionTimer.pageCount forces an earlier one. stop
 * unregisters the sensors and ends the thread.
 */
package unnamed;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.Observable;

public class MotionSensorTracker extends Observable implements SensorEventListener {
    public static String logPrefix;
    public static String threadName;
    public static String logSeparator;
    public static String exceptionMessage;
    public static String failureKey;
    public static String sensorUnavailable;
    public static String logTag;
    public static String accuracyMessage;
    public static String sensorServiceName;
    public static String errorMessage;
    /**
     * Told about the error when start3 cannot register either sensor. It may be null.
     */
    public final StatusCallback listener;
    /**
     * Uptime in milliseconds of the last emitted sample, or of start3 before any sample. It drives
     * the 100 ms throttle and the elapsed value of each sample.
     */
    public long lastEventTime = 0L;
    public boolean accelRegistered = false;
    public boolean gyroRegistered = false;
    /**
     * A pending flag is true when its sensor has new data since the last emitted sample. It is
     * always true when that sensor is not registered, so a missing sensor never blocks emission.
     */
    public boolean gyroPending = false;
    public boolean accelPending = false;
    public Sensor accelerometer;
    public Sensor gyroscope;
    public boolean accuracyReported = false;
    public SensorManager sensorManager;
    /**
     * Accelerometer values start at -1 and, once events arrive, are stored with their sign
     * inverted.
     */
    public float rawAccelX = -1.0f;
    public float rawAccelY = -1.0f;
    public float rawAccelZ = -1.0f;
    public float filteredAccelX = -1.0f;
    public float filteredAccelY = -1.0f;
    public float filteredAccelZ = -1.0f;
    public float gyroX = -1.0f;
    public float gyroY = -1.0f;
    public float gyroZ = -1.0f;
    /**
     * A System.nanoTime reading kept as a float and taken in start3. The filter measures the time
     * since then to estimate the sample rate.
     */
    public float lastNanoTime = 0.0f;
    public HandlerThread sensorThread;
    /**
     * Per-axis low-pass state kept across filter calls. The high-pass output is the input minus
     * this state.
     */
    public final float[] filterState = {0.0f, 0.0f, 0.0f};
    /**
     * Number of accelerometer samples filtered since start3.
     */
    public int sampleCount = 0;
    /**
     * True until the first sample after start3 is emitted, and sent along with that sample.
     */
    public boolean firstSample = true;

    static {
        // Fills the static strings before any constructor uses them, including sensorServiceName.
        initStrings(false);
    }

    public MotionSensorTracker(Application application, StatusCallback listener) {
        this.listener = listener;

        try {
            // A failure is logged rather than thrown, which leaves sensorManager null.
            this.sensorManager = (SensorManager) application.getSystemService(sensorServiceName);
        } catch (Exception e) {
            LogUtils.error(logTag, errorMessage, e);
            LogUtils3.appendLog(e);
        }

    }

    public static void initStrings(boolean reload) {
        if (reload) {
            initStrings(false);
        }

        logPrefix = StringDecoder.decode("");
        threadName = StringDecoder.decode("");
        logSeparator = StringDecoder.decode("");
        exceptionMessage = StringDecoder.decode("");
        failureKey = StringDecoder.decode("");
        sensorUnavailable = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        accuracyMessage = StringDecoder.decode("");
        sensorServiceName = StringDecoder.decode("");
        errorMessage = StringDecoder.decode("");
    }

    // Removes the slowly changing (gravity) part from the accelerometer values
    public final float[] highPassFilter(float[] values) {
        float now = (float) System.nanoTime();
        ++this.sampleCount;
        // Sample count over elapsed seconds is the average rate in Hz, and its inverse below is
        // the average interval dt. For example, 50 samples over 1 s give a rate of 50 and a dt of
        // 0.02.
        float alpha = (float) this.sampleCount / ((now - this.lastNanoTime) / 1.0E9F);
        alpha = 1.0F / alpha;
        // An infinite rate inverts to 0. NaN or infinity here also fall back to a dt of 0.
        alpha = Float.isNaN(alpha) || Float.isInfinite(alpha) ? 0.0F : alpha;
        float timeConstant = 0.18F;
        // alpha = 0.18 / (0.18 + dt). With dt 0.02 it is 0.18 / 0.20 = 0.9, so each step keeps 90%
        // of the old state and takes 10% of the new value. A dt of 0 gives alpha 1, and the state
        // does not change.
        alpha = timeConstant / (timeConstant + alpha);
        float[] state = this.filterState;
        // Low-pass update per axis. It writes into filterState, so each call depends on every
        // earlier one.
        state[0] = state[0] * alpha + values[0] * (1.0F - alpha);
        state[1] = state[1] * alpha + values[1] * (1.0F - alpha);
        state[2] = alpha * state[2] + values[2] * (1.0F - alpha);
        // Subtracting the low-passed estimate leaves the fast-changing part of each axis.
        float[] result = new float[]{values[0] - state[0], values[1] - state[1], values[2] - state[2]};
        // Non-finite results are replaced with 0, so callers never receive NaN or infinity.
        if (Float.isNaN(result[0]) || Float.isInfinite(result[0])) {
            result[0] = 0.0F;
        }

        if (Float.isNaN(result[1]) || Float.isInfinite(result[1])) {
            result[1] = 0.0F;
        }

        if (Float.isNaN(result[2]) || Float.isInfinite(result[2])) {
            result[2] = 0.0F;
        }

        return result;
    }

    public boolean isAccuracyReported() {
        return this.accuracyReported;
    }

    public boolean start3() {
        // Types 1 and 4 are the platform's accelerometer and gyroscope constants. getDefaultSensor
        // returns null for a type the device lacks, and registering that null sensor returns
        // false.
        this.accelerometer = this.sensorManager.getDefaultSensor(1);
        this.gyroscope = this.sensorManager.getDefaultSensor(4);
        this.sensorThread = new HandlerThread(threadName);
        this.sensorThread.start();
        // Events are delivered on the sensor thread's looper, so onSensorChanged runs there and
        // not on the main thread.
        Handler handler = new Handler(this.sensorThread.getLooper());
        // Rate 1 is the platform's game-delay constant.
        this.accelRegistered = this.sensorManager.registerListener(this, this.accelerometer, 1, handler);
        this.gyroRegistered = this.sensorManager.registerListener(this, this.gyroscope, 1, handler);
        LogUtils.info(logTag, logPrefix + this.gyroRegistered + logSeparator + this.accelRegistered);
        // Start fails only when neither sensor registers. With one sensor the tracker runs on that
        // one alone.
        if (!this.accelRegistered && !this.gyroRegistered) {
            LogUtils.error(logTag, sensorUnavailable);
            StatusCallback callback = this.listener;
            if (callback != null) {
                callback.onError(failureKey, FailureReason.MOTION_SENSOR_FAILURE);
            }

            // stop still unregisters nothing but ends the handler thread just started.
            this.stop();
            return false;
        } else {
            boolean registered = this.accelRegistered;
            // XOR with true negates. A registered sensor starts not pending and must report first.
            // An unregistered one starts pending so it never holds up emission.
            this.accelPending = registered ^ true;
            this.gyroPending = this.gyroRegistered ^ true;
            // Resetting the clocks, the sample count and the first-sample flag gives each start a
            // fresh rate estimate and throttle window.
            this.lastEventTime = SystemClock.uptimeMillis();
            this.lastNanoTime = System.nanoTime();
            this.sampleCount = 0;
            this.firstSample = true;
            return true;
        }
    }

    public void stop() {
        // Each sensor is unregistered only if it was registered, and its flag is then cleared, so
        // repeated stop calls do nothing more.
        if (this.gyroRegistered) {
            this.sensorManager.unregisterListener(this, this.gyroscope);
            this.gyroRegistered = false;
        }

        if (this.accelRegistered) {
            this.sensorManager.unregisterListener(this, this.accelerometer);
            this.accelRegistered = false;
        }

        this.accuracyReported = false;
        HandlerThread thread = this.sensorThread;
        if (thread != null && thread.isAlive()) {
            // quitSafely lets events already queued be handled before the looper ends.
            this.sensorThread.quitSafely();
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            long now = SystemClock.uptimeMillis();
            // Accuracy 0 is the platform's unreliable status. The warning is logged once, until
            // stop clears accuracyReported.
            if (!this.accuracyReported && event.accuracy == 0) {
                LogUtils.warn(logTag, accuracyMessage);
                this.accuracyReported = true;
            }

            int type = event.sensor.getType();
            boolean gyroReady;
            boolean flagged;
            // Gyroscope events only record the latest angular values and are never filtered.
            if (type == 4) {
                if (this.gyroRegistered) {
                    this.gyroX = event.values[0];
                    this.gyroY = event.values[1];
                    this.gyroZ = event.values[2];
                    this.gyroPending = true;
                }
            } else if (type == 1 && this.accelRegistered) {
                this.rawAccelX = event.values[0];
                this.rawAccelY = event.values[1];
                this.rawAccelZ = event.values[2];
                // Filtering uses the values as delivered, before the sign flip below.
                float[] filtered = this.highPassFilter(event.values);
                this.filteredAccelX = filtered[0];
                this.filteredAccelY = filtered[1];
                this.filteredAccelZ = filtered[2];
                // Raw and filtered components are all negated before they are published.
                this.rawAccelX *= -1.0F;
                this.rawAccelY *= -1.0F;
                this.rawAccelZ *= -1.0F;
                this.filteredAccelX *= -1.0F;
                this.filteredAccelY *= -1.0F;
                this.filteredAccelZ *= -1.0F;
                this.accelPending = true;
            }

            gyroReady = this.gyroPending;
            if (gyroReady && this.accelPending) {
                long elapsed = this.lastEventTime;
                // A sample is sent once 100 ms have passed since the last one. For example, last
                // at 1000 and now 1105 gives elapsed 105 and a sample, while at 1050 nothing is
                // sent unless pageCount equals 1.
                if (now - elapsed >= 100L || SessionTimer.pageCount == 1) {
                    elapsed = now - elapsed;
                    this.lastEventTime = now;
                    // Any non-zero pageCount marks this sample with type 2 instead of 1. The count
                    // is then reset, so the mark goes with only one sample.
                    flagged = SessionTimer.pageCount != 0;
                    SessionTimer.pageCount = 0;
                    this.setChanged();
                    // lastEventTime was just set to now, so the sample carries the emission time,
                    // while elapsed holds the gap since the previous emission.
                    this.notifyObservers(new SensorSample(this.rawAccelX, this.rawAccelY, this.rawAccelZ, this.filteredAccelX, this.filteredAccelY, this.filteredAccelZ, this.gyroX, this.gyroY, this.gyroZ, this.lastEventTime, flagged ? 2 : 1, this.firstSample, elapsed));
                    // Re-arm the pending flags so the next sample waits for fresh data from each
                    // registered sensor.
                    this.gyroPending = this.gyroRegistered ^ true;
                    this.accelPending = this.accelRegistered ^ true;
                    this.firstSample = false;
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed so one bad event does not end sample delivery.
            LogUtils.warn(logTag, exceptionMessage, e);
            LogUtils3.appendLog(e);
        }

    }
}
