/*
 * Same pattern as Message2Handler: a singleton encoder whose class initializer registers
 * Protobuf-keyed bindings nested from level 1 to level 5.
 */
package unnamed;

public final class RecordTypeHandler implements com.google.firebase.encoders.ObjectEncoder {
    public static final RecordTypeHandler INSTANCE = new RecordTypeHandler();

    static {
        Class recordType = com.google.firebase.encoders.proto.Protobuf.class;
        ClassMapper.register(ClassMapper.bind(recordType, ClassMapper.wrap(5, ClassMapper.bind(recordType, ClassMapper.wrap(4, ClassMapper.bind(recordType, ClassMapper.wrap(3, ClassMapper.bind(recordType, ClassMapper.wrap(2, ClassMapper.bind(recordType, new ValueCodec(1)))))))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The null case throws NullPointerException through throw null, and every other value
        // throws ClassCastException.
        if (obj == null) {
            com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
