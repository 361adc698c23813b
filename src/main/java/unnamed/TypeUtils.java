package unnamed;

import kotlin.jvm.functions.Function1;

/** Searches types. */
public final class TypeUtils {
    private TypeUtils() {
    }

    /**
     * Whether the type or any type inside its arguments (or its bounds, when flexible) matches
     * the predicate. Types in the visited set are not searched again; null starts a new set.
     */
    public static boolean containsType(TypeRef type, Function1 predicate, java.util.Set visited) {
        if (type == null) {
            return false;
        }
        if (visited == null) {
            visited = new java.util.HashSet();
        }
        if (!visited.add(type)) {
            return false;
        }
        if (Boolean.TRUE.equals(predicate.invoke(type))) {
            return true;
        }
        if (type.lowerBound() != type) {
            return containsType(type.lowerBound(), predicate, visited) || containsType(type.upperBound(), predicate, visited);
        }
        for (Object argument : type.getArguments()) {
            if (containsType((TypeRef) argument, predicate, visited)) {
                return true;
            }
        }
        return false;
    }
}
