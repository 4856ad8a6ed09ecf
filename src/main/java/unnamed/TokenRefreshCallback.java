/*
 * Finishes a token refresh by storing the new token under "rsa_token" and repeating the warranty
 * request with tokenRefreshed true. A second invalid-token answer then ends as an error instead of
 * another refresh.
 */
package unnamed;

public class TokenRefreshCallback extends ResponseCallback<Resource<BaseResponse>> {

    public final TokenFetchCallback fetchCallback;

    public TokenRefreshCallback(TokenFetchCallback fetchCallback) {
        this.fetchCallback = fetchCallback;
    }

    @Override
    public void onFail(int code, String msg) {
        SupportStatusViewModel.notifyFailure(fetchCallback.viewModel, code);
    }

    @Override
    public void onSuccess(Resource<BaseResponse> res) {
        if (res == null || res.getRes() == null) {
            fetchCallback.viewModel.resultLiveData.setValue(fetchCallback.viewModel.errorFactory.error(0, ""));
            return;
        }

        HelpPreferences.putString2("rsa_token", res.getRes().token);

        fetchCallback.viewModel.requestToken(fetchCallback.identifier, true);
    }
}
