package unnamed;

public final class SchemaRegistry implements TypeAdapter {

   public static final SchemaRegistry INSTANCE;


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
      SchemaRegistry instance = new SchemaRegistry();
      INSTANCE = instance;
      Class messageClass = Message2.class;
      ClassMapper.register(ClassBinder.attach(messageClass, ClassMapper.indexed(7, ClassBinder.attach(messageClass, ClassMapper.indexed(6, ClassBinder.attach(messageClass, ClassMapper.indexed(5, ClassBinder.attach(messageClass, ClassMapper.indexed(4, ClassBinder.attach(messageClass, ClassMapper.indexed(3, ClassBinder.attach(messageClass, ClassMapper.indexed(2, ClassBinder.attach(messageClass, new Option(1)))))))))))))));
   }
}
