package unnamed;

import kotlin.jvm.functions.Function1;

/** A named declaration, described by a {@link Descriptor}. */
public abstract class BaseDescriptor {
    /** The declaration's type, as seen through typeRef. */
    public abstract NumberValue resolveType(TypeRef typeRef);

    public abstract String getName();

    public abstract Descriptor getDescriptor();

    /** The declaration's signature. */
    public abstract String getSignature();

    /** A function that renders the declaration in the context supplier gives. */
    public abstract Function1 createRenderer(EmptyJournalSupplier supplier);
}
