/*
 * Turns annotation objects into nullability facts: the nullability one states, the type qualifier
 * behind it, the report level its class names and the default it sets for a scope. Every public
 * method first unwraps its argument through dataOf and returns null for anything that is not an
 * annotation. defaultQualifierOf chains the others: it needs a TypeQualifierDefault mark, takes
 * the level from reportLevelOf or else the settings, then passes each meta-annotation through
 * findQualifierAnnotation and extractNullability. The settings in state are read only when no
 * UnderMigration level is found.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Set;

/**
 * Reads nullability from annotations: the known nullability annotations directly, JSR-305
 * nicknames through the type qualifier they carry, and default qualifiers from
 * TypeQualifierDefault and NullMarked.
 */
public final class QualifierResolver {
    /** The report level settings the resolver works under. */
    public static final class State {
        /**
         * Only defaultLevel is read, by defaultQualifierOf, when an annotation's class carries no
         * UnderMigration status.
         */
        public final QualifierSettings typeSettings;

        public State(QualifierSettings typeSettings) {
            // Calling getClass on null throws a NullPointerException, so a State never holds null
            // settings.
            typeSettings.getClass();
            this.typeSettings = typeSettings;
        }
    }

    /**
     * extractNullability checks this set before NOT_NULL_ANNOTATIONS, so a name listed in both
     * would count as nullable.
     */
    static final Set<AnnotationId> NULLABLE_ANNOTATIONS = MutabilityAnnotations.ids(
            "org.jetbrains.annotations.Nullable", "androidx.annotation.Nullable", "android.support.annotation.Nullable",
            "android.annotation.Nullable", "com.android.annotations.Nullable", "org.eclipse.jdt.annotation.Nullable",
            "org.checkerframework.checker.nullness.qual.Nullable", "javax.annotation.Nullable", "javax.annotation.CheckForNull",
            "edu.umd.cs.findbugs.annotations.CheckForNull", "edu.umd.cs.findbugs.annotations.Nullable",
            "edu.umd.cs.findbugs.annotations.PossiblyNull", "io.reactivex.annotations.Nullable",
            "io.reactivex.rxjava3.annotations.Nullable", "org.jspecify.annotations.Nullable");
    static final Set<AnnotationId> NOT_NULL_ANNOTATIONS = MutabilityAnnotations.ids(
            "org.jetbrains.annotations.NotNull", "androidx.annotation.NonNull", "android.support.annotation.NonNull",
            "android.annotation.NonNull", "com.android.annotations.NonNull", "org.eclipse.jdt.annotation.NonNull",
            "org.checkerframework.checker.nullness.qual.NonNull", "lombok.NonNull", "io.reactivex.annotations.NonNull",
            "io.reactivex.rxjava3.annotations.NonNull", "org.jspecify.annotations.NonNull");
    /**
     * Kept out of the two sets because its when argument, not its name alone, decides the kind.
     */
    static final AnnotationId JSR305_NONNULL = new AnnotationId("javax.annotation.Nonnull");
    static final AnnotationId TYPE_QUALIFIER = new AnnotationId("javax.annotation.meta.TypeQualifier");
    static final AnnotationId TYPE_QUALIFIER_NICKNAME = new AnnotationId("javax.annotation.meta.TypeQualifierNickname");
    static final AnnotationId TYPE_QUALIFIER_DEFAULT = new AnnotationId("javax.annotation.meta.TypeQualifierDefault");
    static final AnnotationId UNDER_MIGRATION = new AnnotationId("kotlin.annotations.jvm.UnderMigration");
    static final AnnotationId NULL_MARKED = new AnnotationId("org.jspecify.annotations.NullMarked");

    public final State state;

    public QualifierResolver(State state) {
        // Fails fast with a NullPointerException on a null state, so later reads of
        // state.typeSettings need no check.
        state.getClass();
        this.state = state;
    }

    /** The name of an annotation's class, or null for an object that is no annotation. */
    public static AnnotationId annotationIdOf(Object annotation) {
        AnnotationData data = dataOf(annotation);
        return data != null ? data.id : null;
    }

    static AnnotationData dataOf(Object annotation) {
        // A wrapper yields its inner data and raw data is returned as is; anything else, null
        // included, fails both instanceof tests and gives null.
        if (annotation instanceof AnnotationWrapper) {
            return ((AnnotationWrapper) annotation).data;
        }
        return annotation instanceof AnnotationData ? (AnnotationData) annotation : null;
    }

