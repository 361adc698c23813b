package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/** A map that is built anew by its supplier each time it is asked for. */
public final class LazyMap {
    public final Function0<? extends Map<?, ?>> supplier;

    public LazyMap(Function0<? extends Map<?, ?>> supplier) {
        this.supplier = supplier;
    }
}
