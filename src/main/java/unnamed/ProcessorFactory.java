package unnamed;

/**
 * What a ProcessorChain is built with to make its stages; the chain normalizes the stages it is
 * given itself (MultiTaskInvoker case 15), so it keeps no factory.
 */
public interface ProcessorFactory {
}
