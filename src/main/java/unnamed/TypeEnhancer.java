/*
 * Walks a type tree depth-first and numbers its positions in preorder: the head takes the given
 * index, then each argument's whole subtree follows in turn, and a star projection takes one slot.
 * Each call returns an EnhancedType holding the rebuilt type, or null when nothing changed, and
 * the subtree size, which the caller adds to its running count to find the next argument's index.
 * Changes are applied in order: arguments, then the class swap, then nullability.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Applies computed qualifiers to a type: nullability, read-only or mutable collection classes and
 * definite non-nullness, position by position in the order QualifierContext.indexTypes gives.
 */
public final class TypeEnhancer {
    public final QualifierSettings settings;

    public TypeEnhancer(QualifierSettings settings) {
        this.settings = settings;
    }

    /**
     * Enhances the type whose head sits at the given index, taking each position's qualifiers
     * from the function. For a supertype (superTypes set) nullability is kept as declared.
     */
    public static EnhancedType enhance(TypeRef type, Function1 qualifiers, int index, boolean superTypes) {
        TypeQualifiers own = (TypeQualifiers) qualifiers.invoke(index);
        // The head counts as one position. For Map<K, List<V>> at index 0: K is at 1, List at 2, V
        // at 3, and the total size is 4.
        int size = 1;
        boolean argumentsChanged = false;
        List arguments = type.getArguments();
        List enhancedArguments = new ArrayList(arguments.size());
        for (Object item : arguments) {
            TypeRef argument = (TypeRef) item;
            if (argument == null) {
                enhancedArguments.add(null);
                // A star projection (null) uses up a position but is never enhanced.
                size++;
                continue;
            }
            EnhancedType enhanced = enhance(argument, qualifiers, index + size, superTypes);
            size += enhanced.subtreeSize;
            if (enhanced.type != null) {
                argumentsChanged = true;
                enhancedArguments.add(enhanced.type);
            } else {
                enhancedArguments.add(argument);
            }
        }
        TypeRef result = type;
        boolean changed = false;
        if (argumentsChanged) {
            result = result.withArguments(enhancedArguments);
            changed = true;
        }
        ClassifierRef classifier = type.getConstructor().getDeclaration();
        if (own.mutability != null && classifier instanceof ClassDescriptorRef) {
            FullName name = Descriptors.fullNameOf((ClassDescriptorRef) classifier);
            FullName swapped = null;
            // A READ_ONLY qualifier looks the class up in MUTABLE_CLASSES and a MUTABLE one in
            // READ_ONLY_CLASSES; a class missing from the map keeps its name.
            if (own.mutability == MutabilityKind.READ_ONLY && CollectionMappings.MUTABLE_CLASSES.containsKey(name)) {
                swapped = CollectionMappings.MUTABLE_CLASSES.get(name);
            } else if (own.mutability == MutabilityKind.MUTABLE && CollectionMappings.READ_ONLY_CLASSES.containsKey(name)) {
                swapped = CollectionMappings.READ_ONLY_CLASSES.get(name);
            }
            if (swapped != null) {
                result = result.withClassName(swapped);
                changed = true;
            }
        }
        // FORCE_FLEXIBILITY, like a null nullability, leaves nullability and definite non-nullness
        // as they were.
        if (!superTypes && own.nullability != null && own.nullability != NullabilityKind.FORCE_FLEXIBILITY) {
            boolean nullable = own.nullability == NullabilityKind.NULLABLE;
            // Not-null is applied only to a flexible type (its lower bound differs) or to one
            // marked nullable; a plain non-null type already is not null, so it is not counted as
            // changed.
            if (nullable || type.lowerBound() != type || type.isMarkedNullable()) {
                result = result.withNullability(nullable);
                changed = true;
            }
            // Definite non-nullness applies only to type parameters, and only when the type is not
            // made nullable.
            if (!nullable && own.definitelyNotNull && classifier instanceof TypeParam) {
                result = result.withDefinitelyNotNull();
                changed = true;
            }
        }
        // Null means unchanged, so the caller keeps the argument it already has.
        return new EnhancedType(changed ? result : null, size);
    }
}
