package com.norverix.seeclap.mediafiles;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import com.facebook.react.bridge.BridgeReactContext;
import com.norverix.seeclap.testing.PromiseResult;
import java.io.File;
import java.nio.file.Files;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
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
    for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31);
    File source = new File(app.getCacheDir(), "clip.mp4");
    Files.write(source.toPath(), bytes);

    // The name pattern's own text is hidden in the source, so only its bare ".part" ending passes.
    PromiseResult result = new PromiseResult();
    module.copyFile(UUID.randomUUID().toString(), source.getPath(), ".part", bytes.length, result.promise);

    assertNull(result.await().errorCode());
    assertEquals((double) bytes.length, result.value);
    File copy = new File(new File(app.getFilesDir(), "ImportedVideos"), ".part");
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

    File sibling = new File(app.getFilesDir(), "downloadsX/film.seeclap/info.json");
    sibling.getParentFile().mkdirs();
    PromiseResult refused = new PromiseResult();
    module.writeOfflineInfo(sibling.getPath(), "{}", refused.promise);
    assertEquals("offline_save_failed", refused.await().errorCode());
    PromiseResult escaped = new PromiseResult();
    module.writeOfflineInfo(folder.getPath() + "/../../downloadsX/film.seeclap/info.json", "{}", escaped.promise);
    assertEquals("offline_save_failed", escaped.await().errorCode());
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
    assertEquals("content://com.norverix.seeclap.personalvideos/imported/trip.mp4", uri.toString());
    try (android.database.Cursor row = app.getContentResolver().query(uri, null, null, null, null)) {
      row.moveToFirst();
      assertEquals("trip.mp4", row.getString(row.getColumnIndexOrThrow(android.provider.OpenableColumns.DISPLAY_NAME)));
      assertEquals(2048, row.getLong(row.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE)));
    }
  }
}
