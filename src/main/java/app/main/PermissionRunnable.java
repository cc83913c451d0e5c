/*
 * Checks the location and storage permissions on the main activity, then either asks for the
 * missing ones or starts location reporting, and in both cases registers a MapBroadcastReceiver.
 * When the list of missing permissions is not empty, it shows a MessageDialog whose listener is a
 * PermissionRequestListener given that list. When the list is empty, it enqueues the same
 * 30-minute SendLocation periodic work that the receiver schedules. The receiver listens on the
 * local broadcast action mapBroadcast, so a later broadcast with that extra can still schedule the
 * work.
 */
package app.main;

import android.content.Context;
import android.content.IntentFilter;
import android.view.LayoutInflater;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.internal.worker.SendLocationWorker;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.ui.dialog.MessageDialog;

public final class PermissionRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        MainActivity.Companion companion = MainActivity.Companion;
        // The list is filled by the activity's addMissingPermission for the three permissions
        // below, and its size selects the branch.
        ArrayList<String> neededPermissions = new ArrayList<>();
        mainActivity.addMissingPermission(neededPermissions, "android.permission.ACCESS_FINE_LOCATION");
        mainActivity.addMissingPermission(neededPermissions, "android.permission.ACCESS_COARSE_LOCATION");
        mainActivity.addMissingPermission(neededPermissions, "android.permission.WRITE_EXTERNAL_STORAGE");
        // Any entry leads to the dialog, and this call leaves the location work unscheduled.
        if (neededPermissions.size() > 0) {
            MessageDialog messageDialog = new MessageDialog();
            // The dialog text comes from the request_permission string resource and is inflated
            // with the activity's LayoutInflater.
            String string = mainActivity.getString(R.string.request_permission);
            LayoutInflater from = LayoutInflater.from(mainActivity);
            messageDialog.inflateMessage(mainActivity, string, from);
            MessageDialog.configure$default(messageDialog, new PermissionRequestListener(mainActivity, neededPermissions, messageDialog), null, false, 6, null);
        } else {
            Context context = mainActivity;
            PeriodicWorkRequest sendLocationWork = new PeriodicWorkRequest.Builder(SendLocationWorker.class, 30L, TimeUnit.MINUTES).build();
            PeriodicWorkRequest workRequest = sendLocationWork;
            WorkManagerImpl instance = WorkManagerImpl.getInstance(context);
            // Same unique name and KEEP policy as MapBroadcastReceiver, so whichever runs first
            // enqueues the work and later calls leave it as it is.
            instance.enqueueUniquePeriodicWork("SendLocation", ExistingPeriodicWorkPolicy.KEEP, workRequest);
        }
        // Runs in both branches, so the receiver is registered whether or not permissions were
        // missing.
        // Kept on the activity, which unregisters it at destroy.
        mainActivity.mapBroadcastReceiver = new MapBroadcastReceiver(mainActivity);
        // LocalBroadcastManager delivers only broadcasts sent within this process.
        LocalBroadcastManager.getInstance(mainActivity).registerReceiver(mainActivity.mapBroadcastReceiver, new IntentFilter("mapBroadcast"));
    }

    public PermissionRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
