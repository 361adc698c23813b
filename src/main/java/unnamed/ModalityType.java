package unnamed;

/** The kind of content tokens are counted for. */
public enum ModalityType {
    MODALITY_TYPE_TEXT
}
