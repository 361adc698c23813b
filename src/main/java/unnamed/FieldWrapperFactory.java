/*
 * Wraps a java.lang.reflect.Field in a new ReflectJavaField through a shared Kotlin one-argument
 * function, with the constructor reference details passed to the base class.
 */
package unnamed;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaField;

public final class FieldWrapperFactory extends FunctionReferenceBase implements Function1 {
    public static final FieldWrapperFactory INSTANCE = new FieldWrapperFactory(1, ReflectJavaField.class, "<init>", "<init>(Ljava/lang/reflect/Field;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        Field p0 = (Field) obj;
        // Calling getClass makes a null argument throw NullPointerException before any wrapper is
        // built.
        p0.getClass();
        return new ReflectJavaField(p0);
    }

    public FieldWrapperFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
