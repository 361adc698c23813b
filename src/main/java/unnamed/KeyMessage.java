package unnamed;

/** A key object (key material with its parameters) that the key serializers take. */
public interface KeyMessage {
}
