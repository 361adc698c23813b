/*
 * Fills a ClassSerialDescriptorBuilder with the annotations held by its ObjectDescriptorSource and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/** Fills a descriptor being built with the annotations of its source. */
public final class DescriptorBuilder implements Function1<ClassSerialDescriptorBuilder, Unit> {
    public final ObjectDescriptorSource source;
    public final int id;

    public DescriptorBuilder(ObjectDescriptorSource source, int id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        // The builder's annotations property is set to the source's list, replacing whatever it
        // held before.
        builder.setAnnotations(source.annotations);
        return Unit.INSTANCE;
    }
}
