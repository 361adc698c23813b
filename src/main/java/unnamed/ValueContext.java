package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** The description of the serialized shape a {@link JsonTreeReader} reads elements for. */
public interface ValueContext extends SerialDescriptor {
}
