package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;

/** Writes the elements of a structure, as kotlinx.serialization's CompositeEncoder. */
public interface Writer extends CompositeEncoder {
}
