// Stand-in for reCAPTCHA Enterprise's Recaptcha, which is not served here (a plain stand-in: no risk analysis).
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

/**
 * Hands out a client whose tokens read "standin.SITEKEY.ACTION.NONCE" (NONCE 32 hex characters,
 * new for each call), for the web API stand-in to check.
 */
public final class Recaptcha {

    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, final String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("siteKey must not be empty"));
        }
        final SecureRandom random = new SecureRandom();
        return Tasks.<RecaptchaTasksClient>forResult(new RecaptchaTasksClient() {
            @Override
            public Task<String> executeTask(RecaptchaAction action) {
                byte[] nonce = new byte[16];
                random.nextBytes(nonce);
                StringBuilder sb = new StringBuilder("standin.").append(siteKey).append('.').append(action.getAction()).append('.');
                for (byte b : nonce) {
                    sb.append(String.format("%02x", b));
                }
                return Tasks.forResult(sb.toString());
            }

            @Override
            public Task<String> executeTask(RecaptchaAction action, long timeout) {
                return executeTask(action);
            }
        });
    }
}
