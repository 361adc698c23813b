package unnamed;

import expo.modules.kotlin.types.descriptors.RawTypeDescriptor;

import io.github.lukmccall.pika.PIntrospectionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A type with arguments: its Java class, whether it allows null, its introspection data and the
 * shapes of its arguments, in order.
 */
public final class ParameterizedTypeDescriptor extends TypeShape {
    public ParameterizedTypeDescriptor(Class jClass, boolean nullable, PIntrospectionData introspection, List params) {
        super(new RawTypeDescriptor.Parameterized(jClass, nullable, introspection, rawOf(params)));
    }

    private static List<RawTypeDescriptor> rawOf(List params) {
        List<RawTypeDescriptor> raw = new ArrayList<>(params.size());
        for (Object param : params) {
            raw.add(((TypeShape) param).raw);
        }
        return raw;
    }
}
