package unnamed;

/**
 * Companion of {@link Modality}: the single instance is made with the enum and holds no state.
 */
public final class ModalityHelper {
    public ModalityHelper() {
    }
}
