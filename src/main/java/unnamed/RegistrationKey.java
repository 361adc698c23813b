package unnamed;

/** The key that a target is registered under. */
public interface RegistrationKey {
}
