/*
 * Handles the model-info reply for a ModelInfoViewModel and posts a success or a failure to its
 * resultLiveData. It keeps the original query arguments, so that on an invalid-token answer
 * TokenRetryCallback can refresh the token and resubmit the same query.
 */
package unnamed;

import java.util.Map;

public class ModelInfoCallback extends ResponseCallback<Resource<NewResourceResponse>> {
    public final Map params;
    public final String modelName;
    public final String marketName;
    public final ModelInfoViewModel viewModel;
    public final boolean tokenRefreshed;

    public ModelInfoCallback(ModelInfoViewModel viewModel, String marketName,
                      String modelName, Map params, boolean tokenRefreshed) {
        this.viewModel = viewModel;
        this.marketName = marketName;
        this.modelName = modelName;
        this.params = params;
        this.tokenRefreshed = tokenRefreshed;
    }

    @Override
    public void onFail(int code, String message) {
        ModelInfoViewModel.reportError(viewModel, code);
    }

    @Override
    public void onSuccess(Resource<NewResourceResponse> resource) {
        if (resource == null || resource.getRes() == null) {
            // A missing resource or payload is posted as a failure with code 0.
            viewModel.resultLiveData.setValue(viewModel.errorFactory.fail(0, ""));
            return;
        }
        if (resource.getRes().isSuccess()) {
            viewModel.resultLiveData.setValue(viewModel.errorFactory.success(resource.getRes()));
        } else {
            // tokenRefreshed limits retries: a first invalid-token answer starts a refresh, and a
            // second one after the resubmission falls into the failure branch.
            if (resource.getRes().isTokenInvalid() && !tokenRefreshed) {
                RsaTokenViewModel.fetchRsaIdentifier(new TokenRetryCallback(this));
            } else {
                viewModel.resultLiveData.setValue(viewModel.errorFactory.fail(0, ""));
            }
        }
    }
}
