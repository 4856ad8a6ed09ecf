/*
 * Runs as background WorkManager work that logs its start and asks the shared warranty alert
 * manager to run its alert check.
 */
package com.lenovo.serviceit.support.warranty.warrantyalert;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.Logger;
import unnamed.WarrantyAlertManager;

public class WarrantyAlertDialogWorker extends Worker {
    public WarrantyAlertDialogWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Logger.log("WarrantyNotificationManager-->doWork!");
        WarrantyAlertManager.getInstance().runAlertCheck();
        // Success is reported whatever the check did, so WorkManager does not retry this run.
        return Result.success();
    }
}
