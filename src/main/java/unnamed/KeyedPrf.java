package unnamed;

import java.security.InvalidAlgorithmParameterException;

/** A keyed pseudo-random function: outputLength bytes derived from data under the function's key. */
public interface KeyedPrf {
    byte[] compute(byte[] data, int outputLength) throws InvalidAlgorithmParameterException;
}
