package com.norverix.seeclap.rewarded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.util.Base64;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.queue.ReactQueueConfigurationImpl;
import com.facebook.react.bridge.queue.ReactQueueConfigurationSpec;
import com.norverix.seeclap.MainActivity;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.PromiseResult;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;
import unnamed.PendingTicket;
import unnamed.RewardSessionStore;
import unnamed.RewardVerifier;
import unnamed.RewardedRuntime;
import unnamed.SessionToken;

/**
 * Rewarded playback on a phone. No account is signed in on this host and no issuer key is
 * configured, so no challenge can be signed and no proof verified: the tests check the refusals
 * and what the ledgers do with what they hold. No reward is ever granted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class RewardedPlaybackModuleTest {
  private static final String UID = "user_1";
  private static final String SESSION = "0123456789abcdef0123456789abcdef";
  private BridgeReactContext context;
  private RewardedPlaybackModule module;
  private ReactQueueConfigurationImpl queues;

  @Before
  public void setUp() {
    // The runtime is kept for the process; each test's app is a new process here.
    ReflectionHelpers.setStaticField(RewardedRuntime.class, "instance", null);
    context = new BridgeReactContext(RuntimeEnvironment.getApplication());
    queues = ReactQueueConfigurationImpl.create(ReactQueueConfigurationSpec.createDefault(), e -> { throw new RuntimeException(e); });
    context.initializeMessageQueueThreads(queues);
    module = AppPackages.module(context, "SeeClapRewardedPlayback");
  }

  @After
  public void tearDown() {
    queues.destroy();
  }

  private PromiseResult settle(java.util.function.Consumer<PromiseResult> call) throws InterruptedException {
    PromiseResult result = new PromiseResult();
    call.accept(result);
    shadowOf(Looper.getMainLooper()).idle();
    return result.await();
  }

  private static JavaOnlyMap challenge(String action, String requestId) {
    return JavaOnlyMap.of("action", action, "expectedUid", UID, "requestId", requestId, "kind", "vod",
        "sessionId", SESSION, "contentKey", "movie-7", "sourceURI", "https://media.invalid/7.m3u8");
  }

  /** A challenge with a wrong key set or with no signed-in account is refused; a ticket is used
   *  once, and a forged token is refused, so no playback handle is made; a closed session is
   *  revoked and written down, and only well-formed ids can be closed. */
  @Test
  public void challengesAndProofsAreRefusedWithoutAnAccountAndAClosedSessionIsRevoked() throws Exception {
    JavaOnlyMap extra = challenge("request", "");
    extra.putString("extra", "x");
    assertEquals("E_REWARDED_INVALID", settle(r -> module.prepareChallenge(extra, r.promise)).errorCode());
    assertEquals("E_REWARDED_INVALID", settle(r -> module.prepareChallenge(challenge("request", ""), r.promise)).errorCode());
    RewardVerifier ledger = RewardedRuntime.obtain(context).proofLedger();
    assertTrue(ledger.sessionsById.isEmpty());

    ledger.sessionsById.put("ticket-1", new PendingTicket(Map.of("sub", UID, "sid", SESSION), ledger.currentTime(), true));
    String forged = Base64.encodeToString("{\"alg\":\"ES256\",\"kid\":\"k\"}".getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)
        + ".e30." + "A".repeat(86);
    assertEquals("E_REWARDED_INVALID", settle(r -> module.acceptProof("ticket-1", forged, r.promise)).errorCode());
    assertTrue(ledger.sessionsById.isEmpty());
    assertTrue(ledger.rewardsById.isEmpty());

    assertEquals("E_REWARDED_INVALID",
        settle(r -> module.closeSession(JavaOnlyMap.of("expectedUid", UID, "sessionId", "NOT-HEX"), r.promise)).errorCode());
    PromiseResult closed = settle(r -> module.closeSession(JavaOnlyMap.of("expectedUid", UID, "sessionId", SESSION), r.promise));
    assertNull(closed.error);
    String revoked = RewardVerifier.digest(UID, SESSION);
    assertTrue(ledger.isBlocked(revoked));
    File file = new File(context.getFilesDir(), "seeclap-rewarded-playback-v1/closed-v1.txt");
    assertEquals(revoked + "\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
  }

  /** revokeAccount drops the pending tickets of that account alone; reset drops all. */
  @Test
  public void revokeAccountDropsThatAccountsTicketsAndResetDropsAll() throws Exception {
    RewardVerifier ledger = RewardedRuntime.obtain(context).proofLedger();
    ledger.sessionsById.put("a", new PendingTicket(Map.of("sub", UID), 0.0, true));
    ledger.sessionsById.put("b", new PendingTicket(Map.of("sub", "other"), 0.0, true));
    assertNull(settle(r -> module.revokeAccount(UID, r.promise)).error);
    assertEquals(java.util.Set.of("b"), ledger.sessionsById.keySet());
    assertNull(settle(r -> module.reset(r.promise)).error);
    assertTrue(ledger.sessionsById.isEmpty());
  }

  /** A local grant needs a session that newSessionId opened for the signed-in account: without
   *  one it is refused, as are bad shapes; inspect finds nothing, observe and close refuse; reset
   *  retires the sessions still open. */
  @Test
  public void localGrantsAreRefusedWithoutAnOpenedSessionAndResetRetiresOpenOnes() throws Exception {
    JavaOnlyMap grant = JavaOnlyMap.of("expectedUid", UID, "playlistId", "p1", "sessionId", SESSION, "kind", "vod",
        "contentKey", "movie-7", "sourceURI", "https://media.invalid/7.m3u8", "rewardId", "");
    assertEquals("E_REWARDED_INVALID", settle(r -> module.localGrant(grant, r.promise)).errorCode());
    JavaOnlyMap livePreview = JavaOnlyMap.of("expectedUid", UID, "playlistId", "p1", "sessionId", SESSION, "kind", "live",
        "contentKey", "", "sourceURI", "https://media.invalid/live", "rewardId", "", "previewMs", "5000");
    assertEquals("E_REWARDED_INVALID", settle(r -> module.localGrant(livePreview, r.promise)).errorCode());
    JavaOnlyMap numeric = JavaOnlyMap.of("expectedUid", UID, "sessionId", 7.0);
    assertEquals("E_REWARDED_INVALID", settle(r -> module.localClose(numeric, r.promise)).errorCode());
    assertEquals("E_REWARDED_INVALID",
        settle(r -> module.localClose(JavaOnlyMap.of("expectedUid", UID, "sessionId", SESSION), r.promise)).errorCode());
    assertEquals("E_REWARDED_INVALID", settle(r -> module.localObserve(JavaOnlyMap.of("expectedUid", UID, "sessionId", SESSION,
        "sourceURI", "https://media.invalid/7.m3u8", "positionSeconds", 3.0, "playing", true), r.promise)).errorCode());
    assertNull(module.localInspect(JavaOnlyMap.of("expectedUid", UID, "sessionId", SESSION)));

    RewardSessionStore local = RewardedRuntime.obtain(context).localLedger();
    assertTrue(local.sessionsByKey.isEmpty());
    assertTrue(local.grantsById.isEmpty());
    String key = RewardSessionStore.sessionKey(UID, SESSION);
    local.pendingKeys.put(key, new SessionToken(UID, "app"));
    assertNull(settle(r -> module.localReset(r.promise)).error);
    assertTrue(local.pendingKeys.isEmpty());
    assertTrue(local.retiredKeys.contains(key));
  }

  /** A local reward id is 32 random bytes as unpadded base64url; a session id needs a signed-in
   *  account. */
  @Test
  public void rewardIdsAreFreshBase64UrlAndSessionIdsNeedAnAccount() throws Exception {
    String first = (String) settle(r -> module.newLocalRewardId(r.promise)).value;
    String second = (String) settle(r -> module.newLocalRewardId(r.promise)).value;
    assertTrue(first, first.matches("[A-Za-z0-9_-]{43}"));
    assertEquals(32, Base64.decode(first, Base64.URL_SAFE).length);
    assertNotEquals(first, second);
    assertEquals("E_REWARDED_INVALID", settle(r -> module.newSessionId(r.promise)).errorCode());
  }

  /** Without the app's activity the landscape is unavailable; over MainActivity it shows a black
   *  full-screen dialog with a spinner only (no ad), turns the activity to landscape, and end
   *  closes it, restores the orientation and settles the waiting promise; an id is usable once. */
  @Test
  public void rewardedLandscapeShowsASpinnerOnlyAndEndRestoresTheActivity() throws Exception {
    assertEquals("E_REWARDED_LANDSCAPE_UNAVAILABLE", settle(r -> module.beginRewardedLandscape("r1", r.promise)).errorCode());
    assertEquals(false, settle(r -> module.endRewardedLandscape("r1", r.promise)).value);

    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ((ShadowViewRootImpl) Shadow.extract(activity.getWindow().getDecorView().getViewRootImpl())).callWindowFocusChanged(true);
    context.onHostResume(activity);
    int before = activity.getRequestedOrientation();
    PromiseResult begun = new PromiseResult();
    module.beginRewardedLandscape("r2", begun.promise);
    shadowOf(Looper.getMainLooper()).idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    FrameLayout root = (FrameLayout) dialog.findViewById(android.R.id.content);
    FrameLayout shown = (FrameLayout) root.getChildAt(0);
    assertEquals(1, shown.getChildCount());
    assertTrue(shown.getChildAt(0) instanceof ProgressBar);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    assertEquals(false, settle(r -> module.isRewardedLandscapeReady("other", r.promise)).value);

    assertEquals(true, settle(r -> module.endRewardedLandscape("r2", r.promise)).value);
    assertFalse(dialog.isShowing());
    assertEquals(before, activity.getRequestedOrientation());
    assertEquals("E_REWARDED_LANDSCAPE_UNAVAILABLE", begun.await().errorCode());
    assertEquals("E_REWARDED_LANDSCAPE_UNAVAILABLE", settle(r -> module.beginRewardedLandscape("r2", r.promise)).errorCode());
  }
}
