package unnamed;

/** What is registered under a RegistrationKey. */
public interface RegistrationTarget {
}
