package unnamed;

import android.os.SystemClock;

import java.security.KeyStore;

import okhttp3.OkHttpClient;

/**
 * A value source shared by several callers; kind tells which of them it serves.
 */
public final class ServiceProvider implements ClockSupplier {
    public final int kind;

    public ServiceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 3:
                    // The update dialog's clock: elapsed realtime, as the update throttle counts.
                    return SystemClock.elapsedRealtime();
                case 12:
                    // The Android key store, loaded, for the handoff journal's wrapping key.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    return keyStore;
                case 18:
                    // The DNS-over-HTTPS clock: elapsed realtime in ms, for its query budgets.
                    return SystemClock.elapsedRealtime();
                case 19:
                    // The shared DNS-over-HTTPS client, built once by DnsOverHttps.DEFAULT_CLIENT.
                    return new OkHttpClient();
                default:
                    throw new IllegalStateException("No service for kind " + this.kind);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
