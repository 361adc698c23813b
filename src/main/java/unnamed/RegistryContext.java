/*
 * Context wrapper that carries the collaborators passed to its constructor as public final fields,
 * together with a default RequestOptions shared by all instances. The Registry is not built in the
 * constructor; it is taken from a LazyValue that wraps the supplied factory.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

public final class RegistryContext extends ContextWrapper {

    public static final RequestOptions DEFAULT_REQUEST_OPTIONS;
    public final SharedHelpers bitmapPool;
    public final List decoders;
    public final Renderer engine;
    public final CallbackList arrayPool;
    public final SourceLoader sizeCalculator;
    public final ConnectivityFactory connectivityFactory;
    public final int logLevel;
    public final ColorParser memoryCache;
    public final LazyValue lazyRegistry;
    public RegistryImpl registry;

    public RegistryContext(
            Context context,
            Renderer engine,
            RegistryFactory registryFactory,
            ColorParser memoryCache,
            SharedHelpers bitmapPool,
            CallbackList arrayPool,
            List decoders,
            SourceLoader sizeCalculator,
            ConnectivityFactory connectivityFactory,
            int logLevel
    ) {
        // Wrapping the application context instead of the caller's context keeps this object from
        // holding on to an activity or another short-lived context.
        super(context.getApplicationContext());
        this.engine = engine;
        this.memoryCache = memoryCache;
        this.bitmapPool = bitmapPool;
        this.decoders = decoders;
        this.arrayPool = arrayPool;
        this.sizeCalculator = sizeCalculator;
        this.connectivityFactory = connectivityFactory;
        this.logLevel = logLevel;
        this.lazyRegistry = new LazyValue(registryFactory);
    }

    static {
        // Built once when the class loads; the only setting it makes is the DEFAULT strategy.
        RequestOptions base = new RequestOptions();
        base.strategy = DefaultRequestOptions.DEFAULT;
        DEFAULT_REQUEST_OPTIONS = base;
    }

    /**
     * The holder's result is cast, so the factory must produce a Registry or this throws
     * ClassCastException.
     */
    public Registry getRegistry() {
        return (Registry) lazyRegistry.get();
    }
}
