package unnamed;

import expo.modules.kotlin.types.descriptors.RawTypeDescriptor;

import io.github.lukmccall.pika.PIntrospectionData;

/** A type without arguments: its Java class, whether it allows null, and its introspection data. */
public final class SimpleTypeDescriptor extends TypeShape {
    public SimpleTypeDescriptor(Class jClass, boolean nullable, PIntrospectionData introspection) {
        super(new RawTypeDescriptor.Simple(jClass, nullable, introspection));
    }
}
