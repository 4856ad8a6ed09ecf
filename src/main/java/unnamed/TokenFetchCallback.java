/*
 * Handles the answer to a warranty request from SupportStatusViewModel and posts the outcome to
 * its resultLiveData. An invalid-token answer on a first attempt starts a token refresh through
 * TokenRefreshCallback, which reruns the request with tokenRefreshed true.
 */
package unnamed;

public class TokenFetchCallback extends ResponseCallback<Resource<WarrantyResponse>> {

    public final SupportStatusViewModel viewModel;
    public final String identifier;
    public final boolean tokenRefreshed;

    public TokenFetchCallback(SupportStatusViewModel viewModel, String identifier, boolean tokenRefreshed) {
        this.viewModel = viewModel;
        this.identifier = identifier;
        this.tokenRefreshed = tokenRefreshed;
    }

    @Override
    public void onFail(int code, String msg) {
        SupportStatusViewModel.notifyFailure(viewModel, code);
    }

    @Override
    public void onSuccess(Resource<WarrantyResponse> response) {
        // A missing body, a second invalid-token answer or any other unsuccessful answer posts an
        // error with code 0 and an empty message.
        if (response == null || response.getRes() == null) {
            viewModel.resultLiveData.setValue(viewModel.errorFactory.error(0, ""));
            return;
        }

        if (response.getRes().isSuccess()) {
            viewModel.resultLiveData.setValue(viewModel.errorFactory.success(response.getRes()));
        } else if (response.getRes().isTokenInvalid() && !tokenRefreshed) {
            // Refresh the token, then repeat the request once
            RsaTokenViewModel.fetchRsaIdentifier(new TokenRefreshCallback(this));
        } else {
            viewModel.resultLiveData.setValue(viewModel.errorFactory.error(0, ""));
        }
    }
}
