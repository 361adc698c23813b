/*
 * Registers a descriptor for SingleFieldRecord with ClassMapper once, when this class is
 * initialized, and exposes one shared INSTANCE.
 */
package unnamed;

public final class SingleFieldRecordRegistrar implements TypeAdapter {
    public static final SingleFieldRecordRegistrar INSTANCE = new SingleFieldRecordRegistrar();

    @Override
    public final void encode(Object object, Object encoderObj) {
        if (object == null) {
            Encoder encoder = (Encoder) encoderObj;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // A single describeWith step with EncoderFactory(1) builds the descriptor; there is no
        // version chain here.
        ClassMapper.register(DescriptorFactory.describeWith(SingleFieldRecord.class, new EncoderFactory(1)));
    }
}
