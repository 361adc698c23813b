/*
 * Builds a fixed array of annotation names once, when the class loads, by merging two lists from
 * kotlin-reflect.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNamesKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/** The nullability annotations kotlin-reflect knows: the nullable ones, then the not-null ones. */
public final class NullabilityNames {
    public static final FqName[] ANNOTATIONS = build();

    private NullabilityNames() {
    }

    private static FqName[] build() {
        // The LinkedHashSet keeps the nullable names first and in their order, and a name found in
        // both lists stays once, at its nullable place.
        Set<FqName> names = new LinkedHashSet<>(JvmAnnotationNamesKt.getNULLABLE_ANNOTATIONS());
        names.addAll(JvmAnnotationNamesKt.getNOT_NULL_ANNOTATIONS());
        return names.toArray(new FqName[0]);
    }
}
