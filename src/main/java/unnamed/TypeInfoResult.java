package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A type made ready for converting values: its {@link TypeShape}, with a provider of the type it
 * came from, asked for only when needed.
 */
public final class TypeInfoResult {
    public final TypeShape type;
    public final Function0 typeProvider;

    public TypeInfoResult(TypeShape type, Function0 typeProvider) {
        this.type = type;
        this.typeProvider = typeProvider;
    }
}
