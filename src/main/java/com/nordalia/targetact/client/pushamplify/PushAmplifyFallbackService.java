/*
 * Periodic WorkManager worker, scheduled by PushAmplifyClient.register, that checks whether the
 * polling alarm still exists and sets it again if not, then reports success.
 */
package com.nordalia.targetact.client.pushamplify;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

public class PushAmplifyFallbackService extends ListenableWorker {

    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        PushAmplifyUtil.log(getApplicationContext(), "PushAmplifyFallbackService", " is getting called " + System.currentTimeMillis());
        return CallbackToFutureAdapter.getFuture(completer -> ensureAlarmSet(completer));
    }

    public PushAmplifyFallbackService(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public void onStopped() {
        super.onStopped();
    }

    /**
     * Runs synchronously inside getFuture, so the future is already complete when startWork
     * returns. An exception thrown here fails the future. The returned string serves only as the
     * future's debug label.
     */
    private Object ensureAlarmSet(CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) throws Exception {
        if(!PushAmplifyClient.isAlarmSet(getApplicationContext())) {
            PushAmplifyUtil.log(getApplicationContext(), "PushAmplifyFallbackService","alarm is not set, setting now");
            PushAmplifyClient.setAlarm(getApplicationContext());
        }
        else {
            PushAmplifyUtil.log(getApplicationContext(), "PushAmplifyFallbackService","alarm is already set, nothing to do");
        }

        completer.set(ListenableWorker.Result.success());
        return "PushAmplifyFallbackService";
    }

}
