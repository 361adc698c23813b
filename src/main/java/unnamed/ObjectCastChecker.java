package unnamed;

public final class ObjectCastChecker implements MessageHandler {
   public static final ObjectCastChecker INSTANCE = new ObjectCastChecker();

   static {
      SchemaRegistry.register(DescriptorFactory.define(RecordTypeBasic.class, DescriptorFactory.tagged(3,
              DescriptorFactory.define(RecordTypeBasic.class, DescriptorFactory.tagged(2,
                      DescriptorFactory.define(RecordTypeBasic.class, new FieldMapper(1)))))));
   }

   // Every call ends in an exception
   @Override
   public final void handle(Object value, Object args) {
      if (value == null) {
         HandlerArgs handlerArgs = (HandlerArgs) args;
         throw null;
      }
      throw new ClassCastException();
   }
}
