package unnamed;

/**
 * What replaces a descriptor's type parameters when it is substituted: kotlin-reflect's type
 * substitution, which answers the projection that stands for each type.
 */
public abstract class TypeSubstitution extends kotlin.reflect.jvm.internal.impl.types.TypeSubstitution {
}
