package unnamed;

/** A key: its material, its parameters and the id it must be used under. */
public interface KeyData {
}
