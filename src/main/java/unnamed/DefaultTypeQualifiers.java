/*
 * Builds fixed tables that map annotation class ids to default nullability qualifiers, all in one
 * static initializer. The order of steps matters: the target lists are built first because every
 * AnnotationDefault entry uses them, and nullabilityDefaults is assigned before defaultQualifiers
 * is built from it. defaultQualifiers ends up with the three general entries of
 * nullabilityDefaults plus two entries that apply only to value parameters.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public abstract class DefaultTypeQualifiers {

/**
 * Five element kinds (field, method return type, value parameter, type parameter bounds, type use)
 * shared by each of the three general default entries.
 */
public static final List defaultTargetsList;
/**
 * Single-element target list naming only VALUE_PARAMETER, used by the two parameter-only defaults.
 */
public static final List parameterTargetsList;
/**
 * Holds the two NOT_NULL entries and the FORCE_FLEXIBILITY entry, keyed by annotation class id.
 */
public static final Map nullabilityDefaults;
/**
 * Combines nullabilityDefaults with the NOT_NULL and NULLABLE parameter-only entries.
 */
public static final LinkedHashMap defaultQualifiers;

static {
    ElementType[] defaultTargets = new ElementType[]{
        ElementType.FIELD,
        ElementType.METHOD_RETURN_TYPE,
        ElementType.VALUE_PARAMETER,
        ElementType.TYPE_PARAMETER_BOUNDS,
        ElementType.TYPE_USE
    };
    defaultTargetsList = ArrayUtils2.i(defaultTargets);
    parameterTargetsList = Collections.singletonList(ElementType.VALUE_PARAMETER);

    // The two NOT_NULL entries pass an extra false argument to AnnotationDefault; the
    // FORCE_FLEXIBILITY entry uses the two-argument constructor.
    Pair<ClassId, AnnotationDefault>[] pairsArray = new Pair[] {
            new Pair<ClassId, AnnotationDefault>(
                    JvmAnnotationNames.defaultNotNull,
                    new AnnotationDefault(
                            new NullabilityQualifier(Nullability.NOT_NULL),
                            defaultTargetsList,
                            false
                    )
            ),
            new Pair<ClassId, AnnotationDefault>(
                    JvmAnnotationNames.secondaryDefaultNotNull,
                    new AnnotationDefault(
                            new NullabilityQualifier(Nullability.NOT_NULL),
                            defaultTargetsList,
                            false
                    )
            ),
            new Pair<ClassId, AnnotationDefault>(
                    JvmAnnotationNames.forceFlexibilityDefault,
                    new AnnotationDefault(
                            new NullabilityQualifier(Nullability.FORCE_FLEXIBILITY),
                            defaultTargetsList
                    )
            )
    };

    Map<ClassId, AnnotationDefault> nullabilityDefaultsMap =
            MapUtil.toMap(pairsArray);

    nullabilityDefaults = nullabilityDefaultsMap;

    Pair<ClassId, AnnotationDefault> nonNullParam = new Pair<ClassId, AnnotationDefault>(
            JvmAnnotationNames.parametersNotNullByDefault,
            new AnnotationDefault(
                    new NullabilityQualifier(Nullability.NOT_NULL),
                    parameterTargetsList
            )
    );

    Pair<ClassId, AnnotationDefault> nullableParam = new Pair<ClassId, AnnotationDefault>(
            JvmAnnotationNames.parametersNullableByDefault,
            new AnnotationDefault(
                    new NullabilityQualifier(Nullability.NULLABLE),
                    parameterTargetsList
            )
    );

    // This reads the field assigned just above, so the order of these two assignments cannot be
    // swapped.
    defaultQualifiers = MapUtil.plus(nullabilityDefaults, MapUtil.toMap(nonNullParam, nullableParam));
}

}
