/*
 * Checks the TopShelfModule on a leanback television configuration against RecordingTvProvider,
 * which is registered under TvContract.AUTHORITY so that the app's inserts and deletes land in its
 * lists. saveFile writes the rows JSON to the no-backup folder and resolves true. It then inserts
 * a preview channel, a preview program and a Watch Next program, in that order; these arrive after
 * the promise, so the test polls for them. A broadcast that a preview program was taken off the
 * home screen reaches the manifest's receiver, which deletes that program's row.
 */
package com.norverix.seeclap.tvchannels;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;
import com.facebook.react.bridge.BridgeReactContext;
import com.norverix.seeclap.testing.PromiseResult;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, qualifiers = "television")
public class TvChannelsModuleTest {
  /**
   * One resume row; the saved file is compared with this exact string, so saveFile must store the
   * JSON unchanged.
   */
  private static final String ROWS =
      "{\"rows\":[{\"kind\":\"resume\",\"title\":\"Film\",\"subtitle\":\"S1\",\"progress\":500,"
          + "\"remainingMs\":600000,\"link\":\"viewapp://play/1\",\"overview\":\"\"}]}";

  /** Plays the system TV provider: records what the app inserts and hands out row ids. */
  public static final class RecordingTvProvider extends ContentProvider {
    /**
     * Copy-on-write lists, because the inserts and deletes happen off the test thread while the
     * test polls these lists.
     */
    final List<Uri> insertedInto = new CopyOnWriteArrayList<>();
    final List<ContentValues> inserted = new CopyOnWriteArrayList<>();

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) {
      insertedInto.add(uri);
      inserted.add(values);
      // Returns the target URI with the row count as its id, so the first insert, the channel,
      // gets id 1, which the program row then carries as its channel id.
      return ContentUris.withAppendedId(uri, inserted.size());
    }
    final List<Uri> deleted = new CopyOnWriteArrayList<>();
    @Override public int delete(Uri uri, String s, String[] a) {
      deleted.add(uri);
      // Reports one row deleted for any URI; only the recorded URI is checked.
      return 1;
    }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  @Test
  public void saveFileOnATvSavesTheJsonAndPublishesAChannelWithTheRows() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Makes the device report leanback support so that the module publishes channels.
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
    RecordingTvProvider tv = Robolectric.setupContentProvider(RecordingTvProvider.class, TvContract.AUTHORITY);
    TvChannelsModule module = AppPackages.module(new BridgeReactContext(app), "TopShelfModule");

    PromiseResult result = new PromiseResult();
    module.saveFile(ROWS, result.promise);
    // The promise resolves before the provider inserts arrive, hence the poll that follows.
    assertEquals(true, result.await().value);

    // channel, preview program, Watch Next program
    for (int i = 0; i < 100 && tv.inserted.size() < 3; i++) Thread.sleep(50);
    assertEquals(3, tv.inserted.size());
    // The channel comes first, since its id is needed by the program rows.
    assertEquals(TvContract.Channels.CONTENT_URI, tv.insertedInto.get(0));
    assertEquals(TvContract.Channels.TYPE_PREVIEW, tv.inserted.get(0).getAsString(TvContract.Channels.COLUMN_TYPE));
    ContentValues program = tv.inserted.get(1);
    assertEquals(TvContract.PreviewPrograms.CONTENT_URI, tv.insertedInto.get(1));
    assertEquals(Long.valueOf(1), program.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID));
    assertEquals("Film", program.getAsString(TvContract.PreviewPrograms.COLUMN_TITLE));
    assertEquals("viewapp://play/1", program.getAsString(TvContract.PreviewPrograms.COLUMN_INTENT_URI));
    // half watched with 10 minutes left: 20 minutes long, 10 minutes in
    assertEquals(Integer.valueOf(1200000), program.getAsInteger(TvContract.PreviewPrograms.COLUMN_DURATION_MILLIS));
    assertEquals(Integer.valueOf(600000), program.getAsInteger(TvContract.PreviewPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS));
    assertEquals(TvContract.WatchNextPrograms.CONTENT_URI, tv.insertedInto.get(2));

    // The JSON lives in the no-backup files folder under tv_channels.json.
    File saved = new File(app.getNoBackupFilesDir(), "tv_channels.json");
    assertEquals(ROWS, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
  }

  @Test
  public void theReceiverDeletesAProgramThatTheUserTookOffTheHomeScreen() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
    RecordingTvProvider tv = Robolectric.setupContentProvider(RecordingTvProvider.class, TvContract.AUTHORITY);

    // The system's broadcast reaches the receiver that the manifest declares.
    app.sendBroadcast(new android.content.Intent(TvContract.ACTION_PREVIEW_PROGRAM_BROWSABLE_DISABLED)
        .putExtra(TvContract.EXTRA_PREVIEW_PROGRAM_ID, 7L));
    // Idling the main looper delivers the broadcast; the delete can land later, so the test polls
    // after it.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    for (int i = 0; i < 100 && tv.deleted.isEmpty(); i++) Thread.sleep(50);
    // Exactly one delete, on the preview program URI built from the extra's id 7.
    assertEquals(List.of(TvContract.buildPreviewProgramUri(7)), tv.deleted);
  }
}
