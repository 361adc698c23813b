package com.norverix.seeclap.videodownloader;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.norverix.seeclap.testing.PromiseResult;
import java.io.File;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class VideoDownloaderModuleTest {

  /** The engine is process-wide and keeps the first app it sees, as one process has one app. Each
   *  test's app is a new process here, so the engine takes this test's app, whose folders its
   *  storage checks accept. */
  @Before
  public void newProcess() {
    unnamed.VideoDownloadEngine.appContext = RuntimeEnvironment.getApplication();
  }

  /**
   * Scans the whole task list for the map with a matching key; null means the engine holds no
   * record for that key, which the cancel and detach checks rely on.
   */
  private static ReadableMap task(VideoDownloaderModule module, String key) throws Exception {
    PromiseResult all = new PromiseResult();
    module.getAllTasks(all.promise);
    ReadableArray tasks = (ReadableArray) all.await().value;
    for (int i = 0; i < tasks.size(); i++) {
      if (key.equals(tasks.getMap(i).getString("key"))) return tasks.getMap(i);
    }
    return null;
  }

  @Test
  public void enqueuedDownloadFetchesItsUrlAndRecordsTheLength() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    byte[] media = new byte[200_000];
    // Seed 7 keeps the body the same on each run; its length, 200000, is what contentLength must
    // reach.
    new Random(7).nextBytes(media);
    MockWebServer server = new MockWebServer();
    // Port 0 lets the system choose a free port on the loopback address; server.url carries that
    // port into the task's URL.
    server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    server.enqueue(new MockResponse().setHeader("Content-Type", "video/mp4").setBody(new Buffer().write(media)));
    try {
      VideoDownloaderModule module = AppPackages.module(new BridgeReactContext(app), "VideoDownloader");
      // The engine starts suspended: JS lets it run with resumeAll.
      PromiseResult resumed = new PromiseResult();
      module.resumeAll(resumed.promise);
      resumed.await();

      File dest = new File(new File(app.getFilesDir(), "downloads"), "film.mp4");
      PromiseResult queued = new PromiseResult();
      module.enqueue(JavaOnlyMap.of(
          "key", "film",
          "url", server.url("/film.mp4").toString(),
          "destPath", dest.getPath(),
          "title", "Film"), queued.promise);
      queued.await();

      // The engine learns the length from the server's answer. Writing the body goes through
      // MediaSources, whose file-open modes are hidden strings in the source, so the bytes on disk
      // are not asserted here.
      assertEquals("/film.mp4", server.takeRequest(15, TimeUnit.SECONDS).getPath());
      ReadableMap state = task(module, "film");
      long deadline = System.currentTimeMillis() + 15_000;
      // The length is recorded only after the response arrives, so the loop polls getAllTasks
      // every 100 ms for up to 15 s until the task exists with a nonzero contentLength.
      while ((state == null || state.getDouble("contentLength") == 0) && System.currentTimeMillis() < deadline) {
        Thread.sleep(100);
        state = task(module, "film");
      }
      assertNotNull(state);
      assertEquals(dest.getPath(), state.getString("filePath"));
      // The bridge map holds numbers as doubles, so contentLength is cast to long for the
      // comparison.
      assertEquals(media.length, (long) state.getDouble("contentLength"));
    } finally {
      server.shutdown();
    }
  }

  @Test
  public void fileJobsMakeListDescribeAndDeleteFilesInTheDownloadsFolder() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    VideoDownloaderModule module = AppPackages.module(new BridgeReactContext(app), "VideoDownloader");
    PromiseResult dir = new PromiseResult();
    module.getDownloadsDirectory(dir.promise);
    File downloads = new File((String) dir.await().value);
    // The path returned is the absolute downloads folder under getFilesDir, and it exists as a
    // directory once returned.
    assertEquals(new File(app.getFilesDir(), "downloads").getAbsolutePath(), downloads.getPath());
    assertTrue(downloads.isDirectory());

    File show = new File(downloads, "show/season1");
    PromiseResult made = new PromiseResult();
    // One mkdir call creates both show and season1.
    module.mkdir(show.getPath(), made.promise);
    assertEquals(true, made.await().value);
    assertTrue(show.isDirectory());
    File episode = new File(show, "e1.mp4");
    // 1234 zero bytes give the size checks below a known value.
    java.nio.file.Files.write(episode.toPath(), new byte[1234]);

    PromiseResult listed = new PromiseResult();
    module.listDir(show.getPath(), listed.promise);
    ReadableArray entries = (ReadableArray) listed.await().value;
    assertEquals(1, entries.size());
    assertEquals("e1.mp4", entries.getMap(0).getString("name"));
    assertEquals(1234.0, entries.getMap(0).getDouble("size"), 0.0);
    PromiseResult missing = new PromiseResult();
    module.listDir(episode.getPath(), missing.promise);
    // Listing a file instead of a folder resolves with an empty array rather than rejecting.
    assertEquals(0, ((ReadableArray) missing.await().value).size());

    PromiseResult info = new PromiseResult();
    module.fileInfo(episode.getPath(), info.promise);
    ReadableMap described = (ReadableMap) info.await().value;
    assertTrue(described.getBoolean("exists"));
    assertEquals(1234.0, described.getDouble("size"), 0.0);
    assertFalse(described.getBoolean("isDirectory"));

    PromiseResult deleted = new PromiseResult();
    // Deleting show removes the folder with everything in it, including e1.mp4 two levels down.
    module.deleteFile(new File(downloads, "show").getPath(), deleted.promise);
    assertEquals(true, deleted.await().value);
    assertFalse(episode.exists());
    PromiseResult gone = new PromiseResult();
    module.fileInfo(episode.getPath(), gone.promise);
    // fileInfo on a removed file still resolves, with exists false.
    assertFalse(((ReadableMap) gone.await().value).getBoolean("exists"));
  }

  @Test
  public void whileSuspendedAQueuedTaskPausesResumesAndIsCancelled() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    VideoDownloaderModule module = AppPackages.module(new BridgeReactContext(app), "VideoDownloader");
    PromiseResult suspended = new PromiseResult();
    // Suspended first, so the port 9 tasks are queued but not started.
    module.suspendAll(suspended.promise);
    suspended.await();
    File downloads = new File(app.getFilesDir(), "downloads");
    for (String key : new String[] {"a", "b"}) {
      PromiseResult queued = new PromiseResult();
      module.enqueue(JavaOnlyMap.of("key", key, "url", "http://127.0.0.1:9/" + key + ".mp4",
          "destPath", new File(downloads, key + ".mp4").getPath(), "title", key), queued.promise);
      assertNull(queued.await().errorCode());
    }
    assertEquals("queued", task(module, "a").getString("state"));

    PromiseResult paused = new PromiseResult();
    module.pause("a", paused.promise);
    paused.await();
    assertEquals("paused", task(module, "a").getString("state"));
    PromiseResult resumed = new PromiseResult();
    module.resume("a", resumed.promise);
    resumed.await();
    // resume returns the task to queued, not running, because the engine is still suspended.
    assertEquals("queued", task(module, "a").getString("state"));

    PromiseResult cancelled = new PromiseResult();
    module.cancel("a", true, cancelled.promise);
    cancelled.await();
    // cancel removes only a's record; b stays until cancelAll.
    assertNull(task(module, "a"));
    assertNotNull(task(module, "b"));
    PromiseResult all = new PromiseResult();
    module.cancelAll(all.promise);
    all.await();
    assertNull(task(module, "b"));
  }
  @Test
  public void detachAndRelocateActOnlyOnTheirOwnRecords() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    VideoDownloaderModule module = AppPackages.module(new BridgeReactContext(app), "VideoDownloader");
    PromiseResult suspended = new PromiseResult();
    module.suspendAll(suspended.promise);
    suspended.await();
    File downloads = new File(app.getFilesDir(), "downloads");
    File dest = new File(downloads, "d.mp4");
    PromiseResult queued = new PromiseResult();
    module.enqueue(JavaOnlyMap.of("key", "d", "url", "http://127.0.0.1:9/d.mp4", "destPath", dest.getPath(),
        "generation", "g1"), queued.promise);
    queued.await();

    // A task of another generation stays.
    PromiseResult other = new PromiseResult();
    module.detach("d", "g2", other.promise);
    // detach with a different generation still resolves true but leaves the task in place.
    assertEquals(true, other.await().value);
    assertNotNull(task(module, "d"));
    // Only a completed task moves; a key with no record moves into an owned folder only.
    PromiseResult unfinished = new PromiseResult();
    // d is still queued, so relocate declines and filePath stays at dest.
    module.relocate("d", new File(downloads, "moved.mp4").getPath(), null, unfinished.promise);
    assertEquals(false, unfinished.await().value);
    assertEquals(dest.getPath(), task(module, "d").getString("filePath"));
    PromiseResult free = new PromiseResult();
    // A key with no record moves when the target is under downloads, and is refused below for a
    // target under elsewhere.
    module.relocate("none", new File(downloads, "moved.mp4").getPath(), null, free.promise);
    assertEquals(true, free.await().value);
    PromiseResult outside = new PromiseResult();
    module.relocate("none", new File(app.getFilesDir(), "elsewhere/moved.mp4").getPath(), null, outside.promise);
    assertEquals(false, outside.await().value);

    PromiseResult detached = new PromiseResult();
    module.detach("d", "g1", detached.promise);
    // With the matching generation the record is removed.
    assertEquals(true, detached.await().value);
    assertNull(task(module, "d"));
  }

  @Test
  public void aTaskOfTheLocalMediaServerIsRecordedAsPendingWithoutItsUrlOrHeaders() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    VideoDownloaderModule module = AppPackages.module(new BridgeReactContext(app), "VideoDownloader");
    PromiseResult suspended = new PromiseResult();
    module.suspendAll(suspended.promise);
    suspended.await();
    PromiseResult queued = new PromiseResult();
    // A loopback URL under /medias/ marks a task of the local media server, sent here with an
    // Authorization header.
    module.enqueue(JavaOnlyMap.of("key", "local", "url", "http://127.0.0.1:9/medias/local.mp4",
        "destPath", new File(new File(app.getFilesDir(), "downloads"), "local.mp4").getPath(),
        "headers", JavaOnlyMap.of("Authorization", "Bearer t")), queued.promise);
    queued.await();
    // Records are JSON files named by key under videodownloader/records; the file can appear after
    // enqueue resolves, so the loop waits up to 5 s.
    File record = new File(app.getFilesDir(), "videodownloader/records/local.json");
    for (int i = 0; i < 50 && !record.isFile(); i++) Thread.sleep(100);
    org.json.JSONObject json = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(record.toPath()), "UTF-8"));
    assertEquals("seeclap-device:pending", json.getString("url"));
    // headers is stored as an empty object, so the Authorization value is not written to disk.
    assertEquals(0, json.getJSONObject("headers").length());
  }

  @Test
  public void setMaxConcurrentLetsMoreTasksRunAtOnce() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    MockWebServer server = new MockWebServer();
    server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    // No answer comes, so a started task keeps its slot.
    server.enqueue(new MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.NO_RESPONSE));
    // One such answer per task.
    server.enqueue(new MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.NO_RESPONSE));
    VideoDownloaderModule module = AppPackages.module(new BridgeReactContext(app), "VideoDownloader");
    try {
      // The engine outlives each test's app: tasks that earlier tests left give up their slots.
      PromiseResult cleared = new PromiseResult();
      module.cancelAll(cleared.promise);
      cleared.await();
      File downloads = new File(app.getFilesDir(), "downloads");
      for (String key : new String[] {"m1", "m2"}) {
        PromiseResult queued = new PromiseResult();
        module.enqueue(JavaOnlyMap.of("key", key, "url", server.url("/" + key).toString(),
            "destPath", new File(downloads, key + ".mp4").getPath()), queued.promise);
        queued.await();
      }
      PromiseResult resumed = new PromiseResult();
      // Both tasks are queued before the resume, so both wait for a slot when the engine starts.
      module.resumeAll(resumed.promise);
      resumed.await();
      assertNotNull(server.takeRequest(15, TimeUnit.SECONDS));
      // Only one request arrives within 1 s, so a single slot is held.
      assertNull(server.takeRequest(1, TimeUnit.SECONDS));
      module.setMaxConcurrent(2);
      // Raising the limit to 2 starts the waiting task with no other call.
      assertNotNull(server.takeRequest(15, TimeUnit.SECONDS));
    } finally {
      PromiseResult all = new PromiseResult();
      module.cancelAll(all.promise);
      all.await();
      // Puts the limit back to 1, since later tests share the same engine.
      module.setMaxConcurrent(1);
      server.shutdown();
    }
  }

  @Test
  public void deleteOwnedFileKeepsFilesOutsideTheAppOrUnlikeTheirRecord() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    VideoDownloaderModule module = AppPackages.module(new BridgeReactContext(app), "VideoDownloader");
    File outside = new File(app.getFilesDir(), "elsewhere/film.mp4");
    outside.getParentFile().mkdirs();
    java.nio.file.Files.write(outside.toPath(), new byte[1000]);
    PromiseResult foreign = new PromiseResult();
    // The size matches the 1000-byte file, yet a file under elsewhere is refused for its location
    // and kept.
    module.deleteOwnedFile(outside.getPath(), 1000, null, null, foreign.promise);
    assertEquals("refused", foreign.await().value);
    assertTrue(outside.exists());

    File owned = new File(app.getFilesDir(), "downloads/film.mp4");
    owned.getParentFile().mkdirs();
    java.nio.file.Files.write(owned.toPath(), new byte[1000]);
    PromiseResult unlike = new PromiseResult();
    // The place is owned, but 999 differs from the file's 1000 bytes, so the file does not match
    // its record and is kept.
    module.deleteOwnedFile(owned.getPath(), 999, "0000", null, unlike.promise);
    assertEquals("refused", unlike.await().value);
    assertTrue(owned.exists());
  }
}
