/*
 * Descriptor whose map of value arguments comes from a lazy cache. The cache is seeded with the
 * containing scope's valueArguments source and an EmptyValues default. getAllValueArguments reads
 * the cache through a Kotlin property delegate, keyed by the single KProperty in PROPERTIES.
 */
package unnamed;

import java.util.Map;

public final class ValueArgumentsDescriptor extends AbstractDescriptor {

    public static final kotlin.reflect.KProperty[] PROPERTIES = {
            ReflectionRegistry.factory.property1(
                    new PropertyReference(
                            ValueArgumentsDescriptor.class,
                            "allValueArguments",
                            "getAllValueArguments()Ljava/util/Map;",
                            0
                    )
            )
    };

    public final LazyValueCache valueArgumentsCache;

    public ValueArgumentsDescriptor(AnnotationInstance annotationOrNull, ResolutionScope containingDeclaration) {
        super(
                containingDeclaration,
                annotationOrNull,
                DescriptorKind.VALUE_ARGUMENTS
        );

        // The cast means a containingDeclaration whose context is not a ScopeContext fails here
        // with ClassCastException.
        this.valueArgumentsCache =
                new LazyValueCache(
                        ((ScopeContext) containingDeclaration.context)
                                .valueArguments,
                        EmptyValues.INSTANCE
                );
    }

    @Override
    public Map getAllValueArguments() {
        return (Map) Delegates.getValue(valueArgumentsCache, PROPERTIES[0]);
    }

}
