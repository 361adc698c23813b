/*
 * Exercises SeeClapStorageModule under Robolectric. The tests read the start of a video, refuse
 * copies and deletes outside the folders the app owns, and list persisted folder and video grants.
 * They also run the system folder and video pickers. setUp builds a fresh module per test; the
 * picker tests rebuild it on a context resumed with an activity, because pickers start from that
 * activity and their results return through context.onActivityResult. The file helper writes
 * seeded random bytes under getFilesDir, so contents repeat from run to run.
 */
package com.norverix.seeclap.videodownloader;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Base64;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.norverix.seeclap.testing.PromiseResult;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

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

  /**
   * Random is seeded with size, so two files of the same size get identical bytes; mkdirs creates
   * the subfolder before the write.
   */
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
    // 5000 bytes is more than the head, so the result must be cut at 4096.
    File video = file("downloads", "head.mp4", 5000);
    PromiseResult result = new PromiseResult();
    module.videoHead("file://" + video.getPath(), result.promise);

    byte[] head = Base64.decode((String) result.await().value, Base64.NO_WRAP);
    // Arrays.copyOf trims the file's bytes to the first 4096 for the comparison.
    assertArrayEquals(Arrays.copyOf(Files.readAllBytes(video.toPath()), 4096), head);
  }

  @Test
  public void copyFileRefusesASourceOutsideTheAppAndWritesNothing() throws Exception {
    // elsewhere sits under the app's files folder but is not a folder the module accepts, so the
    // copy is refused.
    File outside = file("elsewhere", "film.mp4", 1000);
    File destination = new File(new File(app.getFilesDir(), "ImportedVideos"), "other.mp4");
    PromiseResult result = new PromiseResult();
    module.copyFile("job2", outside.getPath(), destination.getPath(), result.promise);

    assertEquals("COPY_FAILED", result.await().errorCode());
    // The refusal leaves no partial destination behind.
    assertFalse(destination.exists());
  }

  @Test
  public void getSupportsGivesTheInternalDownloadsFolderAndTheWriteGrantedFolders() throws Exception {
    // A tree on the external storage documents provider; primary names the device's main volume,
    // which the module reports with kind internal.
    android.net.Uri tree = android.provider.DocumentsContract.buildTreeDocumentUri(
        "com.android.externalstorage.documents", "primary:Movies/Clips");
    // Both read and write are persisted; folders are listed only with a write grant, so this one
    // appears.
    app.getContentResolver().takePersistableUriPermission(tree,
        android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION | android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    PromiseResult result = new PromiseResult();
    module.getSupports(result.promise);
    com.facebook.react.bridge.ReadableMap supports = (com.facebook.react.bridge.ReadableMap) result.await().value;
    // internal.path is the downloads folder under getFilesDir.
    assertEquals(new File(app.getFilesDir(), "downloads").getPath(), supports.getMap("internal").getString("path"));
    com.facebook.react.bridge.ReadableArray folders = supports.getArray("folders");
    assertEquals(1, folders.size());
    assertEquals(tree.toString(), folders.getMap(0).getString("treeUri"));
    // folderName is the last segment of the document path Movies/Clips.
    assertEquals("Clips", folders.getMap(0).getString("folderName"));
    assertEquals("internal", folders.getMap(0).getString("kind"));
    assertEquals(true, folders.getMap(0).getBoolean("mounted"));
  }

  @Test
  public void aVideoGrantIsTakenOnceListedAndReleased() throws Exception {
    String video = "content://com.android.providers.media.documents/document/video%3A42";
    PromiseResult taken = new PromiseResult();
    module.takeVideoGrant(video, taken.promise);
    // true means a new persisted grant was taken.
    assertEquals(true, taken.await().value);
    // Taking it again takes no new slot of the quota.
    PromiseResult again = new PromiseResult();
    module.takeVideoGrant(video, again.promise);
    assertEquals(false, again.await().value);

    PromiseResult held = new PromiseResult();
    module.heldGrants(held.promise);
    com.facebook.react.bridge.ReadableArray grants = (com.facebook.react.bridge.ReadableArray) held.await().value;
    // The URI taken twice is listed once.
    assertEquals(1, grants.size());
    assertEquals(video, grants.getMap(0).getString("uri"));
    // This video grant is listed as read only.
    assertEquals(true, grants.getMap(0).getBoolean("read"));
    assertEquals(false, grants.getMap(0).getBoolean("write"));

    PromiseResult released = new PromiseResult();
    // releaseFolder also releases a video grant, which leaves no persisted permissions at all.
    module.releaseFolder(video, released.promise);
    assertEquals(true, released.await().value);
    assertEquals(0, app.getContentResolver().getPersistedUriPermissions().size());
  }
  @Test
  public void copiesAndPartialDeletesRefuseWhatTheAppDoesNotOwn() throws Exception {
    File source = file("downloads", "film.mp4", 1000);
    File outside = new File(app.getFilesDir(), "elsewhere/copy.mp4");
    PromiseResult refused = new PromiseResult();
    // The destination under elsewhere is outside the folders the module writes to, so the copy is
    // refused and nothing is created there.
    module.importCopy("j1", source.getPath(), outside.getPath(), 1000.0, refused.promise);
    assertEquals("IMPORT_COPY_FAILED", refused.await().errorCode());
    assertFalse(outside.exists());
    // A copy onto its own source fails without deleting the source.
    PromiseResult onto = new PromiseResult();
    module.importCopy("j2", source.getPath(), source.getPath(), 1000.0, onto.promise);
    assertEquals("IMPORT_COPY_FAILED", onto.await().errorCode());
    assertEquals(1000, source.length());

    File foreign = file("elsewhere", "partial.mp4", 1000);
    PromiseResult kept = new PromiseResult();
    // A partial copy outside the owned folders is kept; the refusal resolves with the string
    // refused instead of rejecting.
    module.deletePartialCopy(foreign.getPath(), source.getPath(), kept.promise);
    assertEquals("refused", kept.await().value);
    assertTrue(foreign.exists());

    // No FAT volume holds the app's folder: no size limit, sent as -1.
    PromiseResult max = new PromiseResult();
    module.maxFileSize(source.getPath(), max.promise);
    // -1 arrives as a Double and is compared with zero tolerance.
    assertEquals(-1.0, (Double) max.await().value, 0.0);
  }

  @Test
  public void pickFolderPersistsTheChosenDeviceFolderOneAtATime() throws Exception {
    BridgeReactContext context = new BridgeReactContext(app);
    module = AppPackages.module(context, "SeeClapStorage");
    // setup drives the activity to resumed, and onHostResume makes it the activity the module
    // starts pickers from.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    context.onHostResume(activity);
    ComponentName picker = new ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity");
    // The documents picker is registered with an OPEN_DOCUMENT_TREE filter so that the picker
    // intent resolves to an activity.
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(picker);
    IntentFilter filter = new IntentFilter(Intent.ACTION_OPEN_DOCUMENT_TREE);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(picker, filter);

    PromiseResult picked = new PromiseResult();
    module.pickFolder(null, picked.promise);
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, started.intent.getAction());
    // The intent asks for a persistable grant, which the module takes when the result arrives.
    assertTrue((started.intent.getFlags() & Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) != 0);
    PromiseResult busy = new PromiseResult();
    // Only one picker may be pending: pickVideos rejects with PICKER_BUSY at once, and the folder
    // pick still completes afterwards.
    module.pickVideos(busy.promise);
    assertEquals("PICKER_BUSY", busy.await().errorCode());

    Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Movies");
    // The result carries the request code the module used, so it reaches the pending folder pick.
    context.onActivityResult(activity, started.requestCode, Activity.RESULT_OK, new Intent().setData(tree));
    assertEquals(tree.toString(), picked.await().value);
    // The grant taken on the result includes write access.
    assertTrue(app.getContentResolver().getPersistedUriPermissions().get(0).isWritePermission());

    PromiseResult foreign = new PromiseResult();
    module.pickFolder(null, foreign.promise);
    int request = shadowOf(activity).getNextStartedActivityForResult().requestCode;
    // A tree from a provider other than external storage is rejected as UNSUPPORTED_FOLDER.
    context.onActivityResult(activity, request, Activity.RESULT_OK,
        new Intent().setData(DocumentsContract.buildTreeDocumentUri("com.example.cloud", "root")));
    assertEquals("UNSUPPORTED_FOLDER", foreign.await().errorCode());
    PromiseResult cancelled = new PromiseResult();
    module.pickFolder(null, cancelled.promise);
    request = shadowOf(activity).getNextStartedActivityForResult().requestCode;
    context.onActivityResult(activity, request, Activity.RESULT_CANCELED, null);
    // A cancelled folder pick resolves with null rather than rejecting.
    assertTrue(cancelled.await().error == null && cancelled.value == null);
  }

  @Test
  public void pickVideosDescribesEachChosenVideoOnce() throws Exception {
    BridgeReactContext context = new BridgeReactContext(app);
    module = AppPackages.module(context, "SeeClapStorage");
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    context.onHostResume(activity);
    // The app's own provider names and sizes its imported videos.
    Robolectric.buildContentProvider(com.norverix.seeclap.mediafiles.PersonalVideoProvider.class).create(app.getPackageManager()
        .resolveContentProvider("com.norverix.seeclap.personalvideos", android.content.pm.PackageManager.GET_META_DATA));
    // trip.mp4 of 2048 bytes under ImportedVideos is the file that the provider's
    // imported/trip.mp4 URI resolves to, giving the name and size checked below.
    file("ImportedVideos", "trip.mp4", 2048);
    Uri trip = Uri.parse("content://com.norverix.seeclap.personalvideos/imported/trip.mp4");
    Uri other = Uri.parse("content://com.android.providers.media.documents/document/video%3A7");
    // trip's grant is held before the pick, so it is reported as previously held; other has none.
    app.getContentResolver().takePersistableUriPermission(trip, Intent.FLAG_GRANT_READ_URI_PERMISSION);

    PromiseResult picked = new PromiseResult();
    module.pickVideos(picked.promise);
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.getAction());
    assertTrue(started.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
    ClipData clip = ClipData.newRawUri("videos", trip);
    clip.addItem(new ClipData.Item(other));
    // trip is given both as the intent data and in the ClipData, along with other.
    Intent result = new Intent().setData(trip).addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
    result.setClipData(clip);
    context.onActivityResult(activity, started.requestCode, Activity.RESULT_OK, result);

    ReadableArray videos = (ReadableArray) picked.await().value;
    // Two entries: trip appears twice in the result intent but is described once.
    assertEquals(2, videos.size());
    ReadableMap first = videos.getMap(0);
    assertEquals(trip.toString(), first.getString("uri"));
    assertEquals("trip.mp4", first.getString("name"));
    assertEquals(2048.0, first.getDouble("size"), 0.0);
    assertTrue(first.getBoolean("grantPreviouslyHeld"));
    assertTrue(first.getBoolean("persistable"));
    ReadableMap second = videos.getMap(1);
    // No provider answers for this URI, so its name is the decoded last path segment, video:7, and
    // its size is null.
    assertEquals("video:7", second.getString("name"));
    assertTrue(second.isNull("size"));
    assertFalse(second.getBoolean("grantPreviouslyHeld"));

    PromiseResult cancelled = new PromiseResult();
    module.pickVideos(cancelled.promise);
    int request = shadowOf(activity).getNextStartedActivityForResult().requestCode;
    context.onActivityResult(activity, request, Activity.RESULT_CANCELED, null);
    // A cancelled video pick resolves with an empty array, unlike the folder pick's null.
    assertEquals(0, ((ReadableArray) cancelled.await().value).size());
  }
}
