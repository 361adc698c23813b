/*
 * Covers MediaFilesModule's file operations on imported and downloaded videos under Robolectric.
 * Copies land in the ImportedVideos folder of the app's files directory, and PersonalVideoProvider
 * serves them under content URIs with an imported segment, which exportFile shares through a
 * chooser. writeOfflineInfo and inspectMedia refuse the outside paths tried here, and
 * writeManifest replaces its file whole and refuses oversized text. A cancellation test feeds the
 * copy from a stalling content stream and checks the progress event, the busy answer for a
 * repeated job id, and that no partial file stays behind.
 */
package com.norverix.seeclap.mediafiles;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.norverix.seeclap.testing.EmitRecordingContext;
import com.norverix.seeclap.testing.PromiseResult;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MediaFilesModuleTest {
  @Test
  public void copyFileCopiesTheSourceIntoImportedVideosAndResolvesItsSize() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    MediaFilesModule module = AppPackages.module(new BridgeReactContext(app), "SeeClapMediaFiles");
    byte[] bytes = new byte[300_000];
    // The multiplied index, cut to a byte, gives varied content, so a copy that drops or shifts
    // data fails the array comparison.
    for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31);
    File source = new File(app.getCacheDir(), "clip.mp4");
    Files.write(source.toPath(), bytes);

    // The name pattern's own text is hidden in the source, so only its bare ".part" ending passes.
    PromiseResult result = new PromiseResult();
    // The job id is a fresh UUID, and the last argument is the source's length in bytes.
    module.copyFile(UUID.randomUUID().toString(), source.getPath(), ".part", bytes.length, result.promise);

    assertNull(result.await().errorCode());
    // The promise resolves with the number of bytes copied, as a double.
    assertEquals((double) bytes.length, result.value);
    File copy = new File(new File(app.getFilesDir(), "ImportedVideos"), ".part");
    // The copy keeps the name it was given and matches the source byte for byte.
    assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
  }

  @Test
  public void writeOfflineInfoWritesOnlyInfoFilesInsideTheVideoFolders() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    MediaFilesModule module = AppPackages.module(new BridgeReactContext(app), "SeeClapMediaFiles");
    File folder = new File(app.getFilesDir(), "downloads/film.seeclap");
    folder.mkdirs();
    File info = new File(folder, "info.json");
    PromiseResult written = new PromiseResult();
    module.writeOfflineInfo(info.getPath(), "{\"duration\":42}", written.promise);
    assertNull(written.await().errorCode());
    assertEquals("{\"duration\":42}", new String(Files.readAllBytes(info.toPath()), "UTF-8"));

    // This folder's name only starts with "downloads", so the refusal below shows the containment
    // check is not a plain string-prefix test.
    File sibling = new File(app.getFilesDir(), "downloadsX/film.seeclap/info.json");
    sibling.getParentFile().mkdirs();
    PromiseResult refused = new PromiseResult();
    module.writeOfflineInfo(sibling.getPath(), "{}", refused.promise);
    assertEquals("offline_save_failed", refused.await().errorCode());
    PromiseResult escaped = new PromiseResult();
    // This path starts inside the allowed folder but climbs out with "..", and it is refused too.
    module.writeOfflineInfo(folder.getPath() + "/../../downloadsX/film.seeclap/info.json", "{}", escaped.promise);
    assertEquals("offline_save_failed", escaped.await().errorCode());
    // Neither refused call created the file.
    assertEquals(false, sibling.exists());
  }

  @Test
  public void thePersonalVideoProviderDescribesAnImportedVideoByItsContentUri() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The provider as the manifest declares it.
    org.robolectric.Robolectric.buildContentProvider(PersonalVideoProvider.class).create(app.getPackageManager()
        .resolveContentProvider("com.norverix.seeclap.personalvideos", android.content.pm.PackageManager.GET_META_DATA));
    File video = new File(app.getFilesDir(), "ImportedVideos/trip.mp4");
    video.getParentFile().mkdirs();
    byte[] bytes = new byte[2048];
    for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
    Files.write(video.toPath(), bytes);

    android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(app, "com.norverix.seeclap.personalvideos", video);
    // A file in ImportedVideos maps to the imported segment of the provider's URI.
    assertEquals("content://com.norverix.seeclap.personalvideos/imported/trip.mp4", uri.toString());
    try (android.database.Cursor row = app.getContentResolver().query(uri, null, null, null, null)) {
      row.moveToFirst();
      assertEquals("trip.mp4", row.getString(row.getColumnIndexOrThrow(android.provider.OpenableColumns.DISPLAY_NAME)));
      // The row reports the file's name and its size of 2048 bytes.
      assertEquals(2048, row.getLong(row.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE)));
    }
  }
  /** The worker hands the share chooser to the main thread, which is this one: keep it running. */
  private static PromiseResult settle(PromiseResult result) throws Exception {
    // Up to 1500 rounds of 10 ms, about 15 seconds; the result is returned whether or not it
    // settled.
    for (int i = 0; i < 1500 && result.value == null && result.error == null; i++) {
      org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return result;
  }

  @Test
  public void aCancelledCopyReportsItsProgressRejectsAndLeavesNoPartialFile() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    EmitRecordingContext context = new EmitRecordingContext(app);
    MediaFilesModule module = AppPackages.module(context, "SeeClapMediaFiles");
    android.net.Uri source = android.net.Uri.parse("content://media.test/clip");
    CountDownLatch reading = new CountDownLatch(1);
    CountDownLatch release = new CountDownLatch(1);
    // Gives 1000 bytes a read; the second read waits until the test lets it go.
    org.robolectric.Shadows.shadowOf(app.getContentResolver()).registerInputStream(source, new InputStream() {
      int reads;
      // The single-byte read throws, so the test passes only if the copy reads in blocks.
      @Override public int read() { throw new UnsupportedOperationException(); }
      @Override public int read(byte[] b, int off, int len) throws java.io.IOException {
        if (reads++ == 1) {
          reading.countDown();
          try { release.await(15, TimeUnit.SECONDS); } catch (InterruptedException e) { throw new java.io.IOException(e); }
        }
        // The stream never signals its end, so the copy can finish only by being cancelled.
        return Math.min(len, 1000);
      }
    });
    String job = UUID.randomUUID().toString();
    PromiseResult copy = new PromiseResult();
    module.copyFile(job, source.toString(), ".part", -1, copy.promise);
    // The latch shows the copy is blocked in its second read before the duplicate call is made.
    assertTrue(reading.await(15, TimeUnit.SECONDS));

    PromiseResult busy = new PromiseResult();
    module.copyFile(job, source.toString(), ".part", -1, busy.promise);
    // A second copy under a job id that is still running is refused at once.
    assertEquals("import_busy", busy.await().errorCode());
    // Progress goes out at most every half second.
    Thread.sleep(600);
    // Cancel is requested while the read is still blocked; releasing it afterwards lets the copy
    // see the cancellation once that read returns.
    module.cancel(job);
    release.countDown();
    assertEquals("import_cancelled", copy.await().errorCode());
    // The partial file was deleted on cancellation.
    assertFalse(new File(app.getFilesDir(), "ImportedVideos/.part").exists());
    // Exactly one progress event went out: the first read came too soon after the start, and the
    // second, returning after the 600 ms wait, brought the total to 2000 bytes.
    assertEquals(1, context.emitted.size());
    assertEquals("PersonalFileProgress", context.emitted.get(0)[0]);
    ReadableMap progress = (ReadableMap) context.emitted.get(0)[1];
    assertEquals(job, progress.getString("id"));
    assertEquals(2000.0, progress.getDouble("bytes"), 0.0);
  }

  @Test
  public void exportFileOpensAChooserSharingTheImportedVideoWithAReadGrant() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    BridgeReactContext context = new BridgeReactContext(app);
    MediaFilesModule module = AppPackages.module(context, "SeeClapMediaFiles");
    PromiseResult missing = new PromiseResult();
    // Exporting a name with no file behind it fails at once.
    module.exportFile(".part", missing.promise);
    assertEquals("import_export_failed", missing.await().errorCode());

    File video = new File(app.getFilesDir(), "ImportedVideos/.part");
    video.getParentFile().mkdirs();
    Files.write(video.toPath(), new byte[100]);
    PromiseResult noActivity = new PromiseResult();
    module.exportFile(".part", noActivity.promise);
    // With the file present but no current activity, the export fails once the main-thread step
    // runs.
    assertEquals("import_export_failed", settle(noActivity).errorCode());

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Resuming the host with a real activity gives the module somewhere to start the chooser from.
    context.onHostResume(activity);
    PromiseResult shared = new PromiseResult();
    module.exportFile(".part", shared.promise);
    assertNull(settle(shared).errorCode());
    Intent chooser = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the SEND intent, which carries the provider's content URI and a read grant
    // so the receiving app can open the file.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("content://com.norverix.seeclap.personalvideos/imported/.part",
        String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));
    assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
  }

  @Test
  public void writeManifestReplacesTheManifestAndRefusesAnOversizedOne() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    MediaFilesModule module = AppPackages.module(new BridgeReactContext(app), "SeeClapMediaFiles");
    // The name pattern's own text is hidden in the source, so only its bare "json" ending passes.
    File manifest = new File(app.getFilesDir(), "ImportedVideos/json");
    PromiseResult first = new PromiseResult();
    module.writeManifest("json", "{\"v\":1}", first.promise);
    assertNull(first.await().errorCode());
    PromiseResult second = new PromiseResult();
    module.writeManifest("json", "{\"v\":2}", second.promise);
    assertNull(second.await().errorCode());
    assertEquals("{\"v\":2}", new String(Files.readAllBytes(manifest.toPath()), "UTF-8"));

    PromiseResult oversized = new PromiseResult();
    // 256 × 1024 spaces plus one, a single character over that size.
    module.writeManifest("json", new String(new char[256 * 1024 + 1]).replace('\0', ' '), oversized.promise);
    assertEquals("import_save_failed", oversized.await().errorCode());
    // The refused write left the earlier manifest untouched.
    assertEquals("{\"v\":2}", new String(Files.readAllBytes(manifest.toPath()), "UTF-8"));
    // The folder holds only the manifest, so neither the replacement nor the refused write left a
    // temporary file behind.
    assertEquals(1, manifest.getParentFile().list().length);
  }

  @Test
  public void inspectMediaRefusesFilesOutsideTheVideoFolders() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    MediaFilesModule module = AppPackages.module(new BridgeReactContext(app), "SeeClapMediaFiles");
    File outside = new File(app.getFilesDir(), "elsewhere/film.mp4");
    outside.getParentFile().mkdirs();
    Files.write(outside.toPath(), new byte[100]);
    PromiseResult file = new PromiseResult();
    module.inspectMedia(outside.getPath(), file.promise);
    // A file under an unrelated folder of the app's storage is refused.
    assertEquals("offline_tracks_failed", file.await().errorCode());
    PromiseResult ungranted = new PromiseResult();
    module.inspectMedia("content://com.android.externalstorage.documents/document/primary%3Afilm.mp4", ungranted.promise);
    // A document content URI is refused with the same code.
    assertEquals("offline_tracks_failed", ungranted.await().errorCode());
  }

  @Test
  public void inspectMediaOfADownloadedFileAnswersWithTheTracksThatLibVlcFound() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    MediaFilesModule module = AppPackages.module(new BridgeReactContext(app), "SeeClapMediaFiles");
    File film = new File(app.getFilesDir(), "downloads/film.mp4");
    film.getParentFile().mkdirs();
    Files.write(film.toPath(), new byte[100]);
    // libVLC's parse ends on the main thread; its engine here opens nothing, so it finds no track.
    PromiseResult result = new PromiseResult();
    module.inspectMedia(film.getPath(), result.promise);
    // The answer arrives as a JSON string rather than as a map.
    assertEquals("{\"durationUs\":0,\"tracks\":[]}", settle(result).value);
  }
}
