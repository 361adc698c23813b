/*
 * A static initializer registers, through ClassMapper, a descriptor that pairs ProtoFieldTag with
 * a tagged ProtoFieldTagValue. The encode method writes nothing: a null value ends in a
 * NullPointerException from throw null, and any other value ends in a ClassCastException.
 */
package unnamed;

public final class ProtoEncoderRegistration implements TypeAdapter {
   public static final ProtoEncoderRegistration INSTANCE = new ProtoEncoderRegistration();

   static {
      Class<ProtoFieldTag> tagClass = ProtoFieldTag.class;
      ClassMapper.register(DescriptorFactory.pairOf(ProtoFieldTag.class, DescriptorFactory.withTag(2, DescriptorFactory.pairOf(tagClass, new ProtoFieldTagValue(1)))));
   }

   @Override
   public final void encode(final Object value, final Object context) {
      if (value == null) {
         Encoder encoder = (Encoder) context;
         throw null;
      }
      throw new ClassCastException();
   }
}
