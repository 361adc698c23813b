package unnamed;

public final class ObjectCastCheckerC implements MessageHandler {

   public static final ObjectCastCheckerC INSTANCE = new ObjectCastCheckerC();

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
