package unnamed;

/** The action a collector runs for each value it is handed. */
public interface CollectAction extends SuspendHandler {
}
