package unnamed;

import java.util.List;

/**
 * Structural sameness: the same classifier, the same nullability and bounds, and the same
 * arguments in the same order (star projections match only star projections).
 */
public final class DefaultTypeComparer implements TypeComparer {
    public static final DefaultTypeComparer INSTANCE = new DefaultTypeComparer();

    @Override
    public boolean sameType(TypeRef first, TypeRef second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        TypeRef firstLower = first.lowerBound();
        TypeRef secondLower = second.lowerBound();
        if (firstLower != first || secondLower != second) {
            // A flexible type matches by both bounds.
            return sameType(firstLower, secondLower) && sameType(first.upperBound(), second.upperBound());
        }
        if (first.isMarkedNullable() != second.isMarkedNullable()) {
            return false;
        }
        if (!ObjectEquality.areEqual(first.getConstructor().getDeclaration(), second.getConstructor().getDeclaration())) {
            return false;
        }
        List firstArguments = first.getArguments();
        List secondArguments = second.getArguments();
        if (firstArguments.size() != secondArguments.size()) {
            return false;
        }
        for (int i = 0; i < firstArguments.size(); i++) {
            if (!sameType((TypeRef) firstArguments.get(i), (TypeRef) secondArguments.get(i))) {
                return false;
            }
        }
        return true;
    }
}
