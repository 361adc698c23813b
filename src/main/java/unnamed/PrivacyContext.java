package unnamed;

/** The privacy context a logged event carries; {@link PrivacyContextEncoder} writes it as a nested value. */
public abstract class PrivacyContext {
}
