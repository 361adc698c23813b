package unnamed;

/** Whether a member is final, open, abstract or sealed. */
public interface ModalityKind {
}
