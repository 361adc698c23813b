/*
 * Loading the class registers a Message2 descriptor with ClassMapper. consume never returns: a
 * null value throws NullPointerException via throw null, and anything else throws
 * ClassCastException.
 */
package unnamed;

public final class FailFastConsumer implements ObjectSink {
    public static final FailFastConsumer INSTANCE = new FailFastConsumer();

    static {
        ClassMapper.register(DescriptorFactory.describe(Message2.class, new Option(1)));
    }

    @Override
    public final void consume(Object value, Object target) {
        if (value == null) {
            SinkContext context = (SinkContext) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
