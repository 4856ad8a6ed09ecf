/*
 * Turns a per-fragment pending-change flag held by ProductChangeNotifier into LiveData<Boolean>
 * emissions that reach observers only while the fragment is not hidden. The constructor registers
 * a flag keyed by the fragment's hash code. dispatchPendingChange atomically clears a set flag and
 * emits true. observe wraps each observer so delivery is skipped while hidden. release removes the
 * key and is meant to pair with the constructor.
 */
package com.lenovo.serviceit.portal.currentproduct;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Logger;
import unnamed.ProductChangeNotifier;

public class CurrentProductLiveData extends LiveData<Boolean> {

    public final String fragmentKey;
    public final Fragment fragment;

    public CurrentProductLiveData(final Fragment fragment) {
        // each fragment instance gets its own pending-change flag
        this.fragmentKey = String.valueOf(fragment.hashCode());
        this.fragment = fragment;
        ProductChangeNotifier.getInstance().addSubscriber(this.fragmentKey);
    }

    public static CurrentProductLiveData create(final Fragment fragment) {
        CurrentProductLiveData currentProductLiveData = new CurrentProductLiveData(fragment);
        return currentProductLiveData;
    }

    public void dispatchPendingChange() {
        if (!fragment.isHidden()) {
            // Looked up fresh on each call, so a flag set by the notifier while the fragment was
            // hidden is seen on the next visible dispatch.
            AtomicBoolean status = ProductChangeNotifier.getInstance().getSubscriber(fragmentKey);
            Logger.debug("productChange->status:" + fragment.getClass().getSimpleName() + ";status:" + status);
            // compareAndSet consumes the change exactly once, even when onActive and
            // onHiddenChanged both dispatch in a row.
            if (status.compareAndSet(true, false)) {
                Logger.debug("productChange->onActive:" + fragment.getClass().getSimpleName());
                setValue(true);
            }
        }
    }

    public final void dispatchToObserver(final Observer<? super Boolean> observer, final Boolean status) {
        if (!fragment.isHidden()) {
            observer.onChanged(status);
        }
    }

    public void release() {
        ProductChangeNotifier.getInstance().removeSubscriber(fragmentKey);
    }

    @Override
    public void onActive() {
        dispatchPendingChange();
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super Boolean> observer) {
        // LiveData delivers to the wrapper, not the caller's observer, which is what lets the
        // hidden check run before every callback.
        super.observe(owner, (status) -> {
            dispatchToObserver(observer, status);
        });
    }
}
