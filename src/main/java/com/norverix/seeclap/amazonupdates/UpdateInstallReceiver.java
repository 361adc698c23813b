/*
 * Handles the package installer's status broadcast for an update install session. It acts only
 * when the broadcast's session id matches the one stored under "install_session" in the
 * "amazon_direct_updates" preferences. A pending-user-action status either opens the system
 * confirmation screen from the current activity or abandons the session. A final status clears the
 * stored session and the throttle, then moves UpdateManager's shared state to CURRENT, ERROR,
 * READY or IDLE. If an update dialog was marked as shown, it is reopened afterwards.
 */
package com.norverix.seeclap.amazonupdates;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import unnamed.PendingUpdate;
import unnamed.ResultFailure;
import unnamed.SignalTask;
import unnamed.UpdateManager;
import unnamed.UpdateState;
import unnamed.UpdateStatus;
import unnamed.UnitValue;
import unnamed.rf9;

public final class UpdateInstallReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    Handler mainHandler = UpdateManager.mainHandler;
    int sessionId = intent.getIntExtra("android.content.pm.extra.SESSION_ID", -1);
    // The two defaults never match: a missing extra gives -1 and is rejected by the sign check,
    // and with no stored session the stored value is -2, which no non-negative id equals.
    if (sessionId < 0 || sessionId != context.getSharedPreferences("amazon_direct_updates", 0).getInt("install_session", -2)) {
      return;
    }
    // A missing status defaults to 1, which falls into the final-status branch and, being neither
    // 0 nor 3, is handled as an error.
    int installStatus = intent.getIntExtra("android.content.pm.extra.STATUS", 1);
    // -1: the installer is waiting for the user to confirm
    if (installStatus == -1) {
      Intent confirmIntent = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
      Activity currentActivity = UpdateManager.getCurrentActivity();
      // Without an activity to launch from, or without a confirmation intent, the install cannot
      // continue, so the session is dropped and the update goes back to READY if one is still
      // pending.
      if (currentActivity == null || confirmIntent == null) {
        try {
          // Failures here are swallowed so that the stored id and the throttle are still cleared
          // below.
          context.getPackageManager().getPackageInstaller().abandonSession(sessionId);
        } catch (Throwable ignored) {
        }
        // Removing the stored id makes any later broadcast for this session fail the match check
        // above.
        context.getSharedPreferences("amazon_direct_updates", 0).edit().remove("install_session").apply();
        UpdateManager.throttle.reset();
        PendingUpdate pendingUpdate = UpdateManager.availableUpdate;
        if (pendingUpdate != null) {
          UpdateManager.setUpdateState(new UpdateState(UpdateStatus.READY, pendingUpdate, 4, 0));
        } else {
          UpdateManager.setUpdateState(new UpdateState(UpdateStatus.IDLE, null, 6, 0));
        }
      } else {
        // Any open update dialog is dismissed and forgotten before the system confirmation screen
        // is started.
        AlertDialog dialog = UpdateManager.alertDialog;
        if (dialog != null) {
          dialog.dismiss();
        }
        UpdateManager.alertDialog = null;
        Object result;
        try {
          currentActivity.startActivity(confirmIntent);
          result = UnitValue.INSTANCE;
        } catch (Throwable error) {
          result = new ResultFailure(error);
        }
        // On a successful launch the stored session is kept, so the final-status broadcast for it
        // still matches. Otherwise the cleanup is the same as above, but the state is ERROR and
        // SignalTask(5) is posted.
        if (rf9.a(result) != null) {
          try {
            context.getPackageManager().getPackageInstaller().abandonSession(sessionId);
          } catch (Throwable ignored) {
          }
          context.getSharedPreferences("amazon_direct_updates", 0).edit().remove("install_session").apply();
          UpdateManager.throttle.reset();
          UpdateManager.setUpdateState(new UpdateState(UpdateStatus.ERROR, null, 6, 0));
          UpdateManager.mainHandler.post(new SignalTask(5));
        }
      }
    } else {
      // Every final status shares this cleanup, so it runs before the branches.
      UpdateManager.throttle.reset();
      context.getSharedPreferences("amazon_direct_updates", 0).edit().remove("install_session").apply();
      // 0: installed successfully
      if (installStatus == 0) {
        // After a successful install, the downloaded update.apk and latest.json are deleted and
        // the pending update is cleared.
        File apkFile = new File(UpdateManager.getUpdateDir(context), "update.apk");
        apkFile.delete();
        File metadataFile = new File(UpdateManager.getUpdateDir(context), "latest.json");
        metadataFile.delete();
        UpdateManager.availableUpdate = null;
        UpdateManager.setUpdateState(new UpdateState(UpdateStatus.CURRENT, null, 6, 0));
      // 3: the user aborted the installation
      } else if (installStatus != 3) {
        UpdateManager.setUpdateState(new UpdateState(UpdateStatus.ERROR, null, 6, 0));
        // SignalTask(5) is posted only while no update dialog is set.
        if (UpdateManager.updateDialog == null) {
          UpdateManager.mainHandler.post(new SignalTask(5));
        }
      } else {
        PendingUpdate pendingUpdate = UpdateManager.availableUpdate;
        if (pendingUpdate != null) {
          UpdateManager.snoozeUpdate(context, pendingUpdate);
        }
        // The field is read again after snoozeUpdate instead of reusing pendingUpdate, so the
        // state reflects its value after that call.
        PendingUpdate latestUpdate = UpdateManager.availableUpdate;
        if (latestUpdate != null) {
          UpdateManager.setUpdateState(new UpdateState(UpdateStatus.READY, latestUpdate, 4, 0));
        } else {
          UpdateManager.setUpdateState(new UpdateState(UpdateStatus.IDLE, null, 6, 0));
        }
      }
      boolean dialogWasShown = UpdateManager.dialogShown;
      if (dialogWasShown) {
        Activity activity = UpdateManager.getCurrentActivity();
        // With no activity the method returns and leaves dialogShown true.
        if (activity == null) {
          return;
        }
        UpdateManager.dialogShown = false;
        UpdateManager.showUpdateDialog(activity);
      }
    }
  }
}
