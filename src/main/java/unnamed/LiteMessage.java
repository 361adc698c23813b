/*
 * Protobuf-lite message whose dynamicMethod dispatch answers the runtime's requests for its
 * initialized flag, message info, new instances, builders and the shared default instance. The
 * default instance is registered when the class loads.
 */
package unnamed;

public final class LiteMessage extends ProtoMessageBase {
   private static final LiteMessage DEFAULT_INSTANCE = new LiteMessage();
   private int bitField;
   private long timestamp;
   private MetadataMessage metadata;
   private ReaderMessage reader;
   private byte memoizedIsInitialized = 2;
   private ProtoList unknownFields = ProtoLists.EMPTY;

   @Override
   public Object dynamicMethod(int methodToInvoke, ProtoMessageBase argument) {
      // The selector is shifted down by one. So 1 reads the flag, 2 and any unlisted value store
      // it, 3 builds message info, 4 makes a new message, 5 a builder and 6 returns the default.
      switch (methodToInvoke - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
         default:
            // A null argument stores 0 and any other argument stores 1.
            this.memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", EntryMessage.class, ""};
            LiteMessage defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfoBuilder(defaultInstance, "", objects);
         case 3:
            return new LiteMessage();
         case 4:
            return new LiteMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      ProtoMessageBase.registerDefault(LiteMessage.class, DEFAULT_INSTANCE);
   }
}
