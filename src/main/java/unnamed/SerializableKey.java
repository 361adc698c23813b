package unnamed;

/** A key that a KeyTemplateSerializer writes to its proto form. */
public interface SerializableKey {
}
