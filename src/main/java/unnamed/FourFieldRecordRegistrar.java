/*
 * Registers a versioned class mapping for FourFieldRecord with ClassMapper once, when this class
 * is initialized, and exposes one shared INSTANCE.
 */
package unnamed;

public final class FourFieldRecordRegistrar implements TypeAdapter {
    public static final FourFieldRecordRegistrar INSTANCE = new FourFieldRecordRegistrar();

    @Override
    public final void encode(Object object, Object encoderObj) {
        if (object == null) {
            Encoder encoder = (Encoder) encoderObj;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Built inside out: the FourFieldRecordFactory(1) mapping is wrapped by version steps 2, 3
        // and then 4, each step re-mapped to FourFieldRecord, so the outermost mapping carries
        // version 4.
        ClassMapper.register(ClassMapper.mapClass(FourFieldRecord.class, ClassMapper.version(4, ClassMapper.mapClass(FourFieldRecord.class, ClassMapper.version(3, ClassMapper.mapClass(FourFieldRecord.class, ClassMapper.version(2, ClassMapper.mapClass(FourFieldRecord.class, new FourFieldRecordFactory(1)))))))));
    }
}
