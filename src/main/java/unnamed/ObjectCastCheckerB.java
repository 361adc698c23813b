package unnamed;

public final class ObjectCastCheckerB implements MessageHandler {

   public static final ObjectCastCheckerB INSTANCE = new ObjectCastCheckerB();

   static {
      SchemaRegistry.register(DescriptorFactory.describe(RecordTypeExtended.class, SchemaRegistry.tagged(4,
              DescriptorFactory.describe(RecordTypeExtended.class, SchemaRegistry.tagged(3,
                      DescriptorFactory.describe(RecordTypeExtended.class, SchemaRegistry.tagged(2,
                              DescriptorFactory.describe(RecordTypeExtended.class, new EncoderFactory(1)))))))));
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
