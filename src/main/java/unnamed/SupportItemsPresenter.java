/*
 * Loads support service items for a category and reports them to a DlpSearchView: onDataReady
 * checks and trims the category and builds paging and facet parameters, then requestItems sends a
 * signed request whose callback shows either the results or an error. Each view call checks mView
 * for null first, so nothing reaches the view while it is unset.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupportItemsPresenter extends BasePresenter<DlpSearchView> implements DataListener {
    /**
     * These static accessors and handleFailure give the anonymous callback access to mView and the
     * private failure path.
     */
    public static MvpView getView(SupportItemsPresenter presenter) {
        return presenter.mView;
    }

    public static MvpView getItemsView(SupportItemsPresenter presenter) {
        return presenter.mView;
    }

    public static MvpView getProgressView(SupportItemsPresenter presenter) {
        return presenter.mView;
    }

    public static void handleFailure(SupportItemsPresenter presenter, int code, String msg) {
        presenter.showFailure(code, msg);
    }

    private void showFailure(int code, String msg) {
        if (this.mView != null) {
            this.mView.hideWaitDailog();
            LabelledValue labelledValue = new LabelledValue();
            labelledValue.setKey(code + "");
            labelledValue.setValue(msg);
            this.mView.showError(labelledValue);
        }
    }

    @Override
    public void onDataReady(String categories, List<String> facetFields, int sort, int page, int pageSize) {
        // A category rejected by anyEmpty ends here with a PARAMS_NULL error and no request.
        if (TextFormatUtils.anyEmpty(categories)) {
            showFailure(ErrorCodes.PARAMS_NULL, "params categories is null");
            return;
        }
        // Only one trailing slash is removed: "a/b/" becomes "a/b", and "a//" becomes "a/".
        if (categories.endsWith("/")) {
            categories = categories.substring(0, categories.lastIndexOf("/"));
        }
        HashMap params = new HashMap();
        params.put("page", Integer.valueOf(page));
        params.put("pageSize", Integer.valueOf(pageSize));
        params.put("sort", Integer.valueOf(sort));
        params.put("id", categories);
        params.put("facetFieldsList", facetFields);
        requestItems(params);
    }

    public final void requestItems(Map<String, Object> map) {
        if (this.mView != null) {
            // The sign header is computed from the same parameter map, and connect, read and write
            // timeouts are all set to 20.
            HttpManager.createRequest(ApiUrls.SUPPORT_ITEMS).baseUrl(AppConfig.getBaseUrl()).connectTimeout(20).readTimeout(20).writeTimeout(20).addHeader("sign", CryptoUtils.sign(map)).execute(new ResponseCallback<Resource<ShopSearchResult>>() {
                @Override
                public void onFail(int code, String msg) {
                    SupportItemsPresenter.handleFailure(SupportItemsPresenter.this, code, msg);
                }

                @Override
                public void onSuccess(Resource<ShopSearchResult> response) {
                    if (SupportItemsPresenter.getView(SupportItemsPresenter.this) != null) {
                        if (response.isSuccess()) {
                            ((DlpSearchView) SupportItemsPresenter.getItemsView(SupportItemsPresenter.this)).showSearchResult(response.getRes());
                            ((DlpSearchView) SupportItemsPresenter.getProgressView(SupportItemsPresenter.this)).hideWaitDailog();
                            return;
                        }
                        // A non-success response takes the same error path as a transport failure,
                        // using the response's error code and message.
                        SupportItemsPresenter.handleFailure(SupportItemsPresenter.this, response.getErrorInfo().getCode(), response.getErrorInfo().getMsg());
                    }
                }
            });
            // The wait dialog is shown after execute returns; both the success and failure paths
            // hide it again.
            this.mView.showWaitDailog();
        }
    }
}
