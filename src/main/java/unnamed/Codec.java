package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Serializes arrays of one primitive kind element by element: a builder collects the elements
 * read, and the array is written from its first elements.
 */
public abstract class Codec {
    public final SerialDescriptor descriptor;

    public Codec(CodecRegistry registry) {
        this.descriptor = registry.arrayDescriptor;
    }

    /** The number of elements of array. */
    public abstract int getSize(Object array);

    /** Reads the element at index into builder. */
    public abstract void readElement(Reader2 reader, int index, Object builder);

    /** A builder that starts with the elements of array. */
    public abstract Object toBuilder(Object array);

    /** An array with no elements. */
    public abstract Object newEmpty();

    /** Writes the first size elements of array. */
    public abstract void writeElements(Writer writer, Object array, int size);
}
