/*
 * Checks the playlist key backup module from the package list where Play Services are unavailable.
 * Read and add must each reject with PLAYLIST_KEY_BACKUP_UNAVAILABLE and give no value.
 * PromiseResult supplies a promise, and await waits until it settles, then hands back the outcome
 * so its error code can be read.
 */
package com.norverix.seeclap.playlistkeybackup;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.norverix.seeclap.testing.PromiseResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class PlaylistKeyBackupModuleTest {

  @Test
  public void withoutPlayServicesReadAndAddRejectAsUnavailable() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PlaylistKeyBackupModule module = AppPackages.module(new BridgeReactContext(app), "SeeClapPlaylistKeyBackup");

    PromiseResult read = new PromiseResult();
    // An empty first argument still gets the unavailable rejection, not some other error.
    module.read("", read.promise);
    assertEquals("PLAYLIST_KEY_BACKUP_UNAVAILABLE", read.await().errorCode());
    assertNull(read.value);

    PromiseResult add = new PromiseResult();
    // The entry map holds one key under the name first.
    module.add("", JavaOnlyMap.of("first", "playlist-key-1"), add.promise);
    assertEquals("PLAYLIST_KEY_BACKUP_UNAVAILABLE", add.await().errorCode());
    // A rejected add leaves the result's value null, as read did.
    assertNull(add.value);
  }
}
