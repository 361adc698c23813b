package unnamed;

/** Writes the slot table while composition changes are applied. */
public interface SlotWriter {
}
