package unnamed;

import com.lenovo.serviceit.portal.pop.activity.ProofOfPurchaseActivity;
import com.lenovo.serviceit.supportweb.leurl.LeUrlShowActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ProofOfPurchaseActivity and LeUrlShowActivity: the same component handling as
 * MainActivityBase, injecting each through its own entry point.
 */
public abstract class BaseActivity extends MainActivityBase {

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            if (this instanceof ProofOfPurchaseActivity) {
                ((HostActivityInjector) component).injectProofOfPurchase((ProofOfPurchaseActivity) UnsafeCasts.unsafeCast(this));
            } else if (this instanceof LeUrlShowActivity) {
                ((ContainerInjector) component).injectLeUrl((LeUrlShowActivity) UnsafeCasts.unsafeCast(this));
            }
        }
    }
}
