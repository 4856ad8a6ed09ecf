/*
 * Requests sub-series data for a name and an all flag, unescapes the response text, parses it into
 * a SelectionItem and passes it to the attached view. A wait dialog is shown before the request
 * and hidden on both success and failure. A failure is shown as an error keyed by its code.
 */
package unnamed;

public class SubSeriesPresenter extends BasePresenter<SelectionListener> implements Presenter<SelectionListener> {

    public void loadSubSeries(String subSeries, boolean isAll){
        // Without a view, nothing is requested.
        if (null!=mView){
            mView.showWaitDailog();
            String url = ApiUrls.SUB_SERIES;
            Logger.e("开始网络请求--> " + url);
            HttpManager.createRequest(url)
                    .baseUrl(AppConfig.subSeriesBaseUrl())
                    .readTimeout(30)
                    .writeTimeout(30)
                    .connectTimeout(30)
                    .param("subSeries", subSeries)
                    .param("isall", String.valueOf(isAll))
                    .execute(new ResponseCallback<String>() {
                        @Override
                        public void onSuccess(String deviceInfo) {
                            if (mView !=null){
                                // Unescaping comes first so that the JSON parser sees the plain
                                // text.
                                String payload = TextFormatUtils.unescapeString(deviceInfo);
                                SelectionItem selectionItem = JsonUtils.fromJson2(payload, SelectionItem.class);
                                mView.onSelect(selectionItem);
                                // The dialog is hidden only after onSelect, so it stays up while
                                // the view handles the item.
                                mView.hideWaitDailog();
                            }
                        }

                        @Override
                        public void onFail(int error, String msg) {
                            if (mView !=null){
                                mView.hideWaitDailog();
                                LabelledValue labelledValue = new LabelledValue();
                                // The numeric code becomes the key as text; for example, 500 gives
                                // "500".
                                labelledValue.setKey(error+"");
                                labelledValue.setValue(msg);
                                mView.showError(labelledValue);
                            }
                        }
                    });

        }
    }
}
