package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser;

/**
 * The deferred erased upper bound of one type parameter of an erased (raw or bare) Java type,
 * computed by the type resolver's upper bound eraser (a kind 19 TaggedHolder keeps it in tertiary).
 */
public final class ErasedBoundSupplier implements Function0<KotlinType> {
    public final TaggedHolder resolver;
    public final TypeParameterDescriptor parameter;
    public final JavaTypeAttributes attributes;
    public final TypeConstructor constructor;
    public final JavaClassifierType classifierType;

    public ErasedBoundSupplier(TaggedHolder resolver, TypeParameterDescriptor parameter, JavaTypeAttributes attributes, TypeConstructor constructor, JavaClassifierType classifierType) {
        this.resolver = resolver;
        this.parameter = parameter;
        this.attributes = attributes;
        this.constructor = constructor;
        this.classifierType = classifierType;
    }

    @Override
    public KotlinType invoke() {
        TypeParameterUpperBoundEraser eraser = (TypeParameterUpperBoundEraser) this.resolver.tertiary;
        return eraser.getErasedUpperBound(this.parameter, this.attributes.markIsRaw(this.classifierType.isRaw()));
    }
}
