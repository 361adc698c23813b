/*
 * Singleton TypeAdapter for EncodedRecord. Its static block registers field descriptors for tags 1
 * to 4 through ClassMapper, and mergeFields throws for every target.
 */
package unnamed;

public final class EncodedRecordSchema implements TypeAdapter
{
    public static final EncodedRecordSchema instance;
    
    static {
        instance = new EncodedRecordSchema();
        // Nesting runs inside out: FieldCodec(1) is described first, then tags 2, 3 and 4 wrap it
        // before finish.
        ClassMapper.finish(ClassMapper.describe(EncodedRecord.class, ClassMapper.withTag(4, ClassMapper.describe(EncodedRecord.class, ClassMapper.withTag(3, ClassMapper.describe(EncodedRecord.class, ClassMapper.withTag(2, ClassMapper.describe(EncodedRecord.class, new FieldCodec(1)))))))));
    }
    
    @Override
    public final void mergeFields(final Object o, final Object o2) {
        if (o == null) {
            // The cast still rejects a context of the wrong type.
            final AdapterContext context = (AdapterContext)o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
