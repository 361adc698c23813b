/*
 * Tests whether a byte array is accepted and reports the matcher's tag variant.
 */
package unnamed;

public interface ByteMatcher {
    boolean accepts(byte[] data);

    TagVariant tag();
}
