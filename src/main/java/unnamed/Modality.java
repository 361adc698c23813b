/*
 * Four modality kinds; the enum also holds one shared ModalityHelper instance.
 */
package unnamed;

public enum Modality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;

    public static final ModalityHelper helper = new ModalityHelper();

    Modality() {
    }
}
