package unnamed;

/**
 * 将值直接发射，或放入队列后进入drain循环发射
 * @param <T> 输入流的类型
 * @param <U> 队列中缓存的类型
 * @param <V> 输出流的类型
 */
public abstract class QueueDrainSubscriber<T, U, V> extends QueueDrainWipBase implements Observer2<T>, QueueDrainHost<U, V> {
    /**
     * The downstream subscriber.
     */
    public final Observer2<? super V> downstream;
    /**
     * The upstream queue.
     */
    public final PollQueue<U> queue;

    /**
     * Indicates whether this has been cancelled.
     */
    public volatile boolean cancelled;
    /**
     * Indicates whether the upstream has finished.
     */
    public volatile boolean done;
    /**
     * If done is true, this may hold an exception.
     */
    public Throwable error;

    /**
     * 构造一个QueueDrainSubscriber, 并设置下游和队列
     * Construct a QueueDrainSubscriber with the given Subscriber and queue instances
     *
     * @param actual the downstream subscriber
     * @param queue  the upstream queue
     */
    public QueueDrainSubscriber(Observer2<? super V> actual, PollQueue<U> queue) {
        this.downstream = actual;
        this.queue = queue;
    }

    /**
     * 子类覆盖此方法，以接收要发射的值
     *
     * @param a      the target actual Observer
     * @param v      the value to emit
     */
    @Override
    public void accept(Observer2<? super V> a, U v) {

    }

    /**
     * 返回是否处于完成状态
     * Returns true if the done flag has been set by the upstream.
     *
     * @return the done flag
     */
    @Override
    public final boolean isDone() {
        return done;
    }

    /**
     * 返回是否处于取消状态
     * @return true如果取消
     */
    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    /**
     * Returns the error set by an upstream
     *
     * @return the error, may be null if none
     */
    @Override
    public final Throwable getError() {
        return error;
    }

    /**
     * Add the delta value to the wip field.
     *
     * @param n the delta value
     * @return the updated wip field value
     */
    @Override
    public final int addWip(int n) {
        return wip.addAndGet(n);
    }

    /**
     * 自增wip field
     * Atomically increments the wip field so only the caller thread of the 0-to-1 transition
     * will enter the drain loop.
     *
     * @return true if the caller can enter the drain loop
     */
    public final boolean incrementWip() {
        return wip.getAndIncrement() == 0;
    }

    /**
     * 尝试进入drain循环
     * Try entering the drain loop by compare-and-setting the work-in-progress counter.
     *
     * @return true if successful
     */
    public final boolean enterDrain() {
        // Reading wip first skips the compare-and-set while another thread is already draining.
        return wip.get() == 0 && wip.compareAndSet(0, 1);
    }

    /**
     * 尝试直接发射或者入队
     * <p>
     * 如果没有其他线程在进行drain，则直接发射值；
     * 否则入队，之后尝试进入drain循环来处理队列中的元素，或者在已经进行drain操作时仅返回
     *
     * @param v       the value to emit
     * @param delayError 是否延迟处理异常，true延迟，false不延迟
     * @param dispose  {@link Disposable}实例支持释放和处理延迟{@code error}值
     */
    public final void tryEmit(U v, boolean delayError, Disposable dispose) {
        final Observer2<? super V> a = downstream;
        final PollQueue<U> q = queue;

        // Fast path: no other thread holds wip, so v is emitted directly without queueing.
        if (enterDrain()) {
            accept(a, v);

            // A nonzero result means other threads queued values meanwhile. This thread then owns
            // the drain and must empty the queue.
            if (addWip(-1) == 0) {
                return;
            }
        } else {
            // Another thread owns the drain. v is queued first so that the owner sees it before it
            // releases wip.
            q.offer(v);

            // Only the 0-to-1 transition may enter the loop. Otherwise the running drainer picks v
            // up.
            if (!incrementWip()) {
                return;
            }
        }
        DrainHelper.drainLoop(q, a, delayError, dispose, this);
    }

    /**
     * Tries Drains or Enqueues based on the Observer.
     * <p>
     * If there is no concurrent Observer activity and the queue is empty,
     * the value is delivered to the Observer directly.
     * <p>
     * Otherwise, the value is enqueued and a drain loop is entered.
     * In the latter case, the value may not be delivered if there is
     * already a drain loop running.
     *
     * @param v       the value to emit
     * @param delayError 如果在缓存在队列中,则标志是否延迟错误到所有值发射，true表示延迟到所有值发射完后，false表示不延迟
     * @param dispose  {@link Disposable}实例支持释放和处理延迟{@code error}值
     */
    public final void tryEmitOrQueue(U v, boolean delayError, Disposable dispose) {
        final Observer2<? super V> a = downstream;
        final PollQueue<U> q = queue;

        if (enterDrain()) {
            // Values already queued must go out first to keep order, so v is placed behind them.
            if (q.isEmpty()) {
                accept(a, v);

                if (addWip(-1) == 0) {
                    return;
                }
            } else {
                // wip stays held here, and the drain loop below emits the backlog followed by v.
                q.offer(v);
            }
        } else {
            q.offer(v);

            if (!incrementWip()) {
                return;
            }
        }
        DrainHelper.drainLoop(q, a, delayError, dispose, this);
    }

}
