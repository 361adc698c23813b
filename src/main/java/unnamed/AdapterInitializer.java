package unnamed;

import android.content.Context;

/** Starts an ad adapter's client with the app's context. */
public interface AdapterInitializer {
    void initialize(boolean debugMode, Context context, InitCallback callback) throws InitializationException;
}
