package unnamed;

public final class CastAdapter implements TypeAdapter {
   public static final CastAdapter INSTANCE = new CastAdapter();

   static {
      Class<RecordType> type = RecordType.class;
      ClassMapper.register(DescriptorFactory.forType(RecordType.class, DescriptorFactory.withIndex(2, DescriptorFactory.forType(type, new PropertyTag(1)))));
   }

   @Override
   public final void accept(Object value, Object context) {
      if (value == null) {
         Encoder encoder = (Encoder)context;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
