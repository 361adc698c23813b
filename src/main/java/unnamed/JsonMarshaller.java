package unnamed;

/** Marshals messages of one type; the default instance names the type. */
public final class JsonMarshaller {
    public final Object defaultInstance;

    public JsonMarshaller(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    /** Whether a message is of the type this marshaller carries. */
    public boolean accepts(Object message) {
        return message != null && message.getClass() == defaultInstance.getClass();
    }
}
