package unnamed;

import java.io.IOException;

import okhttp3.OkHttpClient;

/**
 * Clients handed out for a loopback route port that has no live router: every call fails with an
 * IOException, so a request meant for a closed route never reaches anything else on that port.
 */
public final class FallbackClients {
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                throw new IOException("route closed");
            })
            .build();

    private FallbackClients() {
    }
}
