/*
 * Holds a singleton encoder whose static initializer builds a chain of FieldTag pairings tagged 1
 * through 5.
 */
package unnamed;

public final class FieldTagEncoder implements nc7 {

    public static final FieldTagEncoder INSTANCE = new FieldTagEncoder();

    static {
        // Evaluation runs innermost first: TagFactory(1) is paired with FieldTag, then each result
        // is tagged 2, 3, 4 and 5 in turn and paired again, and finish receives the outermost
        // pair.
        SharedCalls.finish(OutlinedCalls.pairWithType(FieldTag.class,
                SharedCalls.tagged(5, OutlinedCalls.pairWithType(FieldTag.class,
                        SharedCalls.tagged(4, OutlinedCalls.pairWithType(FieldTag.class,
                                SharedCalls.tagged(3, OutlinedCalls.pairWithType(FieldTag.class,
                                        SharedCalls.tagged(2, OutlinedCalls.pairWithType(FieldTag.class, new TagFactory(1)))))))))));
    }

    @Override
    public final void a(Object objectToEncode, Object encoder) {
        if (objectToEncode == null) {
            com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) encoder;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
