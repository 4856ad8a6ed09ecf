/*
 * Loads the solution list for a type code that arrives as a message. An empty code is reported as
 * error 404. Otherwise a signed request is sent while the view shows a wait dialog. The result
 * then goes to showProducts, or its error info goes to showError. Every outcome hides the wait
 * dialog when a view is attached.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SolutionListPresenter extends BasePresenter<SolutionListView> implements MessageCallback {
    @Override
    public void onMessage(String msg) {

        if(StringUtils.isEmpty(msg)){
            showError(404,"parameter code is required");
            return;
        }
        Map<String,Object> parameters = new HashMap<>();
        parameters.put("type",msg);
        // No request is made when no view is attached.
        if(mView!=null){
            mView.showWaitDailog();
            HttpManager.createRequest(ApiUrls.SOLUTION_LIST)
                    .params(AppConfig.getCommonParams())
                    .param("sign", CryptoUtils.sign(parameters))
                    .execute(new ResponseCallback<Resource<List<SolutionItem>>>() {
                        @Override
                        public void onFail(int errCode, String errMessage) {
                            showError(errCode,errMessage);
                        }

                        @Override
                        public void onSuccess(Resource<List<SolutionItem>> result) {

                            // The view is checked again because it may have been detached while
                            // the request was pending.
                            if(mView!=null){
                                mView.hideWaitDailog();
                                if(result.isSuccess()){
                                    mView.showProducts(result.getRes());
                                }else{
                                    showError(result.getErrorInfo().getCode(), result.getErrorInfo().getMsg());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * The code becomes the error's key as a string, e.g. 404 becomes "404", with the message as
     * its value.
     */
    public void showError(int code,String errMsg){
        if(mView!=null){
            mView.hideWaitDailog();
            LabelledValue error = new LabelledValue();
            error.setKey(code+"");
            error.setValue(errMsg);
            mView.showError(error);
        }
    }
}
