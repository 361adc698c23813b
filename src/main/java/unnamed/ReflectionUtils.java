package unnamed;

import java.lang.annotation.Annotation;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Moves between Kotlin's class references and Java's classes. */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** The Kotlin class of annotation's annotation type. */
    public static KClass annotationType(Annotation annotation) {
        return JvmClassMappingKt.getAnnotationClass(annotation);
    }

    /** The Java class behind a Kotlin class reference: its boxed form for primitives. */
    public static Class publicType(KClass type) {
        return JvmClassMappingKt.getJavaObjectType(type);
    }

    /** The Java class of a type's class classifier. */
    public static Class toJavaClass(ReflectedClass type) {
        return JvmClassMappingKt.getJavaClass(type);
    }

    /** The Java class behind a Kotlin class reference. */
    public static Class javaClassOf(KClass type) {
        return JvmClassMappingKt.getJavaClass(type);
    }
}
