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
}
