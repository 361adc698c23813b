package unnamed;

/** The modality a declaration's flags give it. */
public enum ModalityFlag {
    FINAL,
    OPEN,
    ABSTRACT,
    SEALED
}
