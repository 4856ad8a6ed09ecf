package unnamed;

import com.lenovo.serviceit.portal.pop.activity.ProofOfPurchaseActivity;

/**
 * Entry point of the activity component through which ProofOfPurchaseActivity is injected.
 */
public interface HostActivityInjector {
    void injectProofOfPurchase(ProofOfPurchaseActivity activity);
}
