/*
 * Collects up to 128 motion samples by observing a MotionSensorTracker and turns them into an
 * encoded feature result. update appends each non-null sample, tells the listener once when 16 are
 * held, and once 128 are held it stops observing and schedules a background FeatureTask.
 * computeFeatures copies the samples, fills one float array per axis plus a time-delta array,
 * encodes each with FeatureUtils and returns the joined strings, the summed counts and the window
 * size. The computing flag keeps computations from overlapping, and getResult prefers the
 * scheduled task's result before computing inline.
 */
package unnamed;

import android.app.Application;
import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class SampleCollector implements Observer {
    public static int seed;

    /**
     * Log texts, all assigned by initStrings through StringDecoder.
     */
    public static String batchLogPrefix;
    public static String logTag;
    public static String updateErrorMsg;
    public static String computeErrorMsg;
    public static String fetchErrorMsg;
    public static String collectErrorMsg;
    public static String initMessage;
    public static String timingLabel;
    public static String skipMessage;
    public static String interruptMessage;
    public static String timingSuffix;

    static {
        seed = 8495;
        // Runs when the class is loaded, so the log strings are assigned before any instance logs
        // with them.
        initStrings(false);
    }

    public StatusCallback listener;
    public MotionSensorTracker collector;
    /**
     * Set by startCollecting only after the tracker starts; cleared by stopCollecting.
     */
    public boolean collecting;
    public ArrayList<SensorSample> samples;
    /**
     * True while computeFeatures is encoding, so an inline call from getResult and the FeatureTask
     * cannot both compute at once.
     */
    public AtomicBoolean computing;
    /**
     * Future of the background FeatureTask; null when none was scheduled or after cancelTask.
     */
    public Future pendingFuture;
    /**
     * Base time for the first sample's delta; set by the constructor and by reset.
     */
    public long lastTimestamp;
    /**
     * Filled by computeFeatures with (index, raw gap) for every segment start after index 0, and
     * read back by serializePairs.
     */
    public ArrayList<Pair<Integer, Long>> pairs;
    /**
     * Latches so onEnoughSamples fires only once; reset does not clear it.
     */
    public boolean limitReached;

    public SampleCollector(Application app, StatusCallback listener) {
        pairs = new ArrayList<>();
        computing = new AtomicBoolean(false);
        samples = new ArrayList<>();

        LogUtils.log(logTag, initMessage);
        lastTimestamp = SystemClock.uptimeMillis();
        collector = new MotionSensorTracker(app, listener);
        this.listener = listener;
    }

    /**
     * With true it first runs the false path and then assigns the same fields again, so either
     * argument ends with the same values.
     */
    public static void initStrings(boolean skipInit) {
        if (skipInit) {
            initStrings(false);
        }

        batchLogPrefix = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        updateErrorMsg = StringDecoder.decode("");
        computeErrorMsg = StringDecoder.decode("");
        fetchErrorMsg = StringDecoder.decode("");
        collectErrorMsg = StringDecoder.decode("");
        initMessage = StringDecoder.decode("");
        timingLabel = StringDecoder.decode("");
        skipMessage = StringDecoder.decode("");
        interruptMessage = StringDecoder.decode("");
        timingSuffix = StringDecoder.decode("");
    }

    /**
     * Cancelling the pending task keeps getResult from returning a result built from samples that
     * have just been cleared.
     */
    public void reset() {
        lastTimestamp = SystemClock.uptimeMillis();
        samples.clear();
        cancelTask();
        pairs.clear();
    }

    public static FeatureResult computeSnapshot(SampleCollector collectionTask) {
        return collectionTask.computeFeatures();
    }

    public boolean isCollecting() {
        return collecting;
    }

    public boolean isReady() {
        return collector.isAccuracyReported();
    }

    /**
     * Refuses to start when the buffer is full, a computation is running, or the tracker cannot
     * start; in those cases collecting stays unchanged.
     */
    public void startCollecting() {
        if (samples.size() >= 128) {
            return;
        }
        if (computing.get()) {
            return;
        }
        if (!collector.start3()) {
            LogUtils.d(logTag, skipMessage);
            return;
        }
        collecting = true;
        // Added only after a successful start; stopCollecting removes every observer of the
        // tracker, not just this one.
        collector.addObserver(this);
    }

    public void stopCollecting() {
        collector.stop();
        collector.deleteObservers();
        collecting = false;
    }

    @Override
    public void update(Observable o, Object data) {
        if (data == null) {
            return;
        }
        try {
            // The size is checked before adding, so the list stops at 128: the next notification
            // stops collection, schedules the task and drops its sample.
            if (samples.size() >= 128) {
                com.lormeto.cyfsecurity.b.k().X();
                stopCollecting();
                scheduleTask();
                return;
            }
            // Also checked before the add, so the listener hears on the 17th sample, when 16 are
            // already held.
            if (samples.size() >= 16 && !limitReached) {
                limitReached = true;
                listener.onEnoughSamples();
            }
            // Data that is not a SensorSample throws ClassCastException, which the catch below
            // logs before moving on.
            SensorSample sample = (SensorSample) data;
            samples.add(sample);
        } catch (Exception ex) {
            LogUtils.i(logTag, updateErrorMsg, ex);
            LogUtils3.appendLog(ex);
        }
    }

    public final FeatureResult<Pair<String, String>, Long, Long> computeFeatures() {
        pairs.clear();
        // A null list or one with at most one sample gives an empty result with zero counts.
        if (samples == null || samples.size() <= 1) {
            return new FeatureResult<Pair<String, String>, Long, Long>(new Pair<String, String>("", ""), 0L, 0L);
        }
        // Encodes a snapshot taken before the compute flag, so later appends do not change this
        // run.
        ArrayList<SensorSample> trigger = new ArrayList<>();
        trigger.addAll(samples);
        // Returns null, not the empty result, when another computation holds the flag; getResult
        // then falls back to waiting on the future.
        if (!computing.compareAndSet(false, true)) {
            return null;
        }

        try {
            long startTime = SystemClock.uptimeMillis();
            // The window size can differ from the sample count: the loop stops at whichever is
            // smaller, and unfilled slots stay 0. A size of 0 makes the first write throw, which
            // ends in the empty result at the bottom.
            int fixedNumber = (int) StretchUtils.computeWindowSize(trigger.size());
            float[] x1Values = new float[fixedNumber];
            float[] y1Values = new float[fixedNumber];
            float[] z1Values = new float[fixedNumber];
            float[] x2Values = new float[fixedNumber];
            float[] y2Values = new float[fixedNumber];
            float[] z2Values = new float[fixedNumber];
            float[] x3Values = new float[fixedNumber];
            float[] y3Values = new float[fixedNumber];
            float[] z3Values = new float[fixedNumber];
            float[] deltaValues = new float[fixedNumber];
            // The first delta is measured from lastTimestamp and later ones from the previous
            // sample: with lastTimestamp 1000 and samples at 1040 and 1070 the deltas are 40 and
            // 30, and negative gaps become 0.
            long previousTimestamp = lastTimestamp;
            Iterator<SensorSample> iterator = trigger.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                SensorSample sample = iterator.next();
                x1Values[index] = sample.getX1();
                y1Values[index] = sample.getY1();
                z1Values[index] = sample.getZ1();
                x2Values[index] = sample.getX2();
                y2Values[index] = sample.getY2();
                z2Values[index] = sample.getZ2();
                x3Values[index] = sample.getX3();
                y3Values[index] = sample.getY3();
                z3Values[index] = sample.getZ3();
                long delta = Math.max(0L, sample.getTimestamp() - previousTimestamp);
                // A sample that starts a new segment uses its own delta; the gap position is recorded
                if (sample.isSegmentStart() && index != 0) {
                    // For example, a segment start at index 5 with timestamp 2000 after 1500 and
                    // getDelta 20 stores delta 20 and the pair (5, 500); the pair keeps the raw
                    // gap, not the clamped one.
                    delta = Math.max(0L, sample.getDelta());
                    pairs.add(new Pair<Integer, Long>(index, sample.getTimestamp() - previousTimestamp));
                }
                deltaValues[index] = delta;
                SystemClock.uptimeMillis();
                sample.getTimestamp();
                previousTimestamp = sample.getTimestamp();
                index++;
                if (index >= fixedNumber) {
                    break;
                }
            }
            Pair<String, Long> x1Stats = FeatureUtils.encode(x1Values);
            Pair<String, Long> y1Stats = FeatureUtils.encode(y1Values);
            Pair<String, Long> z1Stats = FeatureUtils.encode(z1Values);
            Pair<String, Long> x2Stats = FeatureUtils.encode(x2Values);
            Pair<String, Long> y2Stats = FeatureUtils.encode(y2Values);
            Pair<String, Long> z2Stats = FeatureUtils.encode(z2Values);
            Pair<String, Long> x3Stats = FeatureUtils.encode(x3Values);
            Pair<String, Long> y3Stats = FeatureUtils.encode(y3Values);
            Pair<String, Long> z3Stats = FeatureUtils.encode(z3Values);
            // Deltas use encodeWithBase with base 0 instead of encode, and their count is left out
            // of total.
            Pair<String, Long> deltaStats = FeatureUtils.encodeWithBase(deltaValues, 0.0F);
            // The nine axis strings are joined in x1, y1, z1, x2, y2, z2, x3, y3, z3 order.
            String series = x1Stats.first + "" + y1Stats.first + "" + z1Stats.first
                    + "" + x2Stats.first + "" + y2Stats.first + ""
                    + z2Stats.first + "" + x3Stats.first + "" + y3Stats.first
                    + "" + z3Stats.first;
            Pair<String, String> encoded = new Pair<String, String>(series, deltaStats.first);
            long total = x1Stats.second + y1Stats.second + z1Stats.second
                    + x2Stats.second + y2Stats.second + z2Stats.second
                    + x3Stats.second + y3Stats.second + z3Stats.second;
            long period = SystemClock.uptimeMillis() - startTime;
            LogUtils.log(logTag, batchLogPrefix + fixedNumber + "" + trigger.size());
            LogUtils.log(logTag, timingLabel + period + timingSuffix);
            // The third value is the window size, not the number of samples read.
            return new FeatureResult<Pair<String, String>, Long, Long>(encoded, total, (long) fixedNumber);
        } catch (Exception ex) {
            LogUtils.i(logTag, computeErrorMsg, ex);
            LogUtils3.appendLog(ex);
        } finally {
            // Cleared even after an exception, so later computations are not locked out.
            computing.set(false);
        }

        // Never entered: seed starts at 8495 and is only changed inside this block.
        if (seed <= 8494) {
            while (true) {
                int current = seed;
                int shifted = current + 104;
                int accumulator = 0;
                int phase;
                if (shifted != 25) {
                    if (shifted == 168) {
                        while (true) {
                            seed >>= 105;
                        }
                    }
                    if (shifted == 239) {
                        while (true) {
                            seed = seed * 86 % 66 >> 70;
                        }
                    }
                    if (shifted != 288) {
                        continue;
                    }
                    accumulator = current + current;
                    phase = 0;
                } else {
                    phase = 1;
                }
                while (true) {
                    if (phase != 0) {
                        accumulator = seed * 83 % 113;
                        phase = 0;
                        continue;
                    }
                    seed = accumulator + current;
                    phase = 1;
                }
            }
        }
        return new FeatureResult<Pair<String, String>, Long, Long>(new Pair<String, String>("", ""), 0L, 0L);
    }

    public long getSampleCount() {
        return samples.size();
    }

    /**
     * Returns an empty string when no segment gaps were recorded or when building the text throws.
     */
    public String serializePairs() {
        try {
            StringBuilder pairRep = new StringBuilder();
            for (Pair<Integer, Long> pair : pairs) {
                pairRep.append(pair.first).append("").append(pair.second).append("");
            }
            if (pairRep.length() > 0) {
                pairRep.deleteCharAt(pairRep.length() - 1);
            }
            return pairRep.toString();
        } catch (Exception ex) {
            LogUtils.d(logTag, collectErrorMsg, ex);
            LogUtils3.appendLog(ex);
            return "";
        }
    }

    /**
     * Waits on the scheduled task first; if there is none or it yields null or fails, computes
     * inline, and if that returns null because the task holds the flag, waits on the task again. A
     * cancelled future throws CancellationException, which skips these fallbacks and ends in the
     * outer catch with null.
     */
    public FeatureResult<Pair<String, String>, Long, Long> getResult() {
        try {
            FeatureResult res = null;
            if (pendingFuture != null) {
                try {
                    res = (FeatureResult) pendingFuture.get();
                } catch (InterruptedException inEx) {
                    LogUtils.i(logTag, interruptMessage + inEx.getMessage());
                } catch (ExecutionException exEx) {
                    LogUtils.i(logTag, interruptMessage + exEx.getMessage());
                }
            }
            if (res == null) {
                res = computeFeatures();
            }
            if (res == null && pendingFuture != null) {
                try {
                    res = (FeatureResult) pendingFuture.get();
                } catch (InterruptedException inEx) {
                    LogUtils.i(logTag, interruptMessage + inEx.getMessage());
                } catch (ExecutionException exEx) {
                    LogUtils.i(logTag, interruptMessage + exEx.getMessage());
                }
            }
            return res;
        } catch (Exception ex) {
            LogUtils.d(logTag, fetchErrorMsg, ex);
            LogUtils3.appendLog(ex);
            return null;
        }
    }

    public final void scheduleTask() {
        try {
            // Does nothing while an earlier task is still pending, so repeated triggers at the
            // limit leave only one task running.
            if (pendingFuture != null && !pendingFuture.isCancelled() && !pendingFuture.isDone()) {
                return;
            }
            // A one-thread pool per task; shutdown lets the submitted task finish and then
            // releases the thread.
            ExecutorService execPool = Executors.newFixedThreadPool(1);
            pendingFuture = execPool.submit(new FeatureTask());
            execPool.shutdown();
        } catch (Exception ex) {
        }
    }

    public final void cancelTask() {
        if (pendingFuture != null) {
            if (!pendingFuture.isCancelled() && !pendingFuture.isDone()) {
                // cancel(true) interrupts the worker thread if the task is already running.
                pendingFuture.cancel(true);
            }
            pendingFuture = null;
        }
    }

    /**
     * Runs computeFeatures on the executor thread via computeSnapshot, under the same computing
     * flag as inline calls.
     */
    public class FeatureTask implements Callable<FeatureResult<Pair<String, String>, Long, Long>> {

        @Override
        public FeatureResult<Pair<String, String>, Long, Long> call() {
            return computeSnapshot(SampleCollector.this);
        }

    }
}