    /**
     * The nullability an annotation states itself, or null when it states none; forceWarning makes
     * it a warning only.
     */
    public NullabilityStatus extractNullability(Object annotation, Boolean forceWarning) {
        AnnotationData data = dataOf(annotation);
        if (data == null) {
            return null;
        }
        // A null forceWarning counts as false, so the result is strict unless true is passed.
        boolean warning = forceWarning != null && forceWarning;
        if (NULLABLE_ANNOTATIONS.contains(data.id)) {
            return new NullabilityStatus(NullabilityKind.NULLABLE, warning);
        }
        if (NOT_NULL_ANNOTATIONS.contains(data.id)) {
            return new NullabilityStatus(NullabilityKind.NOT_NULL, warning);
        }
        if (JSR305_NONNULL.equals(data.id)) {
            // The when argument: ALWAYS (the default) means not null, MAYBE and NEVER nullable,
            // UNKNOWN leaves the type flexible.
            Object when = data.arguments.get("when");
            // The argument is read through toString, so an enum constant and a plain string both
            // match; a missing argument counts as ALWAYS.
            String value = when != null ? when.toString() : "ALWAYS";
            switch (value) {
                case "ALWAYS":
                    return new NullabilityStatus(NullabilityKind.NOT_NULL, warning);
                case "MAYBE":
                case "NEVER":
                    return new NullabilityStatus(NullabilityKind.NULLABLE, warning);
                case "UNKNOWN":
                    return new NullabilityStatus(NullabilityKind.FORCE_FLEXIBILITY, warning);
                // Any other when text gives no nullability at all, the same as an unknown
                // annotation.
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * The type qualifier behind an annotation: the annotation itself when its class is a
     * TypeQualifier, the qualifier its class carries when it is a TypeQualifierNickname, else null.
     */
    public Object findQualifierAnnotation(Object annotation) {
        AnnotationData data = dataOf(annotation);
        if (data == null) {
            return null;
        }
        // Tested before the nickname mark, so an annotation whose class carries both is returned
        // itself.
        if (hasMeta(data, TYPE_QUALIFIER)) {
            return data;
        }
        if (!hasMeta(data, TYPE_QUALIFIER_NICKNAME)) {
            return null;
        }
        // Only one step is followed: the first meta-annotation whose own class is a TypeQualifier
        // is returned, so a nickname of a nickname gives null.
        for (AnnotationData meta : data.metaAnnotations) {
            if (hasMeta(meta, TYPE_QUALIFIER)) {
                return meta;
            }
        }
        return null;
    }

    /** The level an UnderMigration mark on the annotation's class names, or null without one. */
    public WarningLevel reportLevelOf(Object annotation) {
        AnnotationData data = dataOf(annotation);
        if (data == null) {
            return null;
        }
        // The first UnderMigration mark decides; one without a status argument gives null rather
        // than looking further.
        for (AnnotationData meta : data.metaAnnotations) {
            if (UNDER_MIGRATION.equals(meta.id)) {
                Object status = meta.arguments.get("status");
                return status != null ? WarningLevel.byName(status.toString()) : null;
            }
        }
        return null;
    }

    /**
     * The default qualifier an annotation sets for the declarations inside it: NullMarked makes
     * everything not null; a TypeQualifierDefault class gives its qualifier's nullability to the
     * element types it lists. Null when the annotation sets none or is ignored.
     */
    public DefaultQualifier defaultQualifierOf(Object annotation) {
        AnnotationData data = dataOf(annotation);
        if (data == null) {
            return null;
        }
        if (NULL_MARKED.equals(data.id)) {
            // Strict, applies to all applicability types, and is the only result built here with
            // the last flag true.
            return new DefaultQualifier(new NullabilityStatus(NullabilityKind.NOT_NULL, false), EnumSet.allOf(ApplicabilityType.class), true);
        }
        AnnotationData qualifierDefault = null;
        // No break, so when several TypeQualifierDefault marks are present the last one is used.
        for (AnnotationData meta : data.metaAnnotations) {
            if (TYPE_QUALIFIER_DEFAULT.equals(meta.id)) {
                qualifierDefault = meta;
            }
        }
        if (qualifierDefault == null) {
            return null;
        }
        WarningLevel level = reportLevelOf(data);
        if (level == null) {
            level = state.typeSettings.defaultLevel;
        }
        // An ignored level drops the default outright, before any qualifier is looked at.
        if (level == WarningLevel.IGNORE) {
            return null;
        }
        NullabilityStatus nullability = null;
        // The first meta-annotation whose qualifier yields a nullability wins. Only WARN makes the
        // status a warning; other levels keep it strict. For example, a class nicknaming Nonnull
        // with when MAYBE, under level WARN, gives NULLABLE as a warning.
        for (AnnotationData meta : data.metaAnnotations) {
            Object qualifier = findQualifierAnnotation(meta);
            if (qualifier != null) {
                nullability = extractNullability(qualifier, level == WarningLevel.WARN);
                if (nullability != null) {
                    break;
                }
            }
        }
        if (nullability == null) {
            return null;
        }
        EnumSet<ApplicabilityType> applicabilities = EnumSet.noneOf(ApplicabilityType.class);
        Object value = qualifierDefault.arguments.get("value");
        // The value may be an Iterable or an array; anything else, a missing value included, gives
        // no element types and so a null result.
        Iterable elementTypes = value instanceof Iterable ? (Iterable) value : value instanceof Object[] ? java.util.Arrays.asList((Object[]) value) : java.util.Collections.emptyList();
        for (Object elementType : elementTypes) {
            // Names are matched as text, so enum constants and strings both work; unlisted kinds
            // such as CONSTRUCTOR are skipped. For example, METHOD and PARAMETER give
            // METHOD_RETURN_TYPE and VALUE_PARAMETER.
            switch (String.valueOf(elementType)) {
                case "METHOD":
                    applicabilities.add(ApplicabilityType.METHOD_RETURN_TYPE);
                    break;
                case "FIELD":
                    applicabilities.add(ApplicabilityType.FIELD);
                    break;
                case "PARAMETER":
                    applicabilities.add(ApplicabilityType.VALUE_PARAMETER);
                    break;
                case "TYPE_USE":
                    applicabilities.add(ApplicabilityType.TYPE_USE);
                    break;
                case "TYPE_PARAMETER":
                    applicabilities.add(ApplicabilityType.TYPE_PARAMETER_BOUNDS);
                    break;
                default:
                    break;
            }
        }
        // A default that lists no mapped element type sets nothing and is reported as null.
        return applicabilities.isEmpty() ? null : new DefaultQualifier(nullability, applicabilities, false);
    }

    /**
     * Looks only at the direct meta-annotations of data, not at theirs.
     */
    private static boolean hasMeta(AnnotationData data, AnnotationId id) {
        for (AnnotationData meta : data.metaAnnotations) {
            if (id.equals(meta.id)) {
                return true;
            }
        }
        return false;
    }
}
