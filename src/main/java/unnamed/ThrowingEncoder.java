/*
 * encode never returns normally. A null value makes throw null raise NullPointerException, and any
 * other value throws ClassCastException. The static block registers a RecordTag descriptor with
 * ClassMapper.
 */
package unnamed;

public final class ThrowingEncoder implements TypeAdapter {
   public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

   static {
      ClassMapper.register(DescriptorFactory.create(RecordTag.class, new EncoderFactory(1)));
   }

   @Override
   public final void encode(Object value, Object targetEncoder) {
      if (value == null) {
         Encoder encoder = (Encoder) targetEncoder;
         throw null;
      }
      throw new ClassCastException();
   }
}
