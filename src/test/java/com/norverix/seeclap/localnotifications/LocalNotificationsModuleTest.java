/*
 * Tests LocalNotificationsModule against Robolectric's alarm and notification shadows. A
 * notification with a future fireAt becomes an alarm and is listed by getScheduledIds until cancel
 * removes both. One without fireAt is posted at once, and one without a title is rejected. The
 * last test fires the earliest alarm's pending intent to post that notification, checks the
 * permission calls, and ends with cancelAll clearing the posted notification, the alarm and the
 * listed ids.
 */
package com.norverix.seeclap.localnotifications;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.norverix.seeclap.testing.PromiseResult;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LocalNotificationsModuleTest {
  private Application app;
  private LocalNotificationsModule module;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    module = AppPackages.module(new BridgeReactContext(app), "LocalNotifications");
  }

  /**
   * Schedules one notification and waits for its promise, returning the settled result for the
   * caller to inspect.
   */
  private PromiseResult schedule(JavaOnlyMap notification) throws Exception {
    PromiseResult result = new PromiseResult();
    module.schedule(notification, result.promise);
    return result.await();
  }

  @Test
  public void aFutureNotificationSetsAnAlarmAndIsListedUntilCancelled() throws Exception {
    // One hour (3,600,000 ms) ahead, in epoch milliseconds, the unit the alarm's trigger time is
    // compared in.
    long fireAt = System.currentTimeMillis() + 3_600_000L;
    assertNull(schedule(JavaOnlyMap.of("id", "n1", "title", "Match", "fireAt", (double) fireAt)).errorCode());

    AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    // The alarm is set for exactly fireAt, with no rounding.
    assertEquals(fireAt, shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());
    PromiseResult ids = new PromiseResult();
    module.getScheduledIds(ids.promise);
    ReadableArray listed = (ReadableArray) ids.await().value;
    assertEquals(1, listed.size());
    assertEquals("n1", listed.getString(0));

    PromiseResult cancelled = new PromiseResult();
    module.cancel("n1", cancelled.promise);
    cancelled.await();
    // Cancelling the only notification leaves no alarm scheduled.
    assertNull(shadowOf(alarms).getNextScheduledAlarm());
  }

  @Test
  public void aPastNotificationIsShownAtOnceAndATitleIsRequired() throws Exception {
    // With no fireAt, the notification is posted immediately instead of being scheduled.
    assertNull(schedule(JavaOnlyMap.of("id", "n2", "title", "Now", "body", "Starting")).errorCode());
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // Posted notifications are looked up by the hash code of their string id.
    Notification shown = shadowOf(manager).getNotification("n2".hashCode());
    assertNotNull(shown);
    assertEquals("Now", shadowOf(shown).getContentTitle().toString());

    // An id alone, with no title, is refused with INVALID.
    assertEquals("INVALID", schedule(JavaOnlyMap.of("id", "n3")).errorCode());
  }

  @Test
  public void aScheduledNotificationIsPostedWhenItsAlarmFiresAndCancelAllClearsTheRest() throws Exception {
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    long now = System.currentTimeMillis();
    // Alarms one minute and two hours ahead; the next scheduled alarm is the earlier one, "soon".
    schedule(JavaOnlyMap.of("id", "soon", "title", "Kick-off", "fireAt", (double) (now + 60_000)));
    schedule(JavaOnlyMap.of("id", "later", "title", "Final", "fireAt", (double) (now + 7_200_000)));

    // The alarm's broadcast reaches the receiver that the manifest declares.
    shadowOf(alarms).getNextScheduledAlarm().operation.send();
    // Idling the main looper delivers the broadcast so the receiver can post the notification.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    Notification posted = shadowOf(manager).getNotification("soon".hashCode());
    assertNotNull(posted);
    assertEquals("Kick-off", shadowOf(posted).getContentTitle().toString());
    PromiseResult left = new PromiseResult();
    module.getScheduledIds(left.promise);
    // After "soon" fired, only "later" is still listed.
    assertEquals(1, ((ReadableArray) left.await().value).size());

    PromiseResult status = new PromiseResult();
    module.getPermissionStatus(status.promise);
    // The status call reports granted at this point, even though the request below still answers
    // false.
    assertEquals("granted", status.await().value);
    // Without the permission and with no activity to ask from, the request answers false.
    PromiseResult refused = new PromiseResult();
    module.requestPermission(refused.promise);
    assertEquals(false, refused.await().value);
    shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
    PromiseResult granted = new PromiseResult();
    module.requestPermission(granted.promise);
    assertEquals(true, granted.await().value);

    PromiseResult all = new PromiseResult();
    module.cancelAll(all.promise);
    all.await();
    // cancelAll removed the posted "soon" notification as well as the pending alarm and the listed
    // ids.
    assertEquals(0, shadowOf(manager).size());
    assertNull(shadowOf(alarms).getNextScheduledAlarm());
    PromiseResult none = new PromiseResult();
    module.getScheduledIds(none.promise);
    assertEquals(0, ((ReadableArray) none.await().value).size());
  }
}
