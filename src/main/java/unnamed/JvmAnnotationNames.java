package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNamesKt;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * The annotations that set default nullability, named as kotlin-reflect names them: JSpecify's
 * NullMarked (old and new package) and NullUnmarked, and javax's parameter defaults.
 */
public abstract class JvmAnnotationNames {
    public static final ClassId defaultNotNull =
            ClassId.topLevel(JvmAnnotationNamesKt.getJSPECIFY_OLD_NULL_MARKED_ANNOTATION_FQ_NAME());
    public static final ClassId secondaryDefaultNotNull =
            ClassId.topLevel(JvmAnnotationNamesKt.getJSPECIFY_NULL_MARKED_ANNOTATION_FQ_NAME());
    public static final ClassId forceFlexibilityDefault =
            ClassId.topLevel(JvmAnnotationNamesKt.getJSPECIFY_NULL_UNMARKED_ANNOTATION_FQ_NAME());
    public static final ClassId parametersNotNullByDefault =
            ClassId.topLevel(JvmAnnotationNamesKt.getJAVAX_PARAMETERS_ARE_NONNULL_BY_DEFAULT_ANNOTATION_FQ_NAME());
    public static final ClassId parametersNullableByDefault =
            ClassId.topLevel(JvmAnnotationNamesKt.getJAVAX_PARAMETERS_ARE_NULLABLE_BY_DEFAULT_ANNOTATION_FQ_NAME());
}
