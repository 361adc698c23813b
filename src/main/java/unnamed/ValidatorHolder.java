/*
 * Loading the class registers, through ClassMapper, a descriptor for RecordType whose field 2 maps
 * to a nested RecordType descriptor using FieldConverter(1).
 */
package unnamed;

/*
 * Registers the record type's field mapping when the class is loaded.
 */
public final class ValidatorHolder implements MessageHandler {
    public static final ValidatorHolder INSTANCE = new ValidatorHolder();

    static {
        Class<RecordType> recordClass = RecordType.class;
        ClassMapper.register(DescriptorFactory.create(RecordType.class,
                DescriptorFactory.withField(2, DescriptorFactory.create(recordClass, new FieldConverter(1)))));
    }

    @Override
    public final void handle(Object holder, Object activity) {
        // handle never returns: a null holder throws NullPointerException via throw null, and
        // anything else throws ClassCastException.
        if (holder == null) {
            HandlerArgs args = (HandlerArgs) activity;
            throw null;
        }
        throw new ClassCastException();
    }

}
