package unnamed;

/** The flow a suspended collect keeps in its saved state; only held, no member is called on it. */
public interface FlowHandle {
}
