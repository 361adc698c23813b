package unnamed;

public final class SchemaRegistrar implements ValueEncoder {
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

    static {
        ClassMapper.build(
                DescriptorFactory.annotate(ReportRecord.class,
                DescriptorFactory.withTag(6,
                DescriptorFactory.annotate(ReportRecord.class,
                DescriptorFactory.withTag(5,
                DescriptorFactory.annotate(ReportRecord.class,
                DescriptorFactory.withTag(4,
                DescriptorFactory.annotate(ReportRecord.class,
                DescriptorFactory.withTag(3,
                DescriptorFactory.annotate(ReportRecord.class,
                DescriptorFactory.withTag(2,
                DescriptorFactory.annotate(ReportRecord.class, new FieldTag(1)))))))))))));
    }

    @Override
    public final void adapt(Object entity, Object encoder) {
        if (entity == null) {
            Encoder objectEncoder = (Encoder) encoder;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
