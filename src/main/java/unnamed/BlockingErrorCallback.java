/*
 * A one-shot latch that accept releases after storing the error, and run releases for completion;
 * error stays null unless accept was called.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingErrorCallback extends CountDownLatch
        implements Consumer<Throwable>, Action {
    public Throwable error;

    public BlockingErrorCallback() {
        super(1);
    }

    @Override
    public void accept(Throwable e) {
        error = e;
        countDown();
    }

    @Override
    public void run() {
        countDown();
    }
}
