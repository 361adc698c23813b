package unnamed;

public final class ConverterRegistry implements ValueEncoder {
    public static final ConverterRegistry INSTANCE = new ConverterRegistry();

    static {
        FieldDescriptors.build(
                DescriptorFactory.descriptor(
                        RecordType.class,
                        DescriptorFactory.mapped(
                                6,
                                DescriptorFactory.descriptor(RecordType.class,
                                        DescriptorFactory.mapped(5,
                                                DescriptorFactory.descriptor(RecordType.class,
                                                        DescriptorFactory.mapped(4,
                                                                DescriptorFactory.descriptor(RecordType.class,
                                                                        DescriptorFactory.mapped(3,
                                                                                DescriptorFactory.descriptor(RecordType.class,
                                                                                        DescriptorFactory.mapped(2,
                                                                                                DescriptorFactory.descriptor(RecordType.class, new MapperA(1))
                                                                                        )
                                                                                )
                                                                        )
                                                                )
                                                        )
                                                )
                                        )
                                )
                        )
                )
        );
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
