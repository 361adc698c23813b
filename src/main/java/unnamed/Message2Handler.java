package unnamed;

public final class Message2Handler implements TypeAdapter {
    public static final Message2Handler INSTANCE = new Message2Handler();

    static {
        Class message2Type = Message2.class;

        ClassMapper.register(DescriptorFactory.describe(message2Type,
                ClassMapper.withIndex(5,
                        DescriptorFactory.describe(message2Type,
                                ClassMapper.withIndex(4,
                                        DescriptorFactory.describe(message2Type,
                                                ClassMapper.withIndex(3,
                                                        DescriptorFactory.describe(message2Type,
                                                                ClassMapper.withIndex(2,
                                                                        DescriptorFactory.describe(message2Type,
                                                                                new Option(1)
                                                                        )
                                                                )
                                                        )
                                                )
                                        )
                                )
                        )
                )
        ));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            Encoder encoder = (Encoder) obj2;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
