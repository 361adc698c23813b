/*
 * Singleton TypeAdapter for ProtoMessage6. Its static block registers property descriptors for
 * tags 1 to 4 through ClassMapper, and mergeFields throws for every target.
 */
package unnamed;

public final class ProtoMessage6Schema implements TypeAdapter
{
    public static final ProtoMessage6Schema instance;
    
    static {
        instance = new ProtoMessage6Schema();
        // Nesting runs inside out: ValueCodec(1) is described first, then property tags 2, 3 and 4
        // wrap it before finish.
        ClassMapper.finish(ClassMapper.describeProperty(ProtoMessage6.class, ClassMapper.withPropertyTag(4, ClassMapper.describeProperty(ProtoMessage6.class, ClassMapper.withPropertyTag(3, ClassMapper.describeProperty(ProtoMessage6.class, ClassMapper.withPropertyTag(2, ClassMapper.describeProperty(ProtoMessage6.class, new ValueCodec(1)))))))));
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
