/*
 * Singleton encoder whose static initializer registers with ClassMapper, once when the class
 * loads, a descriptor chain for EntryMessage built from field option 1 and then wrapped at indices
 * 2 through 8.
 */
package unnamed;

public final class EntrySerializerRegistry implements ValueEncoder {
    public static final EntrySerializerRegistry INSTANCE = new EntrySerializerRegistry();

    static {
        // Descriptors nest from the inside out: the innermost holds FieldOption 1, and each outer
        // create and atIndex pair adds the next index, ending at 8.
        ClassMapper.register(DescriptorFactory.create(EntryMessage.class, ClassMapper.atIndex(8, DescriptorFactory.create(EntryMessage.class, ClassMapper.atIndex(7, DescriptorFactory.create(EntryMessage.class, ClassMapper.atIndex(6, DescriptorFactory.create(EntryMessage.class, ClassMapper.atIndex(5, DescriptorFactory.create(EntryMessage.class, ClassMapper.atIndex(4, DescriptorFactory.create(EntryMessage.class, ClassMapper.atIndex(3, DescriptorFactory.create(EntryMessage.class, ClassMapper.atIndex(2, DescriptorFactory.create(EntryMessage.class, new FieldOption(1)))))))))))))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderOutput output = (EncoderOutput) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
