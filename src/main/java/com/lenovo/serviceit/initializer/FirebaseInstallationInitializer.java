/*
 * Starts Firebase and, once both the installation ID and the auth token tasks finish, passes them
 * to AuthApiClient as its identity. create launches both tasks and joins them with
 * whenAllComplete. storeInstallationCredentials then reads the results, logging the ID or any
 * error through Logger.
 */
package com.lenovo.serviceit.initializer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import java.util.Arrays;
import java.util.List;

import unnamed.AuthApiClient;
import unnamed.Logger;

/**
 * Initialize FirebaseInstallation
 */
public class FirebaseInstallationInitializer implements Initializer<FirebaseInstallations> {

    public static void storeInstallationCredentials(
            Task<String> installationIDTask,
            Task<InstallationTokenResult> installationAuthTokenTask,
            Task<List<Task<?>>> combinedTask) {
        if (!installationIDTask.isSuccessful()) {
            Tasks.forException(
                    new FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation ID for fetch.",
                            installationIDTask.getException()));
        }

        if (!installationAuthTokenTask.isSuccessful()) {
            Tasks.forException(
                    new FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation auth token for"
                                    + " fetch.",
                            installationAuthTokenTask.getException()));
        }
        // getResult throws on a failed task, so a failure here is only logged and setIdentity is
        // not called.
        try {
            String installationId = installationIDTask.getResult();
            String token = installationAuthTokenTask.getResult().getToken();
            Logger.debug("fid:" + installationId);
            AuthApiClient.getInstance().setIdentity(installationId, token);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }
    }

    @NonNull
    @Override
    public FirebaseInstallations create(@NonNull Context context) {
        // FirebaseApp must be initialized before FirebaseInstallations.getInstance can be used.
        FirebaseApp.initializeApp(context);
        FirebaseInstallations firebaseInstallations = FirebaseInstallations.getInstance();
        Task<String> installTask = firebaseInstallations.getId();
        // Passing false lets Firebase return a cached token instead of forcing a refresh.
        Task<InstallationTokenResult> tokenTask = firebaseInstallations.getToken(false);
        // whenAllComplete finishes once both tasks end, whether they succeeded or not, which is
        // why the callback checks each task itself.
        Tasks.whenAllComplete(installTask, tokenTask).addOnCompleteListener(task -> storeInstallationCredentials(installTask, tokenTask, task));
        return firebaseInstallations;
    }

    /**
     * @return a list of {@link Initializer} that this initializer depends on.
     */
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // Depends on the logging setup so that the Logger calls in the callback go to a planted
        // tree.
        return Arrays.asList(ViseLogInitializer.class);
    }
}
