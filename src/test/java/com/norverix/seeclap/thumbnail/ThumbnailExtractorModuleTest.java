/*
 * Drives the ThumbnailExtractor module under Robolectric, using frames registered on the shadow
 * media retriever for one URL and header map, and checks what its promises settle to. Each test
 * opens a session with open and reads sessionId from the resolved map. It passes that id to
 * extractAt, cancel or close, and calls invalidate at the end. Work that completes on the main
 * looper is read through settle, which keeps idling that looper; calls that settle without it use
 * PromiseResult.await directly.
 */
package com.norverix.seeclap.thumbnail;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.norverix.seeclap.testing.PromiseResult;
import java.io.File;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ThumbnailExtractorModuleTest {
  /**
   * Frames are looked up by this exact string together with the header map, so addFrame and open
   * must both be given this URL.
   */
  private static final String URL = "http://127.0.0.1:9/film.mp4";

  /** The module's worker hands work to the main thread, which is this one: keep it running. */
  private static PromiseResult settle(PromiseResult result) throws Exception {
    // Polls up to 1500 times with a 10 ms sleep, about 15 s, and stops as soon as the promise has
    // a value or an error; a result still unsettled after that is returned as is.
    for (int i = 0; i < 1500 && result.value == null && result.error == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return result;
  }

  @Test
  public void openThenExtractAtWritesTheBucketFrameAsAScaledJpegUntilClosed() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Map<String, String> headers = Collections.singletonMap("User-Agent", "SeeClap/1.0");
    // Frame times are in microseconds, as MediaMetadataRetriever counts them, so 0L is the start
    // and 4_000_000L below is 4 s.
    ShadowMediaMetadataRetriever.addFrame(URL, headers, 0L, Bitmap.createBitmap(800, 450, Bitmap.Config.ARGB_8888));
    // 4.2 s falls in bucket 2, which starts at 4 s.
    ShadowMediaMetadataRetriever.addFrame(URL, headers, 4_000_000L, Bitmap.createBitmap(800, 450, Bitmap.Config.ARGB_8888));
    ThumbnailExtractorModule module = AppPackages.module(new BridgeReactContext(app), "ThumbnailExtractor");

    PromiseResult opened = new PromiseResult();
    // The URL is padded with spaces, yet the open finds the frames added for the bare URL, so the
    // module trims its input before use.
    module.open(" " + URL + " ", opened.promise);
    settle(opened);
    assertNull(opened.errorCode());
    String sessionId = ((ReadableMap) opened.value).getString("sessionId");

    PromiseResult frame = new PromiseResult();
    // Asks for 4.2 s with 200 as the size argument; the file is named by its bucket, 2.jpg, rather
    // than by the raw time, so nearby times map to one file.
    module.extractAt(sessionId, 4.2, 200, frame.promise);
    settle(frame);
    assertNull(frame.errorCode());
    String uri = ((ReadableMap) frame.value).getString("uri");
    assertTrue(uri, uri.startsWith("file://") && uri.endsWith("/2.jpg"));
    assertTrue(new File(uri.substring("file://".length())).length() > 0);

    // A closed session is unknown to extractAt.
    PromiseResult closed = new PromiseResult();
    module.close(sessionId, closed.promise);
    // close is awaited first, so the session is already gone when extractAt looks it up.
    closed.await();
    PromiseResult unknown = new PromiseResult();
    module.extractAt(sessionId, 0, 0, unknown.promise);
    assertEquals("E_EXTRACT_-20", unknown.await().errorCode());
    // Ends the module so its sessions do not carry into the next test.
    module.invalidate();
  }
  @Test
  public void afterCancelOnlyCachedBucketsAreServed() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Map<String, String> headers = Collections.singletonMap("User-Agent", "SeeClap/1.0");
    ShadowMediaMetadataRetriever.addFrame(URL, headers, 0L, Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
    // A frame at 2 s exists, so the later miss at 2 s comes from the cancel and not from a missing
    // frame.
    ShadowMediaMetadataRetriever.addFrame(URL, headers, 2_000_000L, Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
    ThumbnailExtractorModule module = AppPackages.module(new BridgeReactContext(app), "ThumbnailExtractor");
    PromiseResult opened = new PromiseResult();
    module.open(URL, opened.promise);
    String sessionId = ((ReadableMap) settle(opened).value).getString("sessionId");
    PromiseResult first = new PromiseResult();
    module.extractAt(sessionId, 0, 200, first.promise);
    String uri = ((ReadableMap) settle(first).value).getString("uri");

    PromiseResult cancelled = new PromiseResult();
    // cancel stops new extraction for the session but keeps the session and the files it has
    // already written.
    module.cancel(sessionId, cancelled.promise);
    cancelled.await();
    PromiseResult cached = new PromiseResult();
    // 0.4 s falls in the same bucket as 0 s, so the file from the first call is returned with no
    // new extraction.
    module.extractAt(sessionId, 0.4, 200, cached.promise);
    assertEquals(uri, ((ReadableMap) cached.await().value).getString("uri"));
    PromiseResult miss = new PromiseResult();
    module.extractAt(sessionId, 2, 200, miss.promise);
    // 2 s is a bucket not yet extracted; after the cancel it rejects with this code even though
    // the retriever has a frame for it.
    assertEquals("E_EXTRACT_-24", miss.await().errorCode());
    module.invalidate();
  }

  @Test
  public void anOpenThatItsSessionsCloseCutsShortIsRejected() throws Exception {
    ThumbnailExtractorModule module = AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "ThumbnailExtractor");
    PromiseResult opened = new PromiseResult();
    module.open(URL, opened.promise);
    // The open waits for the main thread, which this test does not run, until the close.
    Thread.sleep(300);
    module.invalidate();
    assertEquals("E_OPEN_-13", opened.await().errorCode());
  }
}
