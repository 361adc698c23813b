/*
 * Registers a versioned descriptor for ThreeFieldRecord with ClassMapper once, when this class is
 * initialized, and exposes one shared INSTANCE.
 */
package unnamed;

public final class ThreeFieldRecordRegistrar implements TypeAdapter {
    public static final ThreeFieldRecordRegistrar INSTANCE = new ThreeFieldRecordRegistrar();

    @Override
    public final void encode(Object object, Object encoderObj) {
        if (object == null) {
            Encoder encoder = (Encoder) encoderObj;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Built inside out: the ThreeFieldRecordFactory(1) descriptor is wrapped by version steps
        // 2 and then 3, each re-described for ThreeFieldRecord, so the outermost carries version
        // 3.
        ClassMapper.register(DescriptorFactory.describe(ThreeFieldRecord.class, DescriptorFactory.describeVersion(3, DescriptorFactory.describe(ThreeFieldRecord.class, DescriptorFactory.describeVersion(2, DescriptorFactory.describe(ThreeFieldRecord.class, new ThreeFieldRecordFactory(1)))))));
    }
}
