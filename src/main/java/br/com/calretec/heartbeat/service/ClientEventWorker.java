package br.com.calretec.heartbeat.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

/**
 * The worker WorkManagerScheduler runs for its ClientEvent work; like EventWorker, a run only ends.
 */
public class ClientEventWorker extends EventWorker {

    public ClientEventWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }
}
