/*
 * Wraps the crypto library's Parameters as a KeyParameters value, so equality, hashing and text
 * all come from the wrapped object.
 */
package unnamed;

import com.google.crypto.tink.Parameters;

/** Key parameters held as the crypto library's own Parameters object. */
public final class LibraryParameters implements KeyParameters {
    public final Parameters parameters;

    public LibraryParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another wrapper whose wrapped parameters are equal; never equal to a bare
        // Parameters.
        return o instanceof LibraryParameters && ((LibraryParameters) o).parameters.equals(parameters);
    }

    @Override
    public int hashCode() {
        // Matches equals, so equal wrappers hash alike.
        return parameters.hashCode();
    }

    @Override
    public String toString() {
        return parameters.toString();
    }
}
