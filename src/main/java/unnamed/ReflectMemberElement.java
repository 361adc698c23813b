package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMember;

/**
 * A Java member seen through reflection, on kotlin-reflect's ReflectJavaMember (name, modifiers,
 * annotations and containing class come from there).
 */
public abstract class ReflectMemberElement extends ReflectJavaMember {
    /** The member's annotations, as ReflectJavaMember reads them. */
    @Override
    public List getAnnotations() {
        return super.getAnnotations();
    }

    /**
     * One value parameter per type, in declaration order, each with its annotations; with
     * isVarArgs the last one is variadic.
     */
    public final List createValueParameters(Type[] parameterTypes, Annotation[][] parameterAnnotations, boolean isVarArgs) {
        return getValueParameters(parameterTypes, parameterAnnotations, isVarArgs);
    }
}
