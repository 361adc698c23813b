/*
 * Checks that HomeShelfModule turns a JSON rows payload into the binary file home_shelf.bin in
 * no-backup storage and that HomeShelfProvider serves it. The first test decodes the written file
 * with WatchProgressCodec, then clears it. The second saves a shelf and queries the provider as a
 * caller it does not recognize. Both tests wait for the file through waitForShelf instead of
 * assuming it exists or is gone as soon as save or clear returns.
 */
package com.norverix.seeclap.homeshelf;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import com.facebook.react.bridge.BridgeReactContext;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.ShelfItem;
import unnamed.WatchProgressCodec;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class HomeShelfModuleTest {
  /**
   * Of the four rows, only the resume row comes out of the shelf: the bare number, the row of kind
   * "other" and the live row whose link uses a different scheme are all dropped.
   */
  private static final String ROWS =
      "{\"rows\":[{\"kind\":\"resume\",\"title\":\"Film\",\"subtitle\":\"S1\",\"progress\":4000,"
          + "\"remainingMs\":600000,\"link\":\"viewapp://play/1\",\"imageUrl\":\"http://x/a.jpg\"},7,"
          + "{\"kind\":\"other\",\"title\":\"Dropped\",\"link\":\"viewapp://play/2\"},"
          + "{\"kind\":\"live\",\"title\":\"No link\",\"link\":\"http://play/3\"}]}";

  /**
   * Polls every 50 ms, up to 100 times (about 5 seconds), until the file's existence matches
   * present; the file is returned either way, so a timeout shows up as a failed assertion in the
   * caller.
   */
  private File waitForShelf(File shelf, boolean present) throws Exception {
    for (int i = 0; i < 100 && shelf.exists() != present; i++) Thread.sleep(50);
    return shelf;
  }

  @Test
  public void saveStoresTheRowsThatTheShelfDecodesAndClearRemovesThem() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    HomeShelfModule module = AppPackages.module(new BridgeReactContext(app), "SeeClapHomeShelf");
    File shelf = new File(app.getNoBackupFilesDir(), "home_shelf.bin");

    module.save(ROWS);
    List<?> items = WatchProgressCodec.decode(Files.readAllBytes(waitForShelf(shelf, true).toPath()));
    assertEquals(1, items.size());
    ShelfItem item = (ShelfItem) items.get(0);
    assertEquals("Film", item.title);
    // The row's progress of 4000 is stored as 1000.
    assertEquals(1000, item.progress);
    assertEquals("viewapp://play/1", item.deepLink);
    // The image URL given in the row is not kept.
    assertNull(item.imageUrl);

    module.clear();
    assertFalse(waitForShelf(shelf, false).exists());
  }

  @Test
  public void theProviderGivesAnUnknownCallerTheColumnsButNoRows() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AppPackages.<HomeShelfModule>module(new BridgeReactContext(app), "SeeClapHomeShelf").save(ROWS);
    waitForShelf(new File(app.getNoBackupFilesDir(), "home_shelf.bin"), true);
    HomeShelfProvider provider = Robolectric.setupContentProvider(HomeShelfProvider.class, "com.norverix.seeclap.home");

    Cursor programs = provider.query(Uri.parse("content://com.norverix.seeclap.home/programs"),
        new String[] {"title", "title", "nope"}, null, null, null);
    assertEquals(1, programs.getColumnCount());
    // The cursor has that column but no rows for a caller the provider does not recognize.
    assertEquals(0, programs.getCount());
    // A path other than programs gets a null cursor.
    assertTrue(provider.query(Uri.parse("content://com.norverix.seeclap.home/other"), null, null, null, null) == null);
  }
}
