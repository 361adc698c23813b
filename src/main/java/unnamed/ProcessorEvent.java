package unnamed;

/** An event handed to an {@link EventProcessor}; what it carries is known to the processor's handler. */
public interface ProcessorEvent {
}
