/*
 * Base for requests that first obtain a reCAPTCHA token and then publish their outcome as a
 * Resource through one shared MutableLiveData. verify stores the callback and runs the action on
 * the app's tasks client. A non-empty token goes to that callback. An empty token, a failed task
 * or a missing client instead posts an error built with code 1003 and reports loading as finished.
 * The class is its own Executor and runs listeners inline. postResult picks setValue or postValue
 * depending on the thread.
 */
package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.api.ApiException;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.lenovo.serviceit.HelpApp;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public abstract class RecaptchaRequest<T> implements Executor {
    public final MutableLiveData<Resource<T>> resultLiveData = new MutableLiveData<>();
    public RecaptchaHelper errorFactory = new RecaptchaHelper();
    public Consumer<String> tokenCallback;

    public MutableLiveData<Resource<T>> getResultLiveData() {
        return resultLiveData;
    }

    public MutableLiveData<Resource<T>> getLiveData() {
        return resultLiveData;
    }

    public final void onError(Exception e) {
        onLoadingChanged(false);
        Logger.debug("apiResultWrap:" + (
                errorFactory == null
                        ? "null"
                        : "not null"
        ));
        postResult(errorFactory.buildError("1003", ""));
        if (e instanceof ApiException) {
            final ApiException apiException = (ApiException) e;
            Logger.debug("apiException: " + apiException.getStatus());
            Logger.debug("apiException: " + apiException.getMessage());
        } else {
            Logger.error(e);
        }
    }

    public final void onToken(String token) {
        Logger.debug("token length: " + token.length());
        if (!token.isEmpty()) {
            tokenCallback.accept(token);
        } else {
            postResult(errorFactory.buildError("1003", ""));
            onLoadingChanged(false);
        }
    }

    // Runs the task directly on the calling thread.
    @Override
    public void execute(Runnable command) {
        // This object is passed as the executor for the task listeners, so onToken and onError run
        // on whichever thread completes the task. postResult copes with either thread.
        command.run();
    }

    public void verify(RecaptchaAction action, Consumer<String> callback) {
        tokenCallback = callback;
        final RecaptchaTasksClient client = HelpApp.getRecaptchaTasksClient();
        if (client != null)
            client.executeTask(action).addOnSuccessListener(this, this::onToken)
                    .addOnFailureListener(this, this::onError);
        else {
            Logger.debug("recaptchaTasksClient is null");
            onError(new Exception("RecaptchaTasksClient is null"));
        }
    }

    public void onLoadingChanged(boolean isShowLoading) {
    }

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public void postResult(Resource<T> result) {
        // setValue works only on the main thread. From other threads, postValue queues the value
        // for the main thread, and rapid posts there can coalesce into just the last one.
        if (isMainThread()) {
            resultLiveData.setValue(result);
        } else {
            resultLiveData.postValue(result);
        }
    }
}
