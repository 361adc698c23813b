package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the property maps of encoded fields, as FieldDescriptor keeps them: each maps an
 * annotation type to the annotation that describes the field (for instance its protobuf tag).
 * An encoder describes its fields one after another: bind starts a field's properties, wrap closes
 * them and gives the tag annotation of the next field, register closes the last one.
 */
public final class ClassMapper {
    private ClassMapper() {
    }

    /**
     * Adds a length-delimited field to a running message size: its tag, the varint of its length
     * (prefixLength) and its length bytes of content.
     */
    public static int addLengthDelimited(int prefixLength, int length, int tagSize, int size) {
        return size + tagSize + com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(prefixLength) + length;
    }

    /** Starts one field's properties with a single annotation, stored under its type. */
    public static HashMap<Class<? extends Annotation>, Annotation> bind(Class<? extends Annotation> annotationType, Annotation annotation) {
        HashMap<Class<? extends Annotation>, Annotation> properties = new HashMap<>();
        properties.put(annotationType, annotation);
        return properties;
    }

    /** Closes the previous field's properties and returns the protobuf annotation of the field numbered tag. */
    public static ValueCodec wrap(int tag, Map<Class<? extends Annotation>, Annotation> previous) {
        register(previous);
        return new ValueCodec(tag);
    }

    /** Closes a field's properties: an unmodifiable copy that later changes to the map do not reach. */
    public static Map<Class<? extends Annotation>, Annotation> register(Map<Class<? extends Annotation>, Annotation> properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }

    /** The descriptor of the field called name, carrying each annotation of properties under its own type. */
    public static FieldDescriptor descriptor(String name, Map<?, ?> properties) {
        FieldDescriptor.Builder builder = FieldDescriptor.builder(name);
        for (Object property : properties.values()) {
            builder.withProperty((Annotation) property);
        }
        return builder.build();
    }
}
