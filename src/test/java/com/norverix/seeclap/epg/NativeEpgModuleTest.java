/*
 * Drives the EPG bridge module end to end under Robolectric, reading results back through a
 * PromiseResult whose await gives the settled value or error code. One test streams an XMLTV guide
 * from a local MockWebServer through syncEpg, then reads the stored rows and the progress counters
 * back. Another writes programmes directly with putChannelPrograms and queries them until
 * clearPlaylist removes the playlist. The last two check that a paused sync blocks a second sync
 * of the same playlist until cancelSync, and that a non-database file in a playlist's database
 * slot makes getStatus fail.
 */
package com.norverix.seeclap.epg;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.norverix.seeclap.testing.PromiseResult;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class NativeEpgModuleTest {
  /**
   * Guide fixture with four programmes: two well-formed ones on News.1, one on Sport.2 that the
   * channel filter below leaves out, and one whose start cannot be parsed. The first title has an
   * escaped ampersand and the second has a CDATA title and a +0100 offset, so entity decoding and
   * time-zone handling are both exercised. Every character is ASCII, which lets the byte counters
   * be compared with XMLTV.length().
   */
  private static final String XMLTV =
      "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n"
          + "<channel id=\"News.1\"><display-name>News</display-name></channel>\n"
          + "<programme start=\"20260101120000 +0000\" stop=\"20260101130000 +0000\" channel=\"News.1\">"
          + "<title>Noon &amp; News</title><desc>Headlines</desc><icon src=\"http://img/n.png\"/></programme>\n"
          + "<programme start=\"20260101140000 +0100\" stop=\"20260101150000 +0100\" channel=\"News.1\">"
          + "<title><![CDATA[Weather]]></title></programme>\n"
          + "<programme start=\"20260101120000 +0000\" stop=\"20260101130000 +0000\" channel=\"Sport.2\">"
          + "<title>Match</title></programme>\n"
          + "<programme start=\"bad\" stop=\"20260101130000 +0000\" channel=\"News.1\"><title>x</title></programme>\n"
          + "</tv>\n";

  @Test
  public void syncStoresTheChosenChannelsProgrammesThatTheChannelQueryGivesBack() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    NativeEpgModule module = AppPackages.module(new BridgeReactContext(app), "NativeEpg");
    try (MockWebServer server = new MockWebServer()) {
      server.enqueue(new MockResponse().setBody(XMLTV));
      // Binding to the loopback address with port 0 lets the system pick a free port, which
      // server.url then puts into the guide URL.
      server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);

      JavaOnlyMap options = new JavaOnlyMap();
      // The filter names the channel in a different case and ends in blank lines; a stored count
      // of 2 shows the match ignores case and the empty entries do not add Sport.2.
      options.putString("channels", "NEWS.1\n\n");
      PromiseResult sync = new PromiseResult();
      module.syncEpg("pl-1", server.url("/guide.xml").toString(), options, sync.promise);
      ReadableMap result = (ReadableMap) sync.await().value;
      // The error is passed as the assertion message, so a failed sync shows its cause.
      assertNull(String.valueOf(sync.error), sync.errorCode());
      // Of the four programmes seen, the bad-start one counts as malformed and the Sport.2 one is
      // filtered out, which leaves the two News.1 rows.
      assertEquals(2.0, result.getDouble("programCount"), 0.0);
      assertEquals(4.0, result.getDouble("seen"), 0.0);
      assertEquals(1.0, result.getDouble("malformed"), 0.0);
      assertTrue(result.getBoolean("swapped"));
      // The finished sync leaves its counters for getCurrentProgress.
      PromiseResult progress = new PromiseResult();
      module.getCurrentProgress(progress.promise);
      ReadableMap counters = (ReadableMap) progress.await().value;
      // After a finished sync the progress is 100, and the received and expected counts both equal
      // the fixture's length in bytes.
      assertEquals(100.0, counters.getDouble("progress"), 0.0);
      assertEquals(XMLTV.length(), counters.getDouble("received"), 0.0);
      assertEquals(XMLTV.length(), counters.getDouble("expected"), 0.0);

      PromiseResult programs = new PromiseResult();
      // The query names the channel as the feed wrote it while the stored rows carry it
      // lower-cased, so the lookup matches regardless of case. The window of 0 to 4e9 seconds
      // covers both stored programmes.
      module.getProgramsForChannel("pl-1", "News.1", 0, 4e9, programs.promise);
      ReadableArray rows = (ReadableArray) programs.await().value;
      assertEquals(2, rows.size());
      ReadableMap first = rows.getMap(0);
      assertEquals("news.1", first.getString("channelId"));
      // Times come back in epoch seconds.
      assertEquals(1767268800.0, first.getDouble("startAt"), 0.0);
      assertEquals("Noon & News", first.getString("title"));
      assertEquals("Headlines", first.getString("description"));
      assertEquals("http://img/n.png", first.getString("imageUrl"));
      assertEquals("Weather", rows.getMap(1).getString("title"));
      // The second programme starts at 14:00 +0100, which is 13:00 UTC, so its startAt is exactly
      // 3600 seconds after the first one's.
      assertEquals(1767272400.0, rows.getMap(1).getDouble("startAt"), 0.0);
      // With no desc element, the description is null rather than an empty string.
      assertTrue(rows.getMap(1).isNull("description"));
    }
  }

  @Test
  public void putProgramsAnswerTheLookupsAndTheStatusUntilThePlaylistIsCleared() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    NativeEpgModule module = AppPackages.module(new BridgeReactContext(app), "NativeEpg");
    PromiseResult put = new PromiseResult();
    // Two adjacent programmes: the first ends at 2000, where the second starts, and only the
    // second has a description.
    module.putChannelPrograms("pl-2", "ch", JavaOnlyArray.of(
        JavaOnlyMap.of("startAt", 1000.0, "stopAt", 2000.0, "title", "Morning Show"),
        JavaOnlyMap.of("startAt", 2000.0, "stopAt", 3000.0, "title", "Weather", "description", "Rain")), put.promise);
    assertNull(String.valueOf(put.await().error), put.errorCode());

    PromiseResult at = new PromiseResult();
    // 2500 falls inside the second programme's 2000 to 3000 span.
    module.getProgramAt("pl-2", "ch", 2500, at.promise);
    assertEquals("Weather", ((ReadableMap) at.await().value).getString("title"));
    PromiseResult next = new PromiseResult();
    // From 1500, inside the first programme, the next start is the second programme's 2000.
    module.getNextProgramStart("pl-2", "ch", 1500, next.promise);
    assertEquals(2000.0, (Double) next.await().value, 0.0);
    PromiseResult found = new PromiseResult();
    // The lower-case fragment finds "Morning Show", so the search ignores case, and "Weather" is
    // not returned.
    module.searchPrograms("pl-2", JavaOnlyMap.of("like", "morn"), found.promise);
    ReadableArray programs = ((ReadableMap) found.await().value).getArray("programs");
    assertEquals(1, programs.size());
    assertEquals("Morning Show", programs.getMap(0).getString("title"));

    PromiseResult held = new PromiseResult();
    module.getStatus("pl-2", held.promise);
    assertTrue(((ReadableMap) held.await().value).getBoolean("exists"));

    PromiseResult cleared = new PromiseResult();
    // Clearing removes the playlist as a whole: the lookup afterwards resolves null and the status
    // reports exists as false.
    module.clearPlaylist("pl-2", cleared.promise);
    assertNull(cleared.await().errorCode());
    PromiseResult after = new PromiseResult();
    module.getProgramAt("pl-2", "ch", 2500, after.promise);
    assertNull(after.await().value);
    PromiseResult gone = new PromiseResult();
    module.getStatus("pl-2", gone.promise);
    assertEquals(false, ((ReadableMap) gone.await().value).getBoolean("exists"));
  }

  @Test
  public void aPausedSyncHoldsItsPlaylistUntilCancelled() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    NativeEpgModule module = AppPackages.module(new BridgeReactContext(app), "NativeEpg");
    try (MockWebServer server = new MockWebServer()) {
      server.enqueue(new MockResponse().setBody(XMLTV));
      server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
      // Pausing before the sync starts keeps the first sync from finishing, so it still holds pl-3
      // when the second call arrives.
      module.setSyncPaused(true);
      PromiseResult sync = new PromiseResult();
      module.syncEpg("pl-3", server.url("/guide.xml").toString(), null, sync.promise);
      // Waiting for the server to receive the request makes sure the first sync has started before
      // the second one is tried; on timeout this returns null without failing the test.
      server.takeRequest(15, java.util.concurrent.TimeUnit.SECONDS);

      PromiseResult second = new PromiseResult();
      module.syncEpg("pl-3", server.url("/guide.xml").toString(), null, second.promise);
      // A second sync of a playlist that is already syncing is refused with E_SYNC_409.
      assertEquals("E_SYNC_409", second.await().errorCode());
      PromiseResult cancelled = new PromiseResult();
      module.cancelSync("pl-3", cancelled.promise);
      cancelled.await();
      // Cancelling rejects the paused sync's own promise with E_CANCELLED.
      assertEquals("E_CANCELLED", sync.await().errorCode());
    } finally {
      // Unpausing in finally runs even when an assertion above fails.
      module.setSyncPaused(false);
    }
  }

  @Test
  public void theStatusOfAGuideFileThatIsNoDatabaseIsRejected() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    NativeEpgModule module = AppPackages.module(new BridgeReactContext(app), "NativeEpg");
    // Writes plain text where the playlist's database would be; the parent folder is created first
    // because it may not exist yet in a fresh test application.
    java.io.File file = unnamed.GridViewRegistry.databasePath(app, "pl-bad");
    file.getParentFile().mkdirs();
    java.nio.file.Files.write(file.toPath(), "this is not a database, only text".getBytes("UTF-8"));
    PromiseResult status = new PromiseResult();
    module.getStatus("pl-bad", status.promise);
    // The unreadable file is reported as E_QUERY rather than as a missing playlist.
    assertEquals("E_QUERY", status.await().errorCode());
  }
}
