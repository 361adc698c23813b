/*
 * Registers a versioned class mapping for SevenFieldRecord with ClassMapper once, through the Alt
 * variants of its mapping calls, when this class is initialized, and exposes one shared INSTANCE.
 */
package unnamed;

public final class SevenFieldRecordRegistrar implements TypeAdapter {
    public static final SevenFieldRecordRegistrar INSTANCE = new SevenFieldRecordRegistrar();

    @Override
    public final void encode(Object object, Object encoderObj) {
        if (object == null) {
            Encoder encoder = (Encoder) encoderObj;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Built inside out: the SevenFieldRecordFactory(1) mapping is wrapped by versionAlt steps
        // 2 through 7, six in all, each re-mapped to SevenFieldRecord, so the registered outermost
        // mapping carries version 7.
        ClassMapper.register(ClassMapper.mapClassAlt(SevenFieldRecord.class, ClassMapper.versionAlt(7, ClassMapper.mapClassAlt(SevenFieldRecord.class, ClassMapper.versionAlt(6, ClassMapper.mapClassAlt(SevenFieldRecord.class, ClassMapper.versionAlt(5, ClassMapper.mapClassAlt(SevenFieldRecord.class, ClassMapper.versionAlt(4, ClassMapper.mapClassAlt(SevenFieldRecord.class, ClassMapper.versionAlt(3, ClassMapper.mapClassAlt(SevenFieldRecord.class, ClassMapper.versionAlt(2, ClassMapper.mapClassAlt(SevenFieldRecord.class, new SevenFieldRecordFactory(1)))))))))))))));
    }
}
