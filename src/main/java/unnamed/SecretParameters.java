package unnamed;

/** The parameters that go with serialized key material. */
public interface SecretParameters {
}
