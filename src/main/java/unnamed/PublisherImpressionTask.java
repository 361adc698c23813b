/*
 * Given a signals value, walks the impressions list in order and builds one URL per entry through
 * SignalUris.withSignals, so the result has the list's length and order.
 */
package unnamed;

import android.net.Uri;

import com.google.common.base.Function;

import java.util.ArrayList;

/** Turns the impression signals into the impression URLs to ping, the signals appended to each. */
public final class PublisherImpressionTask implements Function<Object, ArrayList<Uri>> {
    public final int kind;
    public final AdHost host;
    public final ArrayList impressions;

    public PublisherImpressionTask(int kind, AdHost host, ArrayList impressions) {
        this.kind = kind;
        this.host = host;
        this.impressions = impressions;
    }

    @Override
    public ArrayList<Uri> apply(Object signals) {
        ArrayList<Uri> urls = new ArrayList<>(this.impressions.size());
        for (Object impression : this.impressions) {
            // Entries may be Uri objects or anything else, which is parsed from its String.valueOf
            // text.
            Uri uri = impression instanceof Uri ? (Uri) impression : Uri.parse(String.valueOf(impression));
            urls.add(SignalUris.withSignals(uri, signals));
        }
        return urls;
    }
}
