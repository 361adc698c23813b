/*
 * ObjectEncoder singleton whose static block registers a three-level ClassMapper chain that binds
 * Protobuf with wrap levels 3 and 2 around a ValueCodec(1). Its encode method produces no output.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ObjectCastChecker implements ObjectEncoder {
   public static final ObjectCastChecker INSTANCE = new ObjectCastChecker();

   static {
      // Runs once, when the class is initialized, which happens no later than the first read of
      // INSTANCE.
      ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(3,
              ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2,
                      ClassMapper.bind(Protobuf.class, new ValueCodec(1)))))));
   }

   // Every call ends in an exception
   @Override
   public final void encode(Object value, Object args) {
      if (value == null) {
         ObjectEncoderContext handlerArgs = (ObjectEncoderContext) args;
         // A thrown null raises NullPointerException, and the cast above runs first, so args that
         // are not an ObjectEncoderContext give ClassCastException instead.
         throw null;
      }
      throw new ClassCastException();
   }
}
