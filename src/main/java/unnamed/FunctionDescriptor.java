package unnamed;

/** A function as the reflection descriptors describe it: kotlin-reflect's function descriptor. */
public interface FunctionDescriptor extends kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor {
}
