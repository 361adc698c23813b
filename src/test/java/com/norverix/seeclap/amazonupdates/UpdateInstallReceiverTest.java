/*
 * Sends install-status broadcasts to UpdateInstallReceiver and checks how they settle
 * UpdateManager's static pending update and the amazon_direct_updates preferences. The test seeds
 * a pending update and a stored session id. It then sends a status for another session, an aborted
 * status, and a success for a newly stored session. The order matters because each step builds on
 * the state the one before left.
 */
package com.norverix.seeclap.amazonupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import com.norverix.seeclap.MainApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.PendingUpdate;
import unnamed.UpdateManager;
import unnamed.UpdateStatus;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class UpdateInstallReceiverTest {

  /** The installer's status for the stored session reaches the pending update: an abort snoozes it
   *  and leaves it READY, a success clears it as CURRENT; other sessions are ignored. */
  @Test
  public void installStatusForTheStoredSessionSettlesThePendingUpdate() {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = app.getSharedPreferences("amazon_direct_updates", 0);
    // The third argument, 42, is the value an abort is expected to store as snoozed_code.
    PendingUpdate update = new PendingUpdate(1, app.getPackageName(), 42, "4.2", 21, 10, "00", "https://example.invalid/u.apk");
    UpdateManager.availableUpdate = update;
    // These UpdateManager fields are static and outlive each test, so both are set here
    // explicitly.
    UpdateManager.dialogShown = false;
    // commit writes synchronously, so the receiver finds session 5 on the first matching
    // broadcast.
    prefs.edit().putInt("install_session", 5).commit();

    // Session 6 is not the stored 5, so the update must stay as it was.
    broadcast(6, 0);
    assertSame(update, UpdateManager.availableUpdate);

    // Status 3 is PackageInstaller's STATUS_FAILURE_ABORTED: the update is snoozed, the session
    // key removed, and the state set to READY.
    broadcast(5, 3);
    assertEquals(42, prefs.getLong("snoozed_code", 0));
    assertFalse(prefs.contains("install_session"));
    assertEquals(UpdateStatus.READY, UpdateManager.updateState.status);
    assertSame(update, UpdateManager.updateState.update);

    // The abort removed the stored session, so a new one must be written before a success can
    // match.
    prefs.edit().putInt("install_session", 9).commit();
    // Status 0 is PackageInstaller's STATUS_SUCCESS.
    broadcast(9, 0);
    assertNull(UpdateManager.availableUpdate);
    assertEquals(UpdateStatus.CURRENT, UpdateManager.updateState.status);
  }

  private static void broadcast(int session, int status) {
    Application app = RuntimeEnvironment.getApplication();
    app.sendBroadcast(new Intent(app, UpdateInstallReceiver.class)
        .putExtra("android.content.pm.extra.SESSION_ID", session)
        .putExtra("android.content.pm.extra.STATUS", status));
    // Idles the main looper so the receiver has run before the caller checks state.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
