package com.lenovo.serviceit.router;

import dagger.hilt.internal.UnsafeCasts;
import unnamed.ActivityRouteCallback;

/**
 * A single page, as SimpleActivity shows it, over a translucent window (see its theme in the
 * manifest). It is injected through its own entry point.
 */
public class SimpleTransparentActivity extends SimpleActivity {

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((ActivityRouteCallback) generatedComponent()).onActivityReady((SimpleTransparentActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
