/*
 * Builds one unmodifiable map when the class loads, from kotlin-reflect's predefined function
 * enhancement table. Each entry's return-type and parameter qualifiers are converted into this
 * package's types, and so is its warning-mode clone. Qualifier enums are mapped by constant name,
 * so NullabilityKind and MutabilityKind must declare the same names as kotlin-reflect's enums.
 * Otherwise valueOf throws and class initialization fails.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedFunctionEnhancementInfo;

/**
 * The predefined signatures of the JDK methods whose nullability is known, keyed by the owner's
 * internal name, a dot and the method's JVM descriptor. The table is kotlin-reflect's, turned
 * into this package's qualifier types.
 */
public final class PredefinedSignatures {
    public static final Map<String, PredefinedSignature> BY_SIGNATURE;

    static {
        Map<String, PredefinedSignature> table = new HashMap<>();
        // Keys are copied unchanged; only the values are converted.
        for (Map.Entry<String, PredefinedFunctionEnhancementInfo> entry : PredefinedEnhancementInfoKt.getPREDEFINED_FUNCTION_ENHANCEMENT_INFO_BY_SIGNATURE().entrySet()) {
            table.put(entry.getKey(), convert(entry.getValue()));
        }
        // Every reader shares this map, so it is wrapped to refuse changes.
        BY_SIGNATURE = Collections.unmodifiableMap(table);
    }

    private PredefinedSignatures() {
    }

    private static PredefinedSignature convert(PredefinedFunctionEnhancementInfo info) {
        // A null input gives null, so an entry with no warning-mode clone gets a null fallback.
        if (info == null) {
            return null;
        }
        List<kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo> parameters = info.getParametersInfo();
        java.util.ArrayList<TypeEnhancementInfo> converted = new java.util.ArrayList<>(parameters.size());
        for (kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo parameter : parameters) {
            converted.add(convert(parameter));
        }
        // The fallback goes through this same method, so a clone is converted as deeply as its
        // owner.
        return new PredefinedSignature(convert(info.getReturnTypeInfo()), converted, info.getErrorsSinceLanguageVersion(), convert(info.getWarningModeClone()));
    }

    private static TypeEnhancementInfo convert(kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo info) {
        if (info == null) {
            return null;
        }
        Map<Integer, TypeQualifiers> map = new HashMap<>();
        for (Map.Entry<Integer, JavaTypeQualifiers> entry : info.getMap().entrySet()) {
            JavaTypeQualifiers qualifiers = entry.getValue();
            // The enum constant is matched by name, and a null nullability or mutability stays
            // null.
            NullabilityKind nullability = qualifiers.getNullability() != null ? NullabilityKind.valueOf(qualifiers.getNullability().name()) : null;
            MutabilityKind mutability = qualifiers.getMutability() != null ? MutabilityKind.valueOf(qualifiers.getMutability().name()) : null;
            // Each key of the source map, which indexes a type position, gets its own
            // TypeQualifiers, including the definitely-not-null and warning-only flags.
            map.put(entry.getKey(), new TypeQualifiers(nullability, mutability, qualifiers.getDefinitelyNotNull(), qualifiers.isNullabilityQualifierForWarning()));
        }
        return new TypeEnhancementInfo(map);
    }
}
