package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.lang.annotation.Annotation;

/**
 * The Protobuf annotation of one encoded field: its tag, with the default int encoding. The
 * library's AtProtobuf builds it; this class gives it a constructor taking the tag.
 */
public final class ValueCodec implements Protobuf {
    private final Protobuf annotation;

    public ValueCodec(int tag) {
        this.annotation = AtProtobuf.builder().tag(tag).build();
    }

    @Override
    public int tag() {
        return annotation.tag();
    }

    @Override
    public IntEncoding intEncoding() {
        return annotation.intEncoding();
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || annotation.equals(other);
    }

    @Override
    public int hashCode() {
        return annotation.hashCode();
    }

    @Override
    public String toString() {
        return annotation.toString();
    }
}
