package unnamed;

import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

/**
 * The protobuf tag of an encoded field; integer encoding defaults to IntEncoding.DEFAULT.
 */
public @interface FieldTag {
    IntEncoding intEncoding() default IntEncoding.DEFAULT;

    int tag();
}
