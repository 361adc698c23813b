/*
 * Download listener, with one shared instance, that starts no download when one is offered.
 */
package unnamed;

import android.webkit.DownloadListener;

public final class EmptyDownloadListener
implements DownloadListener {
  public static final EmptyDownloadListener INSTANCE = new EmptyDownloadListener();

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    int n = OverlayAdView.initMarker;
  }
}
