package com.norverix.seeclap.videodownloader;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.util.Base64;
import com.facebook.react.bridge.BridgeReactContext;
import com.norverix.seeclap.testing.PromiseResult;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SeeClapStorageModuleTest {
  private Application app;
  private SeeClapStorageModule module;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    module = AppPackages.module(new BridgeReactContext(app), "SeeClapStorage");
  }

  private File file(String dir, String name, int size) throws Exception {
    File file = new File(new File(app.getFilesDir(), dir), name);
    file.getParentFile().mkdirs();
    byte[] bytes = new byte[size];
    new Random(size).nextBytes(bytes);
    Files.write(file.toPath(), bytes);
    return file;
  }

  @Test
  public void videoHeadSendsTheFirst4096BytesAsBase64() throws Exception {
    File video = file("downloads", "head.mp4", 5000);
    PromiseResult result = new PromiseResult();
    module.videoHead("file://" + video.getPath(), result.promise);

    byte[] head = Base64.decode((String) result.await().value, Base64.NO_WRAP);
    assertArrayEquals(Arrays.copyOf(Files.readAllBytes(video.toPath()), 4096), head);
  }

  @Test
  public void copyFileRefusesASourceOutsideTheAppAndWritesNothing() throws Exception {
    File outside = file("elsewhere", "film.mp4", 1000);
    File destination = new File(new File(app.getFilesDir(), "ImportedVideos"), "other.mp4");
    PromiseResult result = new PromiseResult();
    module.copyFile("job2", outside.getPath(), destination.getPath(), result.promise);

    assertEquals("COPY_FAILED", result.await().errorCode());
    assertFalse(destination.exists());
  }

  @Test
  public void getSupportsGivesTheInternalDownloadsFolderAndTheWriteGrantedFolders() throws Exception {
    android.net.Uri tree = android.provider.DocumentsContract.buildTreeDocumentUri(
        "com.android.externalstorage.documents", "primary:Movies/Clips");
    app.getContentResolver().takePersistableUriPermission(tree,
        android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION | android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    PromiseResult result = new PromiseResult();
    module.getSupports(result.promise);
    com.facebook.react.bridge.ReadableMap supports = (com.facebook.react.bridge.ReadableMap) result.await().value;
    assertEquals(new File(app.getFilesDir(), "downloads").getPath(), supports.getMap("internal").getString("path"));
    com.facebook.react.bridge.ReadableArray folders = supports.getArray("folders");
    assertEquals(1, folders.size());
    assertEquals(tree.toString(), folders.getMap(0).getString("treeUri"));
    assertEquals("Clips", folders.getMap(0).getString("folderName"));
    assertEquals("internal", folders.getMap(0).getString("kind"));
    assertEquals(true, folders.getMap(0).getBoolean("mounted"));
  }

  @Test
  public void aVideoGrantIsTakenOnceListedAndReleased() throws Exception {
    String video = "content://com.android.providers.media.documents/document/video%3A42";
    PromiseResult taken = new PromiseResult();
    module.takeVideoGrant(video, taken.promise);
    assertEquals(true, taken.await().value);
    // Taking it again takes no new slot of the quota.
    PromiseResult again = new PromiseResult();
    module.takeVideoGrant(video, again.promise);
    assertEquals(false, again.await().value);

    PromiseResult held = new PromiseResult();
    module.heldGrants(held.promise);
    com.facebook.react.bridge.ReadableArray grants = (com.facebook.react.bridge.ReadableArray) held.await().value;
    assertEquals(1, grants.size());
    assertEquals(video, grants.getMap(0).getString("uri"));
    assertEquals(true, grants.getMap(0).getBoolean("read"));
    assertEquals(false, grants.getMap(0).getBoolean("write"));

    PromiseResult released = new PromiseResult();
    module.releaseFolder(video, released.promise);
    assertEquals(true, released.await().value);
    assertEquals(0, app.getContentResolver().getPersistedUriPermissions().size());
  }
}
