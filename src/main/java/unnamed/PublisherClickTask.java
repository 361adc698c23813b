package unnamed;

import android.net.Uri;

import com.google.common.base.Function;

/** Turns the click signals into the click URL to open: the ad's URL with the signals appended. */
public final class PublisherClickTask implements Function<Object, Uri> {
    public final Uri uri;
    public final int kind;

    public PublisherClickTask(Uri uri, int kind) {
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public Uri apply(Object signals) {
        return SignalUris.withSignals(this.uri, signals);
    }
}
