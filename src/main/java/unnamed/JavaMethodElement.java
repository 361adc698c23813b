/*
 * Adapts a reflected Method to Kotlin's runtime reflection structure, turning its generic return
 * type, value parameters and type parameters into the matching ReflectJava objects; getMember
 * hands the wrapped method to the inherited member logic.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.*;

public final class JavaMethodElement extends ReflectMemberElement implements MethodSymbol {
    public final Method method;

    public JavaMethodElement(Method method) {
        this.method = method;
    }

    @Override
    public Member getMember() {
        return this.method;
    }

    public ReflectJavaType getReturnJavaType() {
        Type genericReturnType = this.method.getGenericReturnType();
        // A primitive class such as int becomes a primitive type, a generic array or array class
        // such as String[] an array type, a wildcard a wildcard type, and anything else, such as
        // List<String> or a type variable, a classifier type.
        if ((genericReturnType instanceof Class) && ((Class) genericReturnType).isPrimitive()) {
            return new ReflectJavaPrimitiveType((Class) genericReturnType);
        }
        if ((genericReturnType instanceof GenericArrayType) || ((genericReturnType instanceof Class) && ((Class) genericReturnType).isArray())) {
            return new ReflectJavaArrayType(genericReturnType);
        }
        if (genericReturnType instanceof WildcardType) {
            return new ReflectJavaWildcardType((WildcardType) genericReturnType);
        }
        return new ReflectJavaClassifierType(genericReturnType);
    }

    public List getValueParameters() {
        Method method = this.method;
        Type[] genericParameterTypes = method.getGenericParameterTypes();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        // The generic types and the per-parameter annotation arrays are matched by index, and the
        // varargs flag tells the inherited builder whether the method is declared varargs.
        return createValueParameters(genericParameterTypes, parameterAnnotations, method.isVarArgs());
    }

    @Override
    public ArrayList getTypeParameters() {
        TypeVariable<Method>[] typeParameters = this.method.getTypeParameters();
        // One type parameter per declared type variable, in declaration order; a non-generic
        // method yields an empty list.
        ArrayList arrayList = new ArrayList(typeParameters.length);
        for (TypeVariable<Method> typeVariable : typeParameters) {
            arrayList.add(new ReflectJavaTypeParameter(typeVariable));
        }
        return arrayList;
    }
}
