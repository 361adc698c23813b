package unnamed;

/** The sending side of a producer coroutine's channel. */
public interface ProducerChannel {
    /** Adds element without suspending; answers with the outcome of the attempt. */
    Object transform(Object element);

    /** Sends element, suspending on continuation while the channel is full. */
    Object sendElement(Continuation2 continuation, Object element);

    /** Closes the channel with cause; true when this call closed it. */
    boolean tryCancel(Throwable cause);
}
