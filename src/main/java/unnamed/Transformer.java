package unnamed;

/** Turns an event's payload into the bytes sent. */
public interface Transformer {
    Object apply(Object input);
}
