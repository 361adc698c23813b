/*
 * Holds two fixed sets of annotation ids, one for names that mark a collection type read-only and
 * one for names that mark it mutable, each built once from fully qualified names.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The annotations that mark a Java collection type read-only or mutable. */
public final class MutabilityAnnotations {
    public static final Set<AnnotationId> READ_ONLY_ANNOTATIONS = ids("org.jetbrains.annotations.ReadOnly", "org.jetbrains.annotations.Unmodifiable", "org.jetbrains.annotations.UnmodifiableView", "kotlin.annotations.jvm.ReadOnly");
    public static final Set<AnnotationId> MUTABLE_ANNOTATIONS = ids("org.jetbrains.annotations.Mutable", "kotlin.annotations.jvm.Mutable");

    private MutabilityAnnotations() {
    }

    /**
     * Wraps each name in an AnnotationId and returns an unmodifiable view, so callers of the
     * shared sets cannot add or remove entries.
     */
    static Set<AnnotationId> ids(String... names) {
        Set<AnnotationId> ids = new HashSet<>();
        for (String name : Arrays.asList(names)) {
            ids.add(new AnnotationId(name));
        }
        return Collections.unmodifiableSet(ids);
    }
}
