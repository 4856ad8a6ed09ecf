/*
 * Handles the token refresh started by ModelInfoCallback. A failure is reported through the view
 * model. Otherwise the reply's token is saved under rsa_token, and then the model query is
 * resubmitted with tokenRefreshed set to true, which allows no further refresh.
 */
package unnamed;

public class TokenRetryCallback extends ResponseCallback<Resource<BaseResponse>> {
    private final ModelInfoCallback callback;

    public TokenRetryCallback(ModelInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFail(int code, String message) {
      ModelInfoViewModel.reportError(callback.viewModel, code);
    }

    @Override
    public void onSuccess(Resource<BaseResponse> resource) {
        if (resource == null || resource.getRes() == null) {
            callback.viewModel.resultLiveData.setValue(callback.viewModel.errorFactory.fail(0, ""));
            return;
        }
        HelpPreferences.putString("rsa_token", resource.getRes().token);
        callback.viewModel.submitModelQuery(callback.marketName, callback.modelName, callback.params, true);
    }
}
