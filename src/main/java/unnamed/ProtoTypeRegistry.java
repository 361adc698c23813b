package unnamed;

public final class ProtoTypeRegistry implements TypeAdapter {

   public static final ProtoTypeRegistry INSTANCE = new ProtoTypeRegistry();

   static {
      ClassMapper.register(
         ClassMapper.bind(
            RecordType.class,
            ClassMapper.tagged(
               2, ClassMapper.bind(RecordType.class, new FieldTag(1))
            )
         )
      );
   }

   @Override
   public void assign(Object value, Object context) {
      if (value == null) {
         EncodingContext encodingContext = (EncodingContext)context;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
