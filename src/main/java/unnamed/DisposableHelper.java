/*
 * Manages one Disposable slot held in an AtomicReference, using compare-and-set with DISPOSED as a
 * terminal marker. Once a slot holds DISPOSED, trySet and replace dispose any new value instead of
 * storing it. dispose swaps DISPOSED in and disposes whatever was there before. An unexpected
 * second set is reported through RxPlugins.onError instead of being thrown.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers for disposables held in fields or in an AtomicReference; DISPOSED marks a disposed slot.
 */
public enum DisposableHelper implements Disposable {
    DISPOSED;

    public static boolean isDisposed(Disposable d) {
        return d == DISPOSED;
    }

    /** True when current is still empty; otherwise next is disposed and false returned. */
    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            RxPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        // A current of DISPOSED means the slot was cancelled first. Disposing next is then the
        // expected outcome and is not reported.
        if (current != null) {
            next.dispose();
            if (current != DISPOSED) {
                RxPlugins.onError(new IllegalStateException("Disposable already set!"));
            }
            return false;
        }
        return true;
    }

    public static boolean setOnce(AtomicReference<Disposable> field, Disposable d) {
        // The swap succeeds only from null, so any earlier value fails it, DISPOSED included.
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            if (field.get() != DISPOSED) {
                RxPlugins.onError(new IllegalStateException("Disposable already set!"));
            }
            return false;
        }
        return true;
    }

    /** Sets d when the field is empty; disposes d if the field was disposed meanwhile. */
    public static boolean trySet(AtomicReference<Disposable> field, Disposable d) {
        if (!field.compareAndSet(null, d)) {
            if (field.get() == DISPOSED) {
                d.dispose();
            }
            return false;
        }
        return true;
    }

    public static boolean replace(AtomicReference<Disposable> field, Disposable d) {
        // This retries because another thread can change the slot between get and compareAndSet.
        // The old value is not disposed here; only the new one is, when the slot is already
        // DISPOSED.
        for (;;) {
            Disposable current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                return true;
            }
        }
    }

    public static boolean dispose(AtomicReference<Disposable> field) {
        Disposable current = field.get();
        if (current != DISPOSED) {
            // getAndSet hands the previous value to exactly one caller. Only that caller disposes
            // it and gets true, even if several call dispose at once.
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
