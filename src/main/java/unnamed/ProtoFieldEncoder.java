/*
 * Holds a singleton encoder whose static initializer builds a chain of ProtoField pairings indexed
 * 1 through 4.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;

public final class ProtoFieldEncoder implements nc7 {

    public static final ProtoFieldEncoder INSTANCE = new ProtoFieldEncoder();

    static {
        // ProtoFieldFactory(1) is paired first, then the result is indexed 2, 3 and 4 with a
        // re-pairing after each step, and finish receives the outermost result.
        SharedCalls.finish(SharedCalls.pairWithType(ProtoField.class,
                SharedCalls.indexed(4, SharedCalls.pairWithType(ProtoField.class,
                        SharedCalls.indexed(3, SharedCalls.pairWithType(ProtoField.class,
                                SharedCalls.indexed(2, SharedCalls.pairWithType(ProtoField.class, new ProtoFieldFactory(1)))))))));
    }

    @Override
    public final void a(Object objectToEncode, Object encoder) {
        if (objectToEncode == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) encoder;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
