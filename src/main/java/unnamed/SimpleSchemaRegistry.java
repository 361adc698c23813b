package unnamed;

public final class SimpleSchemaRegistry implements TypeAdapter {

   public static final SimpleSchemaRegistry INSTANCE;


   @Override
   public void assign(Object value, Object context) {
      if (value == null) {
         EncodingContext encodingContext = (EncodingContext)context;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }

   static {
      SimpleSchemaRegistry instance = new SimpleSchemaRegistry();
      INSTANCE = instance;
      Class messageClass = Message2.class;
      ClassMapper.register(ClassBinder.attach(messageClass, ClassMapper.indexed(2, ClassBinder.attach(messageClass, new Option(1)))));
   }
}
