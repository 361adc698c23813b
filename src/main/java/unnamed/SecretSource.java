package unnamed;

/** Where serialized key material comes from. */
public interface SecretSource {
}
