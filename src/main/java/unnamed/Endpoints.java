package unnamed;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;

import java.util.Locale;

/** Specs of incoming RTP endpoints. */
public final class Endpoints {
    private Endpoints() {
    }

    /** Listening on every local address at port; port 0 lets the system pick a free one. */
    public static EndpointSpec create(int port) {
        return new EndpointSpec(new DataSpec(Uri.parse(String.format(Locale.US, "rtp://0.0.0.0:%d", port))));
    }
}
