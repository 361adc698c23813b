package unnamed;

import kotlin.jvm.functions.Function1;

/** What describes a declaration apart from its name: its type, its signature and its renderer. */
public interface Descriptor {
    /** The declaration's type, as seen through typeRef. */
    NumberValue resolveType(TypeRef typeRef);

    /** The declaration's signature. */
    String getSignature();

    /** A function that renders the declaration in the context supplier gives. */
    Function1 createRenderer(EmptyJournalSupplier supplier);
}
