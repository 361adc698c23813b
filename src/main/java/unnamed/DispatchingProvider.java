package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

/**
 * Supplies the KType of a type descriptor built from compile-time introspection data. Such types
 * have no KType, so asking for one fails.
 */
public final class DispatchingProvider implements Function0<KType> {
    public final int id;

    public DispatchingProvider(int id) {
        this.id = id;
    }

    @Override
    public KType invoke() {
        throw new IllegalStateException("CT type can't be obtain as KType");
    }
}
