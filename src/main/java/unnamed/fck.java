/*
 * Turns the arguments of a runtime annotation into calls on a kotlin-reflect argument visitor. c
 * reads each argument by invoking the annotation's declared methods and passes the value to
 * visitValue, which picks a visitor call from the value's runtime class. Nested annotations,
 * single or inside arrays, recurse into c with a visitor that the enclosing visitor supplies, so
 * each visited annotation is closed by its own visitEnd. Class literals go through classLiteral,
 * which maps Java classes to Kotlin class ids.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

/**
 * Feeds the arguments of an annotation read through reflection to a kotlin-reflect annotation
 * argument visitor, each under the name of its annotation method.
 */
public final class fck {
    /**
     * Argument values handed over as they are: boxed primitives, primitive arrays and strings.
     */
    private static final Set<Class<?>> SIMPLE_VALUE_TYPES = new HashSet<>(Arrays.<Class<?>>asList(
            Integer.class, Character.class, Byte.class, Long.class, Short.class, Boolean.class, Double.class, Float.class,
            int[].class, char[].class, byte[].class, long[].class, short[].class, boolean[].class, double[].class, float[].class,
            String.class));

    private fck() {
    }

    /**
     * Visits every argument of annotation, whose type is annotationClass, then ends the visitor.
     */
    public static void c(KotlinJvmBinaryClass.AnnotationArgumentVisitor visitor, Annotation annotation, Class<?> annotationClass) {
        // The declared methods of an annotation type are its elements; reflection returns them in
        // no fixed order, so arguments reach the visitor in no guaranteed order.
        for (Method method : annotationClass.getDeclaredMethods()) {
            Object value;
            try {
                // Element methods take no arguments, and annotation element values can never be
                // null, so visitValue can call getClass on the result.
                value = method.invoke(annotation);
            } catch (IllegalAccessException e) {
                // An argument that cannot be read is left out.
                continue;
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so an unchecked exception or error thrown by the
                // element method propagates as itself; a checked cause is rethrown wrapped in
                // UndeclaredThrowableException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new UndeclaredThrowableException(cause);
            }
            visitValue(visitor, Name.identifier(method.getName()), value);
        }
        // Runs once, after all arguments, and also for nested annotations when c recurses.
        visitor.visitEnd();
    }

    private static void visitValue(KotlinJvmBinaryClass.AnnotationArgumentVisitor visitor, Name name, Object value) {
        Class<?> valueClass = value.getClass();
        // Class is tested first because it is not in the simple set and needs conversion to a
        // Kotlin class id.
        if (valueClass == Class.class) {
            visitor.visitClassLiteral(name, classLiteral((Class<?>) value));
        } else if (SIMPLE_VALUE_TYPES.contains(valueClass)) {
            visitor.visit(name, value);
        } else if (ReflectClassUtilKt.isEnumClassOrSpecializedEnumEntryClass(valueClass)) {
            // An enum entry with a body is an anonymous subclass of its enum.
            Class<?> enumClass = valueClass.isEnum() ? valueClass : valueClass.getEnclosingClass();
            // The entry's declared name is used, not its toString result.
            visitor.visitEnum(name, ReflectClassUtilKt.getClassId(enumClass), Name.identifier(((Enum<?>) value).name()));
        } else if (Annotation.class.isAssignableFrom(valueClass)) {
            // value is a proxy: the annotation type is the one interface it implements.
            Class<?> nestedClass = ((Annotation) value).annotationType();
            KotlinJvmBinaryClass.AnnotationArgumentVisitor nested = visitor.visitAnnotation(name, ReflectClassUtilKt.getClassId(nestedClass));
            // A null nested visitor means the caller skips this annotation, so its arguments are
            // not read.
            if (nested != null) {
                c(nested, (Annotation) value, nestedClass);
            }
        } else if (valueClass.isArray()) {
            KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor elements = visitor.visitArray(name);
            if (elements == null) {
                // With no array visitor, nothing is visited and no visitEnd is sent for the array.
                return;
            }
            Class<?> componentType = valueClass.getComponentType();
            // The cast holds because primitive arrays were already taken by the simple-type
            // branch, so only arrays of reference types arrive here.
            Object[] array = (Object[]) value;
            if (componentType.isEnum()) {
                // The enum class id comes from the array's component type and is computed once for
                // all elements.
                ClassId enumClassId = ReflectClassUtilKt.getClassId(componentType);
                for (Object element : array) {
                    elements.visitEnum(enumClassId, Name.identifier(((Enum<?>) element).name()));
                }
            } else if (componentType == Class.class) {
                for (Object element : array) {
                    elements.visitClassLiteral(classLiteral((Class<?>) element));
                }
            } else if (Annotation.class.isAssignableFrom(componentType)) {
                for (Object element : array) {
                    // Each element gets its own nested visitor from the array visitor.
                    KotlinJvmBinaryClass.AnnotationArgumentVisitor nested = elements.visitAnnotation(ReflectClassUtilKt.getClassId(componentType));
                    if (nested != null) {
                        c(nested, (Annotation) element, componentType);
                    }
                }
            } else {
                for (Object element : array) {
                    // Covers the remaining arrays, such as String[], element by element.
                    elements.visit(element);
                }
            }
            elements.visitEnd();
        } else {
            throw new UnsupportedOperationException("Unsupported annotation argument value (" + valueClass + "): " + value);
        }
    }

    /**
     * The Kotlin class a class literal names, with its array dimensions counted apart; an array of
     * a primitive becomes the matching Kotlin array type (int[][] is one level of IntArray).
     */
    private static ClassLiteralValue classLiteral(Class<?> literal) {
        Class<?> current = literal;
        int dimensions = 0;
        // Strips array levels: String[][] leaves current as String with dimensions 2.
        while (current.isArray()) {
            dimensions++;
            current = current.getComponentType();
        }
        if (current.isPrimitive()) {
            // void.class counts as primitive in reflection and is mapped to Kotlin's Unit.
            if (current == Void.TYPE) {
                return new ClassLiteralValue(ClassId.topLevel(StandardNames.FqNames.unit.toSafe()), dimensions);
            }
            PrimitiveType primitiveType = JvmPrimitiveType.get(current.getName()).getPrimitiveType();
            if (dimensions > 0) {
                // The innermost array level becomes the Kotlin primitive array type: int[] gives
                // IntArray with 0 dimensions, int[][] gives IntArray with 1.
                return new ClassLiteralValue(ClassId.topLevel(primitiveType.getArrayTypeFqName()), dimensions - 1);
            }
            return new ClassLiteralValue(ClassId.topLevel(primitiveType.getTypeFqName()), dimensions);
        }
        ClassId javaClassId = ReflectClassUtilKt.getClassId(current);
        ClassId kotlinClassId = JavaToKotlinClassMap.INSTANCE.mapJavaToKotlin(javaClassId.asSingleFqName());
        // A Java class with a Kotlin built-in counterpart, such as java.lang.String to
        // kotlin.String, uses the Kotlin id; a null result keeps the Java id.
        return new ClassLiteralValue(kotlinClassId != null ? kotlinClassId : javaClassId, dimensions);
    }
}
