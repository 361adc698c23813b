package unnamed;

import java.util.Collections;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** Adds elements to a serial descriptor being built. */
public final class SchemaBuilder {
    private SchemaBuilder() {
    }

    /** Adds a required element named name, described by descriptor, with no annotations. */
    public static void addElement(ClassSerialDescriptorBuilder builder, String name, SerialDescriptor descriptor) {
        builder.element(name, descriptor, Collections.emptyList(), false);
    }
}
