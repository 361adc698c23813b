/*
 * Turns an input into a future of ad signals, picking the path once from the mode field. Mode 0
 * reads the input as a list of impressions and asks the host for impression signals. Any other
 * mode reads it as a Uri and asks for click signals. Each path chains its task onto the host's
 * signal future and runs it on the host's executor.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public final class AdSignalFetcher implements AsyncSignal {
    public final AdHost adHost;
    public final int mode;

    public AdSignalFetcher(AdHost adHost, int mode) {
        this.mode = mode;
        this.adHost = adHost;
    }

    @Override
    public final ListenableFuture fetch(Object param) {
        ListenableFuture future;
        int operationMode = this.mode;
        AdHost host = this.adHost;
        // The param type must match the mode: an ArrayList for 0 and a Uri for any other value, or
        // the cast throws ClassCastException.
        switch (operationMode) {
            case 0:
                ArrayList impressions = (ArrayList) param;
                ListenableFuture source = host.getSignalFuture("google.afma.nativeAds.getPublisherCustomRenderedImpressionSignals");
                future = FutureUtils.transform(source, new PublisherImpressionTask(0, host, impressions), host.executor);
                return future;
            default:
                Uri uri = (Uri) param;
                ListenableFuture clickSource = host.getSignalFuture("google.afma.nativeAds.getPublisherCustomRenderedClickSignals");
                future = FutureUtils.transform(clickSource, new PublisherClickTask(uri, 0), host.executor);
                return future;
        }
    }
}
