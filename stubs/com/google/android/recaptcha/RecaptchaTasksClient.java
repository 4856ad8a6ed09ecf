// Stand-in for reCAPTCHA Enterprise's RecaptchaTasksClient, which is not served here.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {

    /** Answers a token for the action, for the server to check. */
    Task<String> executeTask(RecaptchaAction action);

    Task<String> executeTask(RecaptchaAction action, long timeout);
}
